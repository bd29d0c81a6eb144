package com.google.android.exoplayer2.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;
import com.pritania.ui.player.activities.EmbedActivity;

import app.player.PlayerState;
import episodes.MediaSource;
import extractor.MediaQualityLoader;
import model.MediaModel;
import player.dialogs.EpisodeHandlerC;

/**
 * The list of a movie's links chosen inside the player (server - language): the tapped link plays
 * the way the first one plays without the list (an embedded page, the link resolver, or the link
 * as given).
 */
public final class e_2 implements DialogInterface.OnClickListener {
    public final EasyPlexMainPlayer player;
    public final Media media;

    public e_2(EasyPlexMainPlayer player, Media media) {
        this.player = player;
        this.media = media;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MediaSource video = media.getVideos().get(which);
        if (video.getEmbed() == 1) {
            player.startActivity(new Intent(player, EmbedActivity.class).putExtra("link", video.getLink()));
        } else if (video.getSupportedHosts() == 1) {
            MediaQualityLoader qualityLoader = new MediaQualityLoader(player);
            qualityLoader.callback = new EpisodeHandlerC(player, media, video.getServer(), video.getHls());
            qualityLoader.load(video.getLink());
        } else {
            PlayerState state = (PlayerState) player.getController();
            player.mediaModel = MediaModel.create(String.valueOf(media.getId()), String.valueOf(media.getTmdbId()),
                    video.getServer(), "0", media.getTitle(), video.getLink(), media.getPosterPath(), null, null, null, null,
                    null, null, null, null, null, null, video.getHls(), null, media.getBackdropPath(), media.getExternalId(),
                    state.autoPlayState.mValue, state.streamTypeState.mValue, player.genreName, null, media.getVoteAverage());
            player.startPlayback(player.mediaModel);
        }
    }
}
