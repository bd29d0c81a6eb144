/*
 * Clears the outer rewardedAd reference once a full-screen ad is dismissed or fails to show, and
 * only on dismissal also tells the host that the ad closed.
 */
package ui.search;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdMobFullScreenCallback extends FullScreenContentCallback {
    public AdMobFullScreenCallback(final MediaStreamActions.ActivityCounter act) {
        super();
        this.host = act;
    }

    public final MediaStreamActions.ActivityCounter host;

    @Override
    public void onAdDismissedFullScreenContent() {
        // The reference is cleared before onAdClosed runs, so the host no longer holds the ad when
        // it reacts.
        this.host.outer.rewardedAd = null;
        this.host.onAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(final AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        this.host.outer.rewardedAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {}
}
