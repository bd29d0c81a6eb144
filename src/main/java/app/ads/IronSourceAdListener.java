package app.ads;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.pritania.data.local.entity.Media;

/**
 * Shows the interstitial when it is ready and plays the media after it closes.
 */
public class IronSourceAdListener implements InterstitialListener {
    public final MediaListAdapter2 owner;
    public final Media media;


    public IronSourceAdListener(MediaListAdapter2 mediaListAdapter, Media media) {
        this.owner = mediaListAdapter;
        this.media = media;
    }

    /**
     * Invoked when Interstitial Ad is ready to be shown after load function was called.
     */
    @Override
    public void onInterstitialAdReady() {
        // Showing happens right when loading finishes, with the placement read from the current
        // config at that moment.
        IronSource.showInterstitial(owner.configProvider.getSettings().getIronsourcePlacementName());
    }

    /**
     * invoked when there is no Interstitial Ad available after calling load function.
     */
    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
        MediaListAdapter2.playMediaOrChooseQuality(owner, media);
    }

    /**
     * Invoked when the Interstitial Ad Unit has opened. This is the impression indication.
     */
    @Override
    public void onInterstitialAdOpened() {
    }

    /**
     * Invoked when the ad is closed and the user is about to return to the application.
     */
    @Override
    public void onInterstitialAdClosed() {
        // Closing plays, and so do load and show failures; clicks do not play.
        MediaListAdapter2.playMediaOrChooseQuality(owner, media);
    }

    /**
     * Invoked when the ad was opened and shown successfully.
     */
    @Override
    public void onInterstitialAdShowSucceeded() {
    }

    /**
     * Invoked when the ad fails to show.
     *
     * @param error - An object which represents the reason of showInterstitial failure.
     */
    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
        MediaListAdapter2.playMediaOrChooseQuality(owner, media);
    }

    /**
     * Invoked when end user clicked on the interstitial ad
     */
    @Override
    public void onInterstitialAdClicked() {
    }
}
