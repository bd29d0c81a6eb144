/*
 * Drives an ironSource interstitial for one row of MediaInterstitialAdapter. The ad shows as soon
 * as it is ready, under the placement name from the app settings. The row's startPlayback runs
 * after the ad closes or after the load or show fails.
 */
package app.ads;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.pritania.data.local.entity.Media;

public class IronSourceAdapterListener implements InterstitialListener {

    public final MediaInterstitialAdapter.MediaViewHolder viewHolder;
    public final Media stream;

    public IronSourceAdapterListener(MediaInterstitialAdapter.MediaViewHolder viewHolder, Media stream) {
        this.viewHolder = viewHolder;
        this.stream = stream;
    }

    @Override
    public void onInterstitialAdReady() {
        // The placement name is read from the settings each time an ad becomes ready.
        IronSource.showInterstitial(viewHolder.outer.appConfig.getSettings().getIronsourcePlacementName());
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

        viewHolder.startPlayback(stream);
    }

    @Override
    public void onInterstitialAdOpened() {

    }

    @Override
    public void onInterstitialAdClosed() {

        // A close resumes playback, as a failed load or show does.
        viewHolder.startPlayback(stream);
    }

    @Override
    public void onInterstitialAdShowSucceeded() {

    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

        viewHolder.startPlayback(stream);
    }

    @Override
    public void onInterstitialAdClicked() {

    }

}
