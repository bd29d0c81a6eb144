/*
 * Appnext error callback with two shared instances: type 0 reads the details presenter's
 * DEFAULT_REQUEST_CODE, and 1 or any other value reads EasyPlexMainPlayer's. The error text passed
 * in is never read.
 */
package app.ads.click;

import com.appnext.core.callbacks.OnAdError;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

public final class AdErrorHandler implements OnAdError {

    public static final AdErrorHandler ANIME   = new AdErrorHandler(0);
    public static final AdErrorHandler PLAYER  = new AdErrorHandler(1);

    public final int type;

    public AdErrorHandler(int type) {
        this.type = type;
    }

    @Override
    public final void adError(String error) {
        switch (type) {

            // Each case is braced so both can declare requestCode.
            case 0:
                {
                    int requestCode = AdManager2.DetailsPresenter.DEFAULT_REQUEST_CODE;
                    break;
                }

            default:
                {
                    int requestCode = EasyPlexMainPlayer.DEFAULT_REQUEST_CODE;
                    break;
                }
        }
    }
}
