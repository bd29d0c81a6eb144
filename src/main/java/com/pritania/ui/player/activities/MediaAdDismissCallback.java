/*
 * Runs when the in-player AdMob interstitial is closed: it clears the player's ad and then plays
 * the stored movie directly.
 */
package com.pritania.ui.player.activities;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.pritania.data.local.entity.Media;

/**
 * The AdMob interstitial shown before a movie chosen inside the player: once it is closed, the
 * movie plays.
 */
public final class MediaAdDismissCallback extends FullScreenContentCallback {
    public final EasyPlexMainPlayer player;
    public final Media media;

    public MediaAdDismissCallback(EasyPlexMainPlayer player, Media media) {
        this.player = player;
        this.media = media;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The player's reference to the closed ad is dropped before playback starts.
        player.adMobInterstitial = null;
        player.playMediaDirect(media);
    }
}
