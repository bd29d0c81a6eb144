/*
 * Ad error callback whose branch is fixed by an integer type given at construction instead of by
 * subclassing. Four shared instances cover types 0 to 3, so callers reuse one of them rather than
 * creating handlers, and adError switches on the stored type on every call.
 */
package app.ads;

import com.appnext.core.callbacks.OnAdError;
import com.pritania.ui.vallevo.ValleVoActivity;

public final class AdErrorHandler implements OnAdError {
    public static final AdErrorHandler TYPE_ZERO = new AdErrorHandler(0);
    public static final AdErrorHandler TYPE_ONE = new AdErrorHandler(1);
    public static final AdErrorHandler TYPE_TWO = new AdErrorHandler(2);
    public static final AdErrorHandler TYPE_THREE = new AdErrorHandler(3);
    public final int type;


    @Override
    public final void adError(String str) {
        // Types other than 0, 1 and 2 fall to the default branch, including 3 and any out-of-range
        // value such as -1 or 7.
        switch (type) {
            case 0:
                {
                    int state = RewardedAdsHelper.RewardedAdsHolder.adState;
                    return;
                }
            case 1:
                {
                    int state = InterstitialAdsHelper.InterstitialAdsHolder.adState;
                    return;
                }
            case 2:
                return;
            default:
                {
                    int state = ValleVoActivity.adState;
                    return;
                }
        }
    }

    public AdErrorHandler(int i) {
        this.type = i;
    }
}
