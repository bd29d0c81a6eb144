/*
 * Plays one tapped entry of a quality dialog, either on a cast session or in the local player. The
 * constructor captures the media item, its source list, an optional cast session and the metadata
 * for the model, and onClick reads the URL of the EpisodeItem at the tapped index. With a non-null
 * session whose c() check passes, the URL goes to mediaPresenter.startCast. Otherwise a MediaModel
 * is built, stored on the fragment and handed to a newly started EasyPlexMainPlayer.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.cast.framework.CastSession;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import episodes.EpisodeItem;
import model.MediaModel;

public final class QualityChoiceListener implements DialogInterface.OnClickListener {
    public final MediaFragment.MediaPresenter.PlayerQualityCallback parent;
    /**
     * May be null, in which case onClick always takes the local-player path.
     */
    public final CastSession castSession;
    public final Media media;
    /**
     * Raw list; each item is cast to streams.EpisodeItem on click, and `which` must be a valid index
     * into it.
     */
    public final ArrayList sources;
    /**
     * The fields from title through progress feed only MediaModel.create and are ignored when
     * casting.
     */
    public final String title;
    public final String mediaKey;
    public final String server;
    public final String referer;
    public final Integer season;
    public final String episodeNumber;
    public final String quality;
    public final String language;
    public final String subtitle;
    public final String poster;
    public final String backdrop;
    public final int duration;
    public final String overview;
    public final Integer rating;
    public final Integer year;
    public final float progress;

    /**
     * The argument order differs from PlayerOptionClickListener: castSession and sources come
     * right after parent, before title.
     */
    public QualityChoiceListener(MediaFragment.MediaPresenter.PlayerQualityCallback parent, CastSession castSession, Media media, ArrayList sources, String title, String mediaKey, String server, String referer, Integer season, String episodeNumber, String quality, String language, String subtitle, String poster, String backdrop, int duration, String overview, Integer rating, Integer year, float progress) {
        this.parent = parent;
        this.castSession = castSession;
        this.media = media;
        this.sources = sources;
        this.title = title;
        this.mediaKey = mediaKey;
        this.server = server;
        this.referer = referer;
        this.season = season;
        this.episodeNumber = episodeNumber;
        this.quality = quality;
        this.language = language;
        this.subtitle = subtitle;
        this.poster = poster;
        this.backdrop = backdrop;
        this.duration = duration;
        this.overview = overview;
        this.rating = rating;
        this.year = year;
        this.progress = progress;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MediaFragment.MediaPresenter.PlayerQualityCallback callback = parent;
        CastSession castSession = this.castSession;
        Media media = this.media;
        ArrayList sources = this.sources;
        String title = this.title;
        String mediaKey = this.mediaKey;
        String server = this.server;
        String referer = this.referer;
        Integer season = this.season;
        String episodeNumber = this.episodeNumber;
        String quality = this.quality;
        String language = this.language;
        String subtitle = this.subtitle;
        String poster = this.poster;
        String backdrop = this.backdrop;
        int duration = this.duration;
        String overview = this.overview;
        Integer rating = this.rating;
        Integer year = this.year;
        float progress = this.progress;

        // Cast the first episode when a cast session is connected, otherwise open the local player
        if (castSession != null && castSession.c()) {
            // Sends the source at the tapped index, not always the first one; for example, tapping
            // the second row casts sources.get(1).url. The first argument to startCast is null,
            // and no MediaModel is built on this path, so fragment.mediaModel keeps its previous
            // value.
            callback.mediaPresenter.startCast(null, castSession, ((streams.EpisodeItem) sources.get(which)).url, media);
        } else {
            // The series name is passed as the twentieth argument and the genre comes from the
            // fragment; the id, media type and status are read from media.
            callback.mediaPresenter.fragment.mediaModel = MediaModel.create(
                    media.getId(),
                    null,
                    title,
                    mediaKey,
                    server,
                    ((streams.EpisodeItem) sources.get(which)).url,
                    referer,
                    null,
                    season,
                    episodeNumber,
                    quality,
                    language,
                    subtitle,
                    poster,
                    null,
                    backdrop,
                    media.getMediaType(),
                    duration,
                    null,
                    media.getSerieName(),
                    overview,
                    rating,
                    year,
                    callback.mediaPresenter.fragment.genreName,
                    media.getMediaStatus(),
                    progress);
            // The intent carries the model just stored on the fragment under "easyplex_media_key"
            // and the media under "movie".
            Intent intent = new Intent(callback.mediaPresenter.fragment.context, EasyPlexMainPlayer.class);
            intent.putExtra("easyplex_media_key", callback.mediaPresenter.fragment.mediaModel);
            intent.putExtra("movie", media);
            callback.mediaPresenter.fragment.context.startActivity(intent);
        }
    }
}
