/*
 * Ad-display callbacks for the interstitial shown before an episode picked in the player. Both
 * outcomes, the ad closed or the ad never shown, lead to the same playEpisode, so a failed ad does
 * not block playback.
 */
package player.dialogs;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import app.player.PlayerState;
import cast.CastMediaInfo;

/**
 * The player's StartApp interstitial before an episode chosen inside the player: once it is hidden,
 * the episode plays.
 */
public final class StartAppListener implements AdDisplayListener {
    public final EasyPlexMainPlayer player;
    public final CastMediaInfo season;
    public final int position;

    public StartAppListener(EasyPlexMainPlayer player, CastMediaInfo season, int position) {
        this.player = player;
        this.season = season;
        this.position = position;
    }

    @Override
    public void adDisplayed(Ad ad) {
    }

    @Override
    public void adHidden(Ad ad) {
        // Plays only after the ad is gone, so the episode never starts under it.
        playEpisode();
    }

    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        // Without this branch, an ad that fails to show would leave the episode unplayed.
        playEpisode();
    }

    /** Plays the chosen episode of the serie ("1") or of the anime in play. */
    private void playEpisode() {
        // "1".equals is safe when the controller's media type is null; null, and any value but
        // "1", take the anime branch.
        if ("1".equals(((PlayerState) player.getController()).getMediaType())) {
            player.playSeriesEpisode(season, position);
        } else {
            player.playAnimeEpisode(season, position);
        }
    }
}
