/*
 * Holds the episode chosen in the player while an IronSource interstitial loads and shows, then
 * plays that episode. The ad is shown as soon as IronSource reports it ready. A load failure, a
 * show failure and the ad closing all lead to playEpisode, so the episode plays whether or not the
 * ad appears. Opening, a successful show and clicks need no action.
 */
package player.dialogs;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import app.player.PlayerState;
import cast.CastMediaInfo;

/**
 * The player's IronSource interstitial before an episode chosen inside the player: shown once it is
 * ready (at the settings' placement); once it is closed, the episode plays.
 */
public final class IronSourceListener implements InterstitialListener {
    public final EasyPlexMainPlayer player;
    public final CastMediaInfo season;
    public final int position;

    public IronSourceListener(EasyPlexMainPlayer player, CastMediaInfo season, int position) {
        this.player = player;
        this.season = season;
        this.position = position;
    }

    @Override
    public void onInterstitialAdReady() {
        // The placement is read from the user settings each time an ad becomes ready.
        IronSource.showInterstitial(player.userSettings.getSettings().getInterstitialPlacement());
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
        playEpisode();
    }

    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdClosed() {
        playEpisode();
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
        playEpisode();
    }

    @Override
    public void onInterstitialAdClicked() {
    }

    /** Plays the chosen episode of the serie ("1") or of the anime in play. */
    private void playEpisode() {
        // The player's controller must be a PlayerState. Calling "1".equals keeps a null type from
        // throwing, and null or any other type plays as an anime.
        if ("1".equals(((PlayerState) player.getController()).getMediaType())) {
            player.playSeriesEpisode(season, position);
        } else {
            player.playAnimeEpisode(season, position);
        }
    }
}
