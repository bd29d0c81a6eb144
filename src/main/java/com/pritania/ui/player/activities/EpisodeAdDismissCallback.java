/*
 * Runs when the in-player AdMob interstitial is closed: it clears the player's ad and then plays
 * the stored episode through the series or anime path, picked by the controller's media type.
 */
package com.pritania.ui.player.activities;

import com.google.android.gms.ads.FullScreenContentCallback;

import app.player.PlayerState;
import cast.CastMediaInfo;

/**
 * The AdMob interstitial shown before an episode chosen inside the player: once it is closed, the
 * episode plays, a serie's ("1") or an anime's.
 */
public final class EpisodeAdDismissCallback extends FullScreenContentCallback {
    public final EasyPlexMainPlayer player;
    public final CastMediaInfo season;
    public final int position;

    public EpisodeAdDismissCallback(EasyPlexMainPlayer player, CastMediaInfo season, int position) {
        this.player = player;
        this.season = season;
        this.position = position;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Clears the spent ad on the player before playback begins.
        player.adMobInterstitial = null;
        // The constant comes first, so a null media type never throws; it takes the anime branch,
        // as any value other than "1" does.
        if ("1".equals(((PlayerState) player.getController()).getMediaType())) {
            player.playSeriesEpisode(season, position);
        } else {
            player.playAnimeEpisode(season, position);
        }
    }
}
