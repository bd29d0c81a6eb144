/*
 * Plays an anime episode in the quality the viewer taps. The listener keeps the episode's details
 * from when the dialog opened. On a tap, the quality index picks the stream URL, and episodeModel
 * builds a MediaModel from these details plus the show-wide values of the player's PlayerState.
 * The model is stored on the player as its current media and then played.
 */
package player.dialogs;

import android.content.DialogInterface;

import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.player.PlayerState;
import cast.CastMediaInfo;
import episodes.EpisodeItem;
import model.MediaModel;

/**
 * The quality list of an anime episode chosen inside the player: the tapped quality's link plays
 * that episode, with the rest of the media taken from the player's state.
 */
public final class EpisodeClickListenerE implements DialogInterface.OnClickListener {
    public final EasyPlexMainPlayer player;
    public final String server;
    public final String type;
    public final String title;
    /**
     * The list is indexed by the dialog's which, so its order must match the order in which the
     * dialog lists the qualities.
     */
    public final ArrayList<streams.EpisodeItem> qualities;
    public final String poster;
    public final Integer episodeNumber;
    public final CastMediaInfo season;
    public final int position;
    public final int hls;
    public final int introStart;
    public final int introEnd;

    public EpisodeClickListenerE(EasyPlexMainPlayer player, String server, String type, String title,
            ArrayList<streams.EpisodeItem> qualities, String poster, Integer episodeNumber, CastMediaInfo season,
            int position, int hls, int introStart, int introEnd) {
        this.player = player;
        this.server = server;
        this.type = type;
        this.title = title;
        this.qualities = qualities;
        this.poster = poster;
        this.episodeNumber = episodeNumber;
        this.season = season;
        this.position = position;
        this.hls = hls;
        this.introStart = introStart;
        this.introEnd = introEnd;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes qualities and position indexes the season's episodes, and both must be in
        // range or get throws. No overview text is passed for this episode.
        player.mediaModel = episodeModel(player, server, type, title, qualities.get(which).url, poster, episodeNumber,
                season.getEpisodes().get(position), position, null, hls, introStart, introEnd);
        // mediaModel is set before startPlayback, so the player's field and the media played are
        // the same object.
        player.startPlayback(player.mediaModel);
    }

    /** The media of an episode of the season in play, the rest taken from the player's state. */
    static MediaModel episodeModel(EasyPlexMainPlayer player, String server, String type, String title, String url,
            String poster, Integer episodeNumber, EpisodeItem episode, int position, String overview, int hls,
            int introStart, int introEnd) {
        // The controller must be a PlayerState. The media id, season number, access type,
        // backdrop, external id, genre and link type all come from it.
        PlayerState state = (PlayerState) player.getController();
        // The episode's id as text fills two of create's arguments, and the season number fills
        // two others.
        String id = String.valueOf(episode.getId());
        // Float.parseFloat throws on a null or non-numeric vote average, while "7.5" gives 7.5f.
        return MediaModel.create(state.getMediaId(), null, server, type, title, url, poster, null, episodeNumber,
                state.getSeasonNumber(), id, overview, episode.getName(), state.getSeasonNumber(), position, id,
                state.getAccessType(), hls, null, state.getBackdrop(), state.getExternalId(), introStart, introEnd,
                state.getGenre(), state.getLinkType(), Float.parseFloat(episode.getVoteAverage()));
    }
}
