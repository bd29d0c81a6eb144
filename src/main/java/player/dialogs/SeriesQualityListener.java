/*
 * Plays an episode at the quality tapped in the player's quality dialog. The tapped row's index
 * picks a link from the qualities list. EpisodeClickListenerE.episodeModel joins that link with
 * the values captured at construction and the episode at position in the season. The new model is
 * stored on the player and started.
 */
package player.dialogs;

import android.content.DialogInterface;

import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import cast.CastMediaInfo;

/**
 * The quality list of a serie's episode chosen inside the player: the tapped quality's link plays
 * that episode (with its overview), the rest of the media taken from the player's state.
 */
public final class SeriesQualityListener implements DialogInterface.OnClickListener {
    public final EasyPlexMainPlayer player;
    public final String server;
    public final String type;
    public final String title;
    public final ArrayList<streams.EpisodeItem> qualities;
    public final String poster;
    public final Integer episodeNumber;
    public final CastMediaInfo season;
    /**
     * Index into the season's episode list; it is also passed on to episodeModel as the episode's
     * position.
     */
    public final int position;
    public final String overview;
    public final int hls;
    public final int introStart;
    public final int introEnd;

    public SeriesQualityListener(EasyPlexMainPlayer player, String server, String type, String title,
            ArrayList<streams.EpisodeItem> qualities, String poster, Integer episodeNumber, CastMediaInfo season,
            int position, String overview, int hls, int introStart, int introEnd) {
        this.player = player;
        this.server = server;
        this.type = type;
        this.title = title;
        this.qualities = qualities;
        this.poster = poster;
        this.episodeNumber = episodeNumber;
        this.season = season;
        this.position = position;
        this.overview = overview;
        this.hls = hls;
        this.introStart = introStart;
        this.introEnd = introEnd;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // `which` is the dialog row index, so the dialog rows must follow the order of qualities;
        // an index past its end throws IndexOutOfBoundsException, and the same holds for position
        // against season.getEpisodes().
        player.mediaModel = EpisodeClickListenerE.episodeModel(player, server, type, title, qualities.get(which).url,
                poster, episodeNumber, season.getEpisodes().get(position), position, overview, hls, introStart, introEnd);
        // The model is kept on the player first, then the same object is passed to startPlayback.
        player.startPlayback(player.mediaModel);
    }
}
