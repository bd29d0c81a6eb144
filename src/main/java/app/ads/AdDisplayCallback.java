package app.ads;

import com.pritania.data.local.entity.Media;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

// StartApp display listener that starts playback once the ad is displayed
public class AdDisplayCallback implements AdDisplayListener {
    public final MediaInterstitialAdapter.MediaViewHolder owner;
    public final Media media;

    public AdDisplayCallback(MediaInterstitialAdapter.MediaViewHolder owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void adHidden(Ad ad) {
    }

    @Override
    public void adDisplayed(Ad ad) {
        // Playback starts while the ad is on screen. Hiding and clicks are ignored; an ad that
        // never displays starts playback in adNotDisplayed instead.
        owner.startPlayback(media);
    }

    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        owner.startPlayback(media);
    }
}
