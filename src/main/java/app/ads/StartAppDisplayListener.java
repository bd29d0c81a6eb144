/*
 * Display listener that starts playback of one media item through the adapter's
 * play-or-choose-quality path as soon as the ad is displayed, or when it could not be displayed;
 * hiding and clicks do nothing.
 */
package app.ads;

import com.pritania.data.local.entity.Media;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class StartAppDisplayListener implements AdDisplayListener {
    public final MediaListAdapter2 owner;
    public final Media media;

    public StartAppDisplayListener(MediaListAdapter2 mediaListAdapter, Media media) {
        this.owner = mediaListAdapter;
        this.media = media;
    }

    @Override
    public void adHidden(Ad ad) {
    }

    @Override
    public void adDisplayed(Ad ad) {
        // Playback begins on display, not on hide, so it does not wait for the ad to close.
        MediaListAdapter2.playMediaOrChooseQuality(owner, media);
    }

    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        MediaListAdapter2.playMediaOrChooseQuality(owner, media);
    }
}
