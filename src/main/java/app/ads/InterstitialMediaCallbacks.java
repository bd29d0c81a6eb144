/*
 * Appodeal interstitial callbacks for one media item in the list adapter. Three events lead to
 * playback: load failure, show failure and close. Each one calls the adapter's
 * play-or-choose-quality step with the same media. Shown, clicked and expired do nothing.
 */
package app.ads;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

/**
 * Shows an Appodeal interstitial as soon as it loads and plays the media once it closes. Load and
 * show failures play it at once.
 */
public class InterstitialMediaCallbacks implements InterstitialCallbacks {
    public final MediaListAdapter2 adapter;
    public final Media media;

    public InterstitialMediaCallbacks(MediaListAdapter2 adapter, Media media) {
        this.adapter = adapter;
        this.media = media;
    }

    @Override
    public void onInterstitialLoaded(boolean b) {
        // The loaded flag is ignored, and the context must be an EasyPlexMainPlayer or the cast
        // fails.
        Appodeal.show((EasyPlexMainPlayer) adapter.context, Appodeal.INTERSTITIAL);
    }

    @Override
    public void onInterstitialFailedToLoad() {

        MediaListAdapter2.playMediaOrChooseQuality(adapter, media);
    }

    @Override
    public void onInterstitialShown() {

    }

    @Override
    public void onInterstitialShowFailed() {

        MediaListAdapter2.playMediaOrChooseQuality(adapter, media);
    }

    @Override
    public void onInterstitialClicked() {

    }

    @Override
    public void onInterstitialClosed() {
        // If more than one of the playback events fires for a single ad, the media is handed over
        // once for each event.
        MediaListAdapter2.playMediaOrChooseQuality(adapter, media);
    }

    /**
     * Expiry starts nothing, so playback depends on one of the other three events arriving.
     */
    @Override
    public void onInterstitialExpired() {

    }
}
