/*
 * IronSource interstitial listener that shows the interstitial as soon as it reports ready. The
 * placement name comes from the activity's settings. Load failures, show failures and all other
 * events are ignored.
 */
package app.vallevo.callbacks;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.pritania.ui.vallevo.ValleVoActivity;

public class IronSourceInterstitialListener
implements InterstitialListener {
    public final ValleVoActivity activity;

    public IronSourceInterstitialListener(ValleVoActivity valleVoActivity) {
        this.activity = valleVoActivity;
    }

    @Override
    public void onInterstitialAdClicked() {
    }

    @Override
    public void onInterstitialAdClosed() {
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
    }

    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdReady() {
        // Settings are read when the ready callback fires, not when the listener is created.
        IronSource.showInterstitial(this.activity.settingsManager.getSettings().getInterstitialPlacement());
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
    }
}
