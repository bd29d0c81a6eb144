/*
 * Tracks an AdMob interstitial's full-screen lifecycle on the series activity, and clears the
 * activity's interstitialAd field when the ad closes or fails to show.
 */
package app.vallevo.callbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.pritania.ui.vallevo.ValleVoActivity;

public class SeriesFullScreenCallback extends FullScreenContentCallback {

    public final ValleVoActivity activity;

    public SeriesFullScreenCallback(ValleVoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The used ad is cleared before a new load starts. A failed show clears the field without
        // loading another ad.
        this.activity.interstitialAd = null;
        this.activity.loadInterstitialAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        activity.interstitialAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
