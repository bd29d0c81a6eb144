package com.google.android.exoplayer2.ui;

import android.content.DialogInterface;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.streaming.StreamingetailsActivity;

import streams.EpisodeData;
import util.AppSettings;

/**
 * The live stream's server list (server selection 1): the chosen stream plays the way the first
 * one plays without the list (embed page, cast device, player chooser or the built-in player).
 */
public final class e_2 implements DialogInterface.OnClickListener {
    public final StreamingetailsActivity activity;
    public final Media media;

    public e_2(StreamingetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EpisodeData stream = (EpisodeData) media.getStreams().get(which);
        if (stream.getHeader() != null && !stream.getHeader().isEmpty()) {
            AppSettings.header = stream.getHeader();
        }
        if (stream.getUserAgent() != null && !stream.getUserAgent().isEmpty()) {
            AppSettings.userAgent = stream.getUserAgent();
        }
        if (stream.getEmbed() == 1) {
            activity.openEmbedPlayer(stream.getLink());
        } else if (activity.castSession != null && activity.castSession.isConnected()) {
            activity.showQueuePopup2(media, stream.getLink());
        } else if (activity.settingsRepository.getSettings().getPlayerChooser() == 1) {
            activity.showPlayerChooserDialog(media, stream.getLink(), stream);
        } else {
            activity.startPlayerWithSource(media, stream.getLink(), stream, stream);
        }
    }
}
