/*
 * Plays the given media through the player once the StartApp ad has either been closed or failed
 * to display, so both paths end in playback. The display and click events change nothing.
 */
package app.player.callbacks;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

/**
 * The StartApp interstitial shown before a title chosen inside the player: once it is closed, the
 * title plays. An ad that is not shown plays the title at once.
 */
public final class PlayerStartAppListener implements AdDisplayListener {
    public final EasyPlexMainPlayer player;
    public final Media media;

    public PlayerStartAppListener(EasyPlexMainPlayer player, Media media) {
        this.player = player;
        this.media = media;
    }

    @Override
    public void adHidden(Ad ad) {
        player.playMediaDirect(media);
    }

    @Override
    public void adDisplayed(Ad ad) {
    }

    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        // Without this, an ad that could not be shown would leave the title unplayed.
        player.playMediaDirect(media);
    }
}
