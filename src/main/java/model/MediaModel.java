/*
 * Carries one playable title between screens as a parcel made from its public fields by
 * JsonParcel's creator. Callers fill it through create, which copies each argument into the field
 * of the same name. The player reads the video and subtitle links back as Uris.
 */
package model;

import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;
import com.pritania.data.model.JsonParcel;

/**
 * What the player plays: the title and its video link, with the episode, artwork, subtitle and
 * playback settings that go along with it. The player keeps the source it built for it in
 * mediaSource, which is not carried between screens.
 */
public class MediaModel extends JsonParcel {
    /**
     * Android rebuilds a Parcelable through a static field named CREATOR; JsonParcel.creator makes
     * it for this class.
     */
    public static final Creator<MediaModel> CREATOR = JsonParcel.creator(MediaModel.class);

    public String id;
    public String tmdbId;
    public String server;
    /** "0" movie, "1" serie, "anime", "streaming" or "trailer". */
    public String type;
    public String title;
    public String videoUrl;
    public String posterPath;
    public String subtitleUrl;
    public Integer episodeNumber;
    public String seasonNumber;
    public String currentEpisodeId;
    public String seasonId;
    public String episodeName;
    public String currentSeason;
    public Integer position;
    public String episodeId;
    public Integer premium;
    /** 1 plays the link as HLS whatever it looks like. */
    public int hls;
    public String subtitle;
    public String backdropPath;
    public String externalId;
    public int introStart;
    public int introEnd;
    public String genre;
    public String linkType;
    public float voteAverage;
    /**
     * Null until the player sets it; create never fills it.
     */
    public transient MediaSource mediaSource;

    /**
     * The arguments in the order every caller passes them.
     */
    public static MediaModel create(String id, String tmdbId, String server, String type, String title,
            String videoUrl, String posterPath, String subtitleUrl, Integer episodeNumber,
            String seasonNumber, String currentEpisodeId, String seasonId, String episodeName,
            String currentSeason, Integer position, String episodeId, Integer premium, int hls,
            String subtitle, String backdropPath, String externalId, int introStart, int introEnd,
            String genre, String linkType, float voteAverage) {
        // E.g. the live-stream list passes id, null, null, "streaming", name, link, poster, ten
        // nulls, then the stream format as hls. Boxed fields passed null stay null, and int fields
        // passed 0 stay 0. Arguments of the same type can be swapped without a compile error, so
        // the order must be kept exactly.
        MediaModel m = new MediaModel();
        m.id = id;
        m.tmdbId = tmdbId;
        m.server = server;
        m.type = type;
        m.title = title;
        m.videoUrl = videoUrl;
        m.posterPath = posterPath;
        m.subtitleUrl = subtitleUrl;
        m.episodeNumber = episodeNumber;
        m.seasonNumber = seasonNumber;
        m.currentEpisodeId = currentEpisodeId;
        m.seasonId = seasonId;
        m.episodeName = episodeName;
        m.currentSeason = currentSeason;
        m.position = position;
        m.episodeId = episodeId;
        m.premium = premium;
        m.hls = hls;
        m.subtitle = subtitle;
        m.backdropPath = backdropPath;
        m.externalId = externalId;
        m.introStart = introStart;
        m.introEnd = introEnd;
        m.genre = genre;
        m.linkType = linkType;
        m.voteAverage = voteAverage;
        return m;
    }

    public Uri getUri() {
        // videoUrl must be set, since Uri.parse does not accept null.
        return Uri.parse(videoUrl);
    }

    /**
     * Null without a subtitle.
     */
    public Uri getSubtitleUri() {
        return subtitleUrl == null ? null : Uri.parse(subtitleUrl);
    }
}
