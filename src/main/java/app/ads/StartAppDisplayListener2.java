package app.ads;

import com.pritania.data.local.entity.Media;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class StartAppDisplayListener2 implements AdDisplayListener {

    public final PlayerHost holder;
    public final Media media;

    public StartAppDisplayListener2(PlayerHost holder, Media media) {
        this.holder = holder;
        this.media = media;

    }

    @Override
    public void adHidden(Ad ad) {

    }

    /**
     * Playback starts when the ad is displayed, not when it is hidden. adNotDisplayed does
     * the same.
     */
    @Override
    public void adDisplayed(Ad ad) {
        PlayerHost.playMedia(holder, media);
    }

    @Override
    public void adClicked(Ad ad) {

    }

    @Override
    public void adNotDisplayed(Ad ad) {

        PlayerHost.playMedia(holder, media);
    }



}
