package player.dialogs;

import com.vungle.warren.AdError2;
import com.vungle.warren.AdEventListener;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import app.player.PlayerState;
import cast.CastMediaInfo;

/**
 * The player's Vungle interstitial before an episode chosen inside the player: once it ends, the
 * episode plays.
 */
public final class VunglePlayListener implements AdEventListener {
    public final EasyPlexMainPlayer player;
    public final CastMediaInfo season;
    public final int position;

    public VunglePlayListener(EasyPlexMainPlayer player, CastMediaInfo season, int position) {
        this.player = player;
        this.season = season;
        this.position = position;
    }

    @Override
    public void creativeId(String creativeId) {
    }

    @Override
    public void onAdStart(String placementId) {
    }

    @Override
    public void onAdViewed(String placementId) {
    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean clicked) {
        playEpisode();
    }

    @Override
    public void onAdEnd(String placementId) {
    }

    @Override
    public void onAdClick(String placementId) {
    }

    @Override
    public void onAdRewarded(String placementId) {
    }

    @Override
    public void onAdLeftApplication(String placementId) {
    }

    @Override
    public void onError(String placementId, AdError2 error) {
    }

    /** Plays the chosen episode of the serie ("1") or of the anime in play. */
    private void playEpisode() {
        if ("1".equals(((PlayerState) player.getController()).getMediaType())) {
            player.playSeriesEpisode(season, position);
        } else {
            player.playAnimeEpisode(season, position);
        }
    }
}
