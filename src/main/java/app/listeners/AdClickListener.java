/*
 * Ad-click callback whose behaviour is fixed by the kind number given at construction, with kinds
 * 0 to 4 kept as shared constant instances. adClicked switches on kind, and each branch returns
 * without changing any state of this object.
 */
package app.listeners;

import com.appnext.core.callbacks.OnAdClicked;

import ui.search.MediaStreamActions;
import app.ads.InterstitialAdsHelper;
import app.ads.RewardedAdsHelper;

public final class AdClickListener implements OnAdClicked {

    /**
     * Values 0 to 3 each have their own case in adClicked; 4, as held by FOUR, and any other value
     * run the default branch.
     */
    public final int kind;

    public AdClickListener(int kind) {
        this.kind = kind;
    }

    public static final AdClickListener ZERO = new AdClickListener(0);
    public static final AdClickListener ONE = new AdClickListener(1);
    public static final AdClickListener TWO = new AdClickListener(2);
    public static final AdClickListener THREE = new AdClickListener(3);
    public static final AdClickListener FOUR = new AdClickListener(4);

    @Override
    public final void adClicked() {
        switch (kind) {
            case 0:
                int i = MediaFragment.MediaPresenter.VIEW_TYPE;
                return;
            case 1:
                int i2 = RewardedAdsHelper.RewardedAdsHolder.TYPE;
                return;
            case 2:
                int i3 = InterstitialAdsHelper.InterstitialAdsHolder.TYPE;
                return;
            case 3:
                return;
            default:
                int i4 = MediaStreamActions.ActivityCounter.DEFAULT_TYPE;
                return;
        }
    }
}
