/*
 * Clears the interstitialAd field of the AdManager2 reached through the owner presenter when the
 * ad is dismissed or fails to show. Only dismissal also calls onAdClosed, and the shown event does
 * nothing.
 */
package app.ads.click;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class FullScreenAdCallback extends FullScreenContentCallback {
    public final AdManager2.DetailsPresenter owner;

    public FullScreenAdCallback(AdManager2.DetailsPresenter effect) {
        this.owner = effect;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager2 manager = this.owner.outer;
        // The field is emptied before onAdClosed runs, so that method sees no ad held.
        manager.interstitialAd = null;
        manager.onAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        this.owner.outer.interstitialAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
