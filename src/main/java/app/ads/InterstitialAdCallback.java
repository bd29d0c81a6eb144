package app.ads;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.pritania.data.local.entity.Media;

/**
 * IronSource interstitial listener for a media list item. It shows the ad as soon as it is ready,
 * and the player opens after the ad is closed or fails to load or show.
 */
public class InterstitialAdCallback implements InterstitialListener {
    public final MediaListAdapter.ItemViewHolder listener;
    public final Media media;

    public InterstitialAdCallback(MediaListAdapter.ItemViewHolder listener, Media media) {
        this.listener = listener;
        this.media = media;
    }

    @Override
    public void onInterstitialAdReady() {
        IronSource.showInterstitial(listener.host.settingsManager.getSettings().getIronsourceInterstitialPlacement());
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
        MediaListAdapter.startPlayer(listener.host, media);
    }

    @Override
    public void onInterstitialAdOpened() {}

    @Override
    public void onInterstitialAdClosed() {
        // Playback waits for the close event, or starts on a load or show failure.
        MediaListAdapter.startPlayer(listener.host, media);
    }

    @Override
    public void onInterstitialAdShowSucceeded() {}

    @Override
    public void onInterstitialAdClicked() { }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        MediaListAdapter.startPlayer(listener.host, media);
    }
}
