/*
 * Holds the episode chosen in the player while an Appodeal interstitial runs, then plays that
 * episode. Failing to load, failing to show and closing all lead to the same playEpisode, so the
 * episode plays whether or not the ad is seen. Being loaded, shown, clicked or expired needs no
 * action here.
 */
package player.dialogs;

import com.appodeal.ads.InterstitialCallbacks;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import app.player.PlayerState;
import cast.CastMediaInfo;

/**
 * The player's Appodeal interstitial before an episode chosen inside the player: once it is closed,
 * the episode plays.
 */
public final class AppodealListener implements InterstitialCallbacks {
    public final EasyPlexMainPlayer player;
    public final CastMediaInfo season;
    public final int position;

    public AppodealListener(EasyPlexMainPlayer player, CastMediaInfo season, int position) {
        this.player = player;
        this.season = season;
        this.position = position;
    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
    }

    @Override
    public void onInterstitialFailedToLoad() {
        playEpisode();
    }

    @Override
    public void onInterstitialShown() {
    }

    @Override
    public void onInterstitialShowFailed() {
        playEpisode();
    }

    @Override
    public void onInterstitialClicked() {
    }

    @Override
    public void onInterstitialClosed() {
        playEpisode();
    }

    @Override
    public void onInterstitialExpired() {
    }

    /** Plays the chosen episode of the serie ("1") or of the anime in play. */
    private void playEpisode() {
        // The player's controller must be a PlayerState. Calling "1".equals keeps a null type from
        // throwing, and null or any other value plays as an anime.
        if ("1".equals(((PlayerState) player.getController()).getMediaType())) {
            player.playSeriesEpisode(season, position);
        } else {
            player.playAnimeEpisode(season, position);
        }
    }
}
