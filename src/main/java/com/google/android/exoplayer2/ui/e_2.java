package com.google.android.exoplayer2.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;
import com.pritania.ui.player.activities.EmbedActivity;
import com.pritania.ui.streaming.StreamingetailsActivity;

import java.util.ArrayList;
import java.util.List;

import app.player.PlayerState;
import episodes.MediaSource;
import extractor.MediaQualityLoader;
import model.MediaModel;
import player.dialogs.QualityPickerCallback;
import player.dialogs.SubtitleListObserver;
import subtitles.SubtitleTrack;
import util.AppSettings;

/**
 * Two lists of the player screen. A movie's links chosen inside the player (server - language):
 * the tapped link plays the way the first one plays without the list (an embedded page, the link
 * resolver, or the link as given). The outside players (VLC, MX Player, Web Video Caster): the
 * tapped one opens the video in play, or its store page when it is not installed. And a live
 * stream's servers on its screen: the tapped one plays the way the first one plays without the
 * list (an embedded page, the cast device, the player chooser or the player screen).
 */
public final class e_2 implements DialogInterface.OnClickListener {
    private static final String[] PLAYER_PACKAGES = {"org.videolan.vlc", "com.mxtech.videoplayer.ad",
            "com.instantbits.cast.webvideo"};

    public final EasyPlexMainPlayer player;
    public final Media media;
    public final List<?> players;
    /** The live-stream screen of its server list; null for the player's lists. */
    public StreamingetailsActivity stream;
    /** The player's subtitle list (SubtitleListObserver's srt tracks); null for the other lists. */
    public List<SubtitleTrack> subtitles;

    public e_2(EasyPlexMainPlayer player, Media media) {
        this.player = player;
        this.media = media;
        this.players = null;
    }

    public e_2(EasyPlexMainPlayer player, ArrayList<?> players) {
        this.player = player;
        this.media = null;
        this.players = players;
    }

    public e_2(StreamingetailsActivity stream, Media media) {
        this.player = null;
        this.media = media;
        this.players = null;
        this.stream = stream;
    }

    public e_2(SubtitleListObserver observer, ArrayList<SubtitleTrack> subtitles) {
        this.player = observer.player;
        this.media = null;
        this.players = null;
        this.subtitles = subtitles;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (subtitles != null) {
            loadSubtitle(subtitles.get(which));
            return;
        }
        if (stream != null) {
            playStreamServer(which);
            return;
        }
        if (players != null) {
            openInPlayer(PLAYER_PACKAGES[which]);
            return;
        }
        MediaSource video = media.getVideos().get(which);
        if (video.getEmbed() == 1) {
            player.startActivity(new Intent(player, EmbedActivity.class).putExtra("link", video.getLink()));
        } else if (video.getSupportedHosts() == 1) {
            MediaQualityLoader qualityLoader = new MediaQualityLoader(player);
            qualityLoader.callback = new QualityPickerCallback(player, media, which);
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

    /** The tapped srt track plays with the current title from where it is, its language on the subtitles button. */
    private void loadSubtitle(SubtitleTrack track) {
        MediaModel model = player.playbackController.media;
        if (model == null) {
            return;
        }
        model.subtitleUrl = track.getUrl();
        player.setSubtitleSelected(true);
        player.restartPlayback(model);
        ((PlayerState) player.getController()).setSubtitlesLabel(track.getLang());
    }

    private void openInPlayer(String packageName) {
        PlayerState state = (PlayerState) player.getController();
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(state.getVideoUrl()), "video/*")
                .setPackage(packageName).putExtra("title", state.getTitle());
        try {
            player.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                player.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

    private void playStreamServer(int which) {
        MediaSource server = media.getStreams().get(which);
        if (server.getHeader() != null && !server.getHeader().isEmpty()) {
            AppSettings.header = server.getHeader();
        } else {
            AppSettings.header = null;
        }
        if (server.getUserAgent() != null && !server.getUserAgent().isEmpty()) {
            AppSettings.userAgent = server.getUserAgent();
        } else {
            AppSettings.userAgent = AppSettings.defaultAgent;
        }
        if (server.getEmbed() == 1) {
            stream.openEmbedPlayer(server.getLink());
        } else if (stream.castSession != null && stream.castSession.isConnected()) {
            stream.showQueuePopup2(media, server.getLink());
        } else if (stream.settingsRepository.getSettings().getPlayerChooser() == 1) {
            stream.showPlayerChooserDialog(media, server.getLink(), server);
        } else {
            stream.startPlayerWithSource(media, server.getLink(), server, server);
        }
    }
}
