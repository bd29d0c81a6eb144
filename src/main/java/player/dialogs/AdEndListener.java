/*
 * Ad event listener that holds a player activity and a media item and starts that media on the
 * player once the ad ends; every other callback, including errors and the one-argument end
 * callback, does nothing.
 */
package player.dialogs;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import com.vungle.warren.AdError2;
import com.vungle.warren.AdEventListener;

public class AdEndListener implements AdEventListener {
    public final EasyPlexMainPlayer player;
    public final Media media;

    public AdEndListener(EasyPlexMainPlayer player, Media media) {
        this.player = player;
        this.media = media;
    }

    @Override
    public void creativeId(String str) {
    }

    @Override
    public void onAdClick(String str) {
    }

    @Override
    public void onAdEnd(String str) {
    }

    /**
     * Only this three-argument end callback acts, and its two flags are ignored, so the media
     * starts whatever they report.
     */
    @Override
    public void onAdEnd(String str, boolean z, boolean z2) {
        this.player.playMediaDirect(this.media);
    }

    @Override
    public void onAdLeftApplication(String str) {
    }

    @Override
    public void onAdRewarded(String str) {
    }

    @Override
    public void onAdStart(String str) {
    }

    @Override
    public void onAdViewed(String str) {
    }

    @Override
    public void onError(String str, AdError2 videoAdError) {
    }
}
