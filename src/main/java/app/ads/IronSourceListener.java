/*
 * Runs the same interstitial flow for MediaAdapter. It shows the ironSource ad once it is ready,
 * under the placement name from adapter.adsManager. It calls startPlayer on the stored media after
 * a close or a failed load or show.
 */
package app.ads;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.pritania.data.local.entity.Media;

public class IronSourceListener implements InterstitialListener {

    public final MediaAdapter adapter;
    public final Media stream;

    public IronSourceListener(MediaAdapter adapter, Media media) {
        this.adapter = adapter;
        this.stream = media;
    }

    @Override
    public void onInterstitialAdReady() {
        // A ready ad is shown at once; opened, show-succeeded and clicked events do nothing, so
        // playback waits for the close.
        IronSource.showInterstitial(adapter.adsManager.getSettings().getIronsourcePlacementName());
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

        adapter.startPlayer(stream);
    }

    @Override
    public void onInterstitialAdOpened() {

    }

    @Override
    public void onInterstitialAdClosed() {

        // A close resumes playback; so do load and show failures.
        adapter.startPlayer(stream);
    }

    @Override
    public void onInterstitialAdShowSucceeded() {

    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

        adapter.startPlayer(stream);
    }

    @Override
    public void onInterstitialAdClicked() {

    }

}
