/*
 * Handles a pick in a stream-source dialog by casting the chosen source or opening the local
 * player with it. The constructor captures the whole playback context. onClick uses the clicked
 * item index to pick a source url from sources, then tests the cast session. If the session
 * passes, startCast gets that url and the first episode of the media's first episode source.
 * Otherwise a MediaModel is built, stored on the outer screen and passed with the media to
 * EasyPlexMainPlayer.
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

public final class CastPlayClickListener implements DialogInterface.OnClickListener {

    public final QualitySelectListener owner;
    public final CastSession castSession;
    public final Media media;
    /**
     * Raw list whose items must be streams.EpisodeItem; the dialog item index selects one, so the
     * list order must match the dialog entries.
     */
    public final ArrayList sources;
    public final String mediaTitle;
    public final String mediaSubtitle;
    public final String mediaImage;
    public final int sourceIndex;
    public final String referer;
    /**
     * Boxed so a null can be carried through to MediaModel.create unchanged.
     */
    public final Integer duration;
    public final String language;
    public final String subtitleUrl;
    public final String subtitleLanguage;
    public final String originalName;
    public final String server;
    public final String streamUrl;
    public final int mediaType;
    public final String providerName;
    public final Integer startPosition;
    public final Integer endPosition;
    public final float playbackSpeed;

    public CastPlayClickListener(QualitySelectListener presenter, CastSession session, Media media, ArrayList sources, String mediaTitle, String mediaSubtitle, String mediaImage, int sourceIndex, String referer, Integer duration, String language, String subtitleUrl, String subtitleLanguage, String originalName, String server, String streamUrl, int mediaType, String providerName, Integer startPosition, Integer endPosition, float playbackSpeed) {
        owner = presenter;
        castSession = session;
        this.media = media;
        this.sources = sources;
        this.mediaTitle = mediaTitle;
        this.mediaSubtitle = mediaSubtitle;
        this.mediaImage = mediaImage;
        this.sourceIndex = sourceIndex;
        this.referer = referer;
        this.duration = duration;
        this.language = language;
        this.subtitleUrl = subtitleUrl;
        this.subtitleLanguage = subtitleLanguage;
        this.originalName = originalName;
        this.server = server;
        this.streamUrl = streamUrl;
        this.mediaType = mediaType;
        this.providerName = providerName;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.playbackSpeed = playbackSpeed;
    }


    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        QualitySelectListener listener = owner;
        CastSession castSession = this.castSession;
        Media media = this.media;
        ArrayList sources = this.sources;
        String mediaTitle = this.mediaTitle;
        String mediaSubtitle = this.mediaSubtitle;
        String mediaImage = this.mediaImage;
        int sourceIndex = this.sourceIndex;
        String referer = this.referer;
        Integer duration = this.duration;
        String language = this.language;
        String subtitleUrl = this.subtitleUrl;
        String subtitleLanguage = this.subtitleLanguage;
        String originalName = this.originalName;
        String server = this.server;
        String streamUrl = this.streamUrl;
        int mediaType = this.mediaType;
        String providerName = this.providerName;
        Integer startPosition = this.startPosition;
        Integer endPosition = this.endPosition;
        float playbackSpeed = this.playbackSpeed;

        // The null test comes first, so c() is never invoked on a missing session.
        if (castSession != null && castSession.c()) {
            // Needs at least one episode source holding at least one episode, or get(0) throws.
            listener.owner.startCast((EpisodeItem) media.getEpisodeSources().get(0).getEpisodes().get(0), castSession, ((streams.EpisodeItem) sources.get(i)).url, media);
        } else {
            // The model is assigned to the outer field before the Intent is built, so one object
            // both stays on the screen and travels as the "easyplex_media_key" extra. The nulls
            // fill fixed positional slots, and the genre name comes from the outer screen rather
            // than from media.
            listener.owner.outer.mediaModel = MediaModel.create(media.getId(), null, mediaTitle,
                    mediaSubtitle, mediaImage, ((streams.EpisodeItem) sources.get(i)).url, referer, null, duration, language, subtitleUrl, subtitleLanguage, originalName, server, null,
                    streamUrl, media.getPremium(), mediaType, null, media.getPosterPath(), providerName, startPosition, endPosition, listener.owner.outer.genreName, media.getBackdropPath(), playbackSpeed);

            Intent intent = new Intent(listener.owner.outer.context, EasyPlexMainPlayer.class);
            intent.putExtra("easyplex_media_key", listener.owner.outer.mediaModel);
            intent.putExtra("movie", media);
            listener.owner.outer.context.startActivity(intent);
        }
    }
}
