package player.dialogs;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

/**
 * Only four callbacks act. The interstitial is shown as soon as it is ready, and media loading
 * starts once it is closed or fails to load or show.
 */
public class IronSourceInterstitialListener implements InterstitialListener {
    public final EasyPlexMainPlayer player;
    public final Media media;

    public IronSourceInterstitialListener(EasyPlexMainPlayer player, Media media) {
        this.player = player;
        this.media = media;
    }

    @Override
    public void onInterstitialAdClicked() {
    }

    @Override
    public void onInterstitialAdClosed() {
        // Loading starts here, or on a load or show failure.
        this.player.playMediaDirect(this.media);
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        this.player.playMediaDirect(this.media);
    }

    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdReady() {
        // The placement is read from the user settings each time an ad becomes ready.
        IronSource.showInterstitial(this.player.userSettings.getSettings().getInterstitialPlacement());
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        this.player.playMediaDirect(this.media);
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
    }
}
