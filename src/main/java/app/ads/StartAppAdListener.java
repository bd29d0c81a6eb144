/*
 * Starts the stored media through MediaAdapter.startPlayer when a StartApp ad is displayed or
 * fails to display; hidden and clicked events do nothing.
 */
package app.ads;

import com.pritania.data.local.entity.Media;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class StartAppAdListener implements AdDisplayListener {

    public final MediaAdapter adapter;
    public final Media media;

    public StartAppAdListener(MediaAdapter adapter, Media media) {
        this.adapter = adapter;
        this.media = media;
    }

    @Override
    public void adHidden(Ad ad) {

    }

    @Override
    public void adDisplayed(Ad ad) {

        // Playback starts as soon as the ad appears, not after it closes.
        adapter.startPlayer(media);

    }

    @Override
    public void adClicked(Ad ad) {

    }

    @Override
    public void adNotDisplayed(Ad ad) {

        adapter.startPlayer(media);
    }
}
