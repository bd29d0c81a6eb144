/*
 * Callback for the video interstitial shown before an episode picked in the player. When the ad
 * ends, the episode plays, and the media type in the player's state chooses the serie or anime
 * path.
 */
package player.dialogs;

import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import app.player.PlayerState;
import cast.CastMediaInfo;
import util.VunglePlayCallback;

/**
 * The player's Vungle interstitial before an episode chosen inside the player: once it ends, the
 * episode plays.
 */
public final class VunglePlayListener extends VunglePlayCallback {
    public final EasyPlexMainPlayer player;
    public final CastMediaInfo season;
    public final int position;

    public VunglePlayListener(EasyPlexMainPlayer player, CastMediaInfo season, int position) {
        this.player = player;
        this.season = season;
        this.position = position;
    }

    /**
     * Plays whether or not the ad was completed or clicked.
     */
    @Override
    public void onAdEnd(String placementId, boolean completed, boolean clicked) {
        playEpisode();
    }

    /** Plays the chosen episode of the serie ("1") or of the anime in play. */
    private void playEpisode() {
        // "1" selects the serie path; null and every other type play as anime.
        if ("1".equals(((PlayerState) player.getController()).getMediaType())) {
            player.playSeriesEpisode(season, position);
        } else {
            player.playAnimeEpisode(season, position);
        }
    }
}
