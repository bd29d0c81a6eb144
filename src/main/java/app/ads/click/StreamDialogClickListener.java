/*
 * Handles a choice in a list dialog for eight callers, each picked by a kind that its constructor
 * fixes. Trailer kinds 3 and 4 open the built-in player on the quality picked by index n. Kinds 0,
 * 2, 5, 6 and 7 send source or quality n to one of several routes: an embed screen, a
 * MediaQualityLoader whose callback gets the result, a cast session, a bottom dialog offering
 * external players, or the built-in player. Kind 1 ignores n and writes stored track overrides
 * into a DefaultTrackSelector. Kinds 5 and 7 also rewrite the global header and user agent in
 * AppSettings before routing.
 */
package app.ads.click;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.common.images.WebImage;
import com.pritania.R;
import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.animes.AnimeDetailsActivity;
import com.pritania.ui.animes.AnimeEpisodeHolder;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;
import com.pritania.ui.player.activities.EmbedActivity;
import com.pritania.ui.vallevo.ValleVoActivity;
import com.pritania.ui.vallevo.SerieEpisodeHolder;
import com.pritania.ui.trailer.TrailerPreviewActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.ui.playback.EpisodeDownloadHolder;
import app.ui.playback.EpisodeListHandler;
import app.ui.playback.EpisodeListHandler.RequestCodes.HistoryAddCallback;
import app.ui.playback.EpisodeListHandler.RequestCodes.HistoryRemoveCallback;
import adapters.PlaybackClickListener;
import app.ui.playback.SerieDownloadHolder;

import app.ads.DialogDismissListenerB;
import app.settings.listeners.DismissClickListener;
import app.listeners.ClickHandler;
import app.listeners.DialogActionListener;
import model.MediaModel;
import extractor.MediaQualityLoader;
import series.SerieClickListener;
import tracks.TrackOverrides;
import util.AppSettings;

public final class StreamDialogClickListener implements android.content.DialogInterface.OnClickListener {
    
    /**
     * Selects the onClick branch and how the other four fields are cast; each constructor sets a
     * distinct value from 0 to 7.
     */
    public final int kind;
    /**
     * The caller's callback or handler, whose outer activity or owner supplies the context; for
     * kind 1 it holds the base track parameters.
     */
    public final Object receiver;
    /**
     * Title for kinds 3 and 4, quality list for 6, the response for 0, 2 and 7, the cast session
     * for 5, and MappedTrackInfo for 1.
     */
    public final Object payload;
    /**
     * History record for kinds 0, 2, 5, 6 and 7; quality list for 3 and 4; TrackOverrides for 1.
     */
    public final Object history;
    /**
     * Poster path for kinds 3 and 4, Media for 0, 2, 5 and 6, the title for 7, and the
     * DefaultTrackSelector for 1.
     */
    public final Object extra;

    /**
     * Kind 3 plays a trailer quality in the built-in player and leaves the calling activity open.
     */
    public StreamDialogClickListener(TrailerPreviewActivity.PlayCallback playCallback, String title, ArrayList arrayList, String posterPath) {
        this.kind = 3;
        this.receiver = playCallback;
        this.payload = title;
        this.history = arrayList;
        this.extra = posterPath;
    }

    /**
     * Kind 4 works like kind 3 but finishes the calling activity after starting the player.
     */
    public StreamDialogClickListener(TrailerPreviewActivity.PlayAndCloseCallback playAndCloseCallback, String title, ArrayList arrayList, String posterPath) {
        this.kind = 4;
        this.receiver = playAndCloseCallback;
        this.payload = title;
        this.history = arrayList;
        this.extra = posterPath;
    }

        /**
         * Kind 6: payload is the quality list, and n picks the url from it.
         */
        public StreamDialogClickListener(EpisodeDownloadHolder playbackHolder, Media media, History history, ArrayList arrayList) {
        this.kind = 6;
        this.receiver = playbackHolder;
        this.extra = media;
        this.history = history;
        this.payload = arrayList;
    }

            /**
             * Kind 2 handles source n of the response's first episode, checking embed, loader,
             * cast, chooser and the built-in player in that order.
             */
            public StreamDialogClickListener(ValleVoActivity.StreamHandler streamHandler, cast.CastMediaInfo response, History history, Media media) {
        this.kind = 2;
        this.receiver = streamHandler;
        this.payload = response;
        this.history = history;
        this.extra = media;
    }

        /**
         * Kind 0 sends source n of the first episode to the loader, the player chooser dialog or
         * the built-in player; it does not check embed or cast.
         */
        public StreamDialogClickListener(AnimeDetailsActivity.StreamHandler streamHandler, cast.CastMediaInfo response, History history, Media media) {
        this.kind = 0;
        this.receiver = streamHandler;
        this.payload = response;
        this.history = history;
        this.extra = media;
    }

        /**
         * Kind 1 applies stored track overrides; it does not use the click index.
         */
        public StreamDialogClickListener(DefaultTrackSelector.Parameters parameters, MappingTrackSelector.MappedTrackInfo mappedTrackInfo, TrackOverrides trackOverrides, DefaultTrackSelector defaultTrackSelector) {
        this.kind = 1;
        this.receiver = parameters;
        this.payload = mappedTrackInfo;
        this.history = trackOverrides;
        this.extra = defaultTrackSelector;
    }

    /**
     * Kind 7 uses the title as cast metadata and sends source n of the first episode to cast,
     * embed, loader, chooser or the player.
     */
    public StreamDialogClickListener(HistoryRemoveCallback historyRemoveCallback, cast.CastMediaInfo response, String title, History history) {
        this.kind = 7;
        this.receiver = historyRemoveCallback;
        this.payload = response;
        this.extra = title;
        this.history = history;
    }

            /**
             * Kind 5 uses source n of media itself, not of an episode list; castSession is only
             * passed on to the loader callback.
             */
            public StreamDialogClickListener(HistoryAddCallback episodeCallback, Media media, CastSession castSession, History history) {
        this.kind = 5;
        this.receiver = episodeCallback;
        this.extra = media;
        this.payload = castSession;
        this.history = history;
    }

        @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final int kind = this.kind;
        // Kinds 1, 2, 5, 6 and 7 leave the switch by breaking a label, so their code sits after
        // the closing brace of that label's block: 5 after videoChoice, 6 after qualityChoice, 7
        // (the default) after episodeStream, 2 after valleVo and 1 after trackSelection.
        // Every other path ends with break handled, which skips all of them.
        handled: {
            trackSelection: {
                valleVo: {
                    // Never changes, so kinds 0 and 7 always read episode 0; kind 2 uses a literal
                    // 0 instead.
                    int intValue = 0;
                    episodeStream: {
                        qualityChoice: {
                            videoChoice: {
                                switch (kind) {
                                    default: {
                                        break episodeStream;
                                    }
                                    case 6: {
                                        break qualityChoice;
                                    }
                                    case 5: {
                                        break videoChoice;
                                    }
                                    case 4: {
                                        // Kinds 3 and 4 both index the quality list with n, which
                                        // throws IndexOutOfBoundsException if n is past its end.
                                        final TrailerPreviewActivity.PlayAndCloseCallback playAndCloseCallback = (TrailerPreviewActivity.PlayAndCloseCallback)this.receiver;
                                        final String title = (String)this.payload;
                                        final ArrayList qualities = (ArrayList)this.history;
                                        final String posterPath = (String)this.extra;
                                        Objects.requireNonNull(playAndCloseCallback);
                                        final Intent intent = new Intent(playAndCloseCallback.outer, EasyPlexMainPlayer.class);
                                        // The chosen entry's url, with the title and poster, goes
                                        // into a MediaModel built with the "trailer" string and is
                                        // sent under the easyplex_media_key extra.
                                        final MediaModel createInstance = MediaModel.create("4", null, null, "trailer", title, ((streams.EpisodeItem)qualities.get(n)).url, posterPath, null, null, null, null, null, null, null, null, null, null, 0, null, null, null, 0, 0, null, null, 0.0f);
                                        intent.putExtra("easyplex_media_key", createInstance);
                                        playAndCloseCallback.outer.startActivity(intent);
                                        // finish runs after startActivity, so the player is still
                                        // launched from this activity.
                                        playAndCloseCallback.outer.finish();
                                        break handled;
                                    }
                                    case 3: {
                                        final TrailerPreviewActivity.PlayCallback playCallback = (TrailerPreviewActivity.PlayCallback)this.receiver;
                                        final String title = (String)this.payload;
                                        final ArrayList qualities = (ArrayList)this.history;
                                        final String posterPath = (String)this.extra;
                                        Objects.requireNonNull(playCallback);
                                        final Intent intent = new Intent(playCallback.outer, EasyPlexMainPlayer.class);
                                        final MediaModel createInstance = MediaModel.create("4", null, null, "trailer", title, ((streams.EpisodeItem)qualities.get(n)).url, posterPath, null, null, null, null, null, null, null, null, null, null, 0, null, null, null, 0, 0, null, null, 0.0f);
                                        intent.putExtra("easyplex_media_key", createInstance);
                                        playCallback.outer.startActivity(intent);
                                        break handled;
                                    }
                                    case 2: {
                                        break valleVo;
                                    }
                                    case 1: {
                                        break trackSelection;
                                    }
                                    case 0: {
                                        final AnimeDetailsActivity.StreamHandler streamHandler = (AnimeDetailsActivity.StreamHandler)this.receiver;
                                        final cast.CastMediaInfo castMediaInfo = (cast.CastMediaInfo)this.payload;
                                        final History history = (History)this.history;
                                        final Media media = (Media)this.extra;
                                        Objects.requireNonNull(streamHandler);
                                        // A source with getSupportedHosts() == 1 is not played
                                        // directly. A new MediaQualityLoader fetches its link, and
                                        // AnimeEpisodeHolder, set as callback before load,
                                        // receives the result. Unlike kinds 5 and 7, no extractor
                                        // or app key is set here.
                                        if (((episodes.EpisodeItem)castMediaInfo.getEpisodes().get(intValue)).getVideos().get(n).getSupportedHosts() == 1) {
                                            streamHandler.outer.qualityLoader = new MediaQualityLoader(streamHandler.outer);
                                            streamHandler.outer.qualityLoader.callback = new AnimeEpisodeHolder(streamHandler, history, castMediaInfo, media);
                                            streamHandler.outer.qualityLoader.load(((episodes.EpisodeItem)castMediaInfo.getEpisodes().get(intValue)).getVideos().get(n).getLink());
                                            break handled;
                                        }
                                        // Setting 1 lets the user pick a player in a bottom
                                        // dialog; any other value goes straight to the built-in
                                        // player.
                                        if (streamHandler.outer.settingsManager.getSettings().getPlayerChooser() == 1) {
                                            final Dialog dialog = new Dialog(streamHandler.outer);
                                            // 1 is Window.FEATURE_NO_TITLE, which must be
                                            // requested before setContentView.
                                            dialog.requestWindowFeature(1);
                                            dialog.setContentView(R.layout.dialog_bottom_stream);
                                            dialog.setCancelable(false);
                                            // Color 0 is fully transparent, so only the layout's
                                            // own background shows.
                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                            final WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
                                            attributes.copyFrom(dialog.getWindow().getAttributes());
                                            // 80 is Gravity.BOTTOM, and -1 is MATCH_PARENT for
                                            // both width and height.
                                            attributes.gravity = 80;
                                            attributes.width = -1;
                                            attributes.height = -1;
                                            ((LinearLayout)dialog.findViewById(R.id.vlc)).setOnClickListener(new ExternalPlayerClickListener(streamHandler, castMediaInfo, n, dialog, 0));
                                            ((LinearLayout)dialog.findViewById(R.id.mxPlayer)).setOnClickListener(new ExternalPlayerClickListener(streamHandler, castMediaInfo, n, dialog, 1));
                                            ((LinearLayout)dialog.findViewById(R.id.easyplexPlayer)).setOnClickListener(new MediaActionClickListener2(streamHandler, history, castMediaInfo, media, dialog));
                                            DialogHelper.showDialogWithParams(dialog, attributes);
                                            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog, 3));
                                            DialogHelper.showDialogWithParams(dialog, attributes);
                                            break handled;
                                        }
                                        // startPlayer receives the activity, history, full
                                        // response and media, but not the index n.
                                        AnimeDetailsActivity.startPlayer(streamHandler.outer, history, castMediaInfo, media);
                                        break handled;
                                    }
                                }
                            }
                            // Every read below indexes media.getVideos() with n, so n must be
                            // within that list.
                            final HistoryAddCallback episodeCallback = (HistoryAddCallback)this.receiver;
                            final Media media = (Media)this.extra;
                            final CastSession castSession = (CastSession)this.payload;
                            final History history = (History)this.history;
                            Objects.requireNonNull(episodeCallback);
                            // Header and user agent are global; an empty one resets its value in
                            // AppSettings.
                            if (media.getVideos().get(n).getHeader() != null && !media.getVideos().get(n).getHeader().isEmpty()) {
                                AppSettings.header = media.getVideos().get(n).getHeader();
                            } else {
                                AppSettings.header = null;
                            }
                            // A missing or empty user agent falls back to
                            // AppSettings.defaultAgent, while a missing header becomes null.
                            if (media.getVideos().get(n).getUserAgent() != null && !media.getVideos().get(n).getUserAgent().isEmpty()) {
                                AppSettings.userAgent = media.getVideos().get(n).getUserAgent();
                            } else {
                                AppSettings.userAgent = AppSettings.defaultAgent;
                            }
                            // Embed sources open EmbedActivity with the raw link, using the
                            // context held by the callback's outer owner.
                            if (media.getVideos().get(n).getEmbed() == 1) {
                                final Intent intent = new Intent(episodeCallback.outer.owner.context, EmbedActivity.class);
                                intent.putExtra("link", media.getVideos().get(n).getLink());
                                episodeCallback.outer.owner.context.startActivity(intent);
                            }
                            else if (media.getVideos().get(n).getExtractable() == 1) {
                                // Extractable sources go through a fresh loader; its callback,
                                // EpisodeDownloadHolder, is set before load is called.
                                episodeCallback.outer.owner.qualityLoader = new MediaQualityLoader(episodeCallback.outer.owner.context);
                                // A null or empty extractor key leaves
                                // MediaQualityLoader.extractorKey at its previous value.
                                if (episodeCallback.outer.owner.settingsManager.getSettings().getExtractorKey() != null && !episodeCallback.outer.owner.settingsManager.getSettings().getExtractorKey().isEmpty()) {
                                    final MediaQualityLoader loader = episodeCallback.outer.owner.qualityLoader;
                                    final String extractorKey = episodeCallback.outer.owner.settingsManager.getSettings().getExtractorKey();
                                    Objects.requireNonNull(loader);
                                    // extractorKey and appKey are static, so they apply to every
                                    // MediaQualityLoader, not only the one just built;
                                    // requireNonNull only checks that the loader exists.
                                    MediaQualityLoader.extractorKey = extractorKey;
                                }
                                final MediaQualityLoader loader = episodeCallback.outer.owner.qualityLoader;
                                // appKey is copied on every extractable click, whatever the
                                // extractor-key check decided.
                                final String appKey = AppSettings.appKey;
                                Objects.requireNonNull(loader);
                                MediaQualityLoader.appKey = appKey;
                                episodeCallback.outer.owner.qualityLoader.callback = new EpisodeDownloadHolder(episodeCallback, castSession, media, n, history);
                                episodeCallback.outer.owner.qualityLoader.load(media.getVideos().get(n).getLink());
                            }
                            else {
                                // Other sources start directly with source index n and its link.
                                EpisodeListHandler.RequestCodes.startMedia(episodeCallback.outer, media, n, history, media.getVideos().get(n).getLink());
                            }
                            // Only kind 5 dismisses the dialog explicitly, and only after one of
                            // the three routes above has run.
                            dialogInterface.dismiss();
                            break handled;
                        }
                        // Kind 6, reached by break qualityChoice, has no null check on the holder,
                        // unlike the other branches, so a null receiver throws when host is read.
                        final EpisodeDownloadHolder playbackHolder = (EpisodeDownloadHolder)this.receiver;
                        final Media media = (Media)this.extra;
                        final History history = (History)this.history;
                        final ArrayList qualities = (ArrayList)this.payload;
                        // n picks the url from the quality list, while the source index passed to
                        // startMedia is fixed at 0.
                        EpisodeListHandler.RequestCodes.startMedia(playbackHolder.host.outer, media, 0, history, ((streams.EpisodeItem)qualities.get(n)).url);
                        break handled;
                    }
                    // Kind 7 is reached by break episodeStream, which is also the switch default,
                    // so any unlisted kind runs this branch.
                    final HistoryRemoveCallback historyRemoveCallback = (HistoryRemoveCallback)this.receiver;
                    final cast.CastMediaInfo castMediaInfo = (cast.CastMediaInfo)this.payload;
                    final String title = (String)this.extra;
                    final History history = (History)this.history;
                    Objects.requireNonNull(historyRemoveCallback);
                    // Applies the same header and user-agent rule as kind 5, read from source n of
                    // episode 0.
                    if (((episodes.EpisodeItem)castMediaInfo.getEpisodes().get(intValue)).getVideos().get(n).getHeader() != null && !((episodes.EpisodeItem)castMediaInfo.getEpisodes().get(intValue)).getVideos().get(n).getHeader().isEmpty()) {
                        AppSettings.header = ((episodes.EpisodeItem)castMediaInfo.getEpisodes().get(intValue)).getVideos().get(n).getHeader();
                    } else {
                        AppSettings.header = null;
                    }
                    if (((episodes.EpisodeItem)castMediaInfo.getEpisodes().get(intValue)).getVideos().get(n).getUserAgent() != null && !((episodes.EpisodeItem)castMediaInfo.getEpisodes().get(intValue)).getVideos().get(n).getUserAgent().isEmpty()) {
                        AppSettings.userAgent = ((episodes.EpisodeItem)castMediaInfo.getEpisodes().get(intValue)).getVideos().get(n).getUserAgent();
                    } else {
                        AppSettings.userAgent = AppSettings.defaultAgent;
                    }
                    // The current session from CastContext decides the route. A non-null session
                    // that passes c() leads to cast playback and an early exit, skipping the embed
                    // and loader handling.
                    final Session session = CastContext.e(historyRemoveCallback.outer.owner.context).d().c();
                    if (session != null && session.c()) {
                        // 1 is MediaMetadata.MEDIA_TYPE_MOVIE; the same title is used for both
                        // title and subtitle.
                        final MediaMetadata mediaMetadata = new MediaMetadata(1);
                        mediaMetadata.p0("com.google.android.gms.cast.metadata.TITLE", title);
                        mediaMetadata.p0("com.google.android.gms.cast.metadata.SUBTITLE", title);
                        // The first episode's poster is added with width and height 0.
                        mediaMetadata.a.add(new WebImage(Uri.parse(((episodes.EpisodeItem)castMediaInfo.getEpisodes().get(intValue)).getPoster()), 0, 0));
                        new ArrayList<>();
                        Objects.requireNonNull(historyRemoveCallback.outer.owner);
                        // The picked source plays on the connected cast device.
                        final MediaInfo mediaInfo = new MediaInfo.Builder(((episodes.EpisodeItem)castMediaInfo.getEpisodes().get(intValue)).getVideos().get(n).getLink()).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setMetadata(mediaMetadata).build();
                        ((CastSession) session).getRemoteMediaClient().queueLoad(new MediaQueueItem[]{new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).a()}, 0, 0, null);
                        // queueLoad gets a one-item queue with start index 0, repeat mode 0
                        // (REPEAT_MODE_REPEAT_OFF) and autoplay on.
                        break handled;
                    }
                    // Embed is checked before supported hosts, so a source with both flags opens
                    // the embed screen.
                    if (((episodes.EpisodeItem)castMediaInfo.getEpisodes().get(intValue)).getVideos().get(n).getEmbed() == 1) {
                        EpisodeListHandler.RequestCodes.openEmbed(historyRemoveCallback.outer, ((episodes.EpisodeItem)castMediaInfo.getEpisodes().get(intValue)).getVideos().get(n).getLink());
                    }
                    else if (((episodes.EpisodeItem)castMediaInfo.getEpisodes().get(intValue)).getVideos().get(n).getSupportedHosts() == 1) {
                        // Same loader setup and static keys as kind 5, with SerieDownloadHolder as
                        // the callback.
                        historyRemoveCallback.outer.owner.qualityLoader = new MediaQualityLoader(historyRemoveCallback.outer.owner.context);
                        if (historyRemoveCallback.outer.owner.settingsManager.getSettings().getExtractorKey() != null && !historyRemoveCallback.outer.owner.settingsManager.getSettings().getExtractorKey().isEmpty()) {
                            final MediaQualityLoader loader = historyRemoveCallback.outer.owner.qualityLoader;
                            final String extractorKey = historyRemoveCallback.outer.owner.settingsManager.getSettings().getExtractorKey();
                            Objects.requireNonNull(loader);
                            MediaQualityLoader.extractorKey = extractorKey;
                        }
                        final MediaQualityLoader loader = historyRemoveCallback.outer.owner.qualityLoader;
                        final String appKey = AppSettings.appKey;
                        Objects.requireNonNull(loader);
                        MediaQualityLoader.appKey = appKey;
                        historyRemoveCallback.outer.owner.qualityLoader.callback = new SerieDownloadHolder(historyRemoveCallback, castMediaInfo, history, n);
                        historyRemoveCallback.outer.owner.qualityLoader.load(((episodes.EpisodeItem)castMediaInfo.getEpisodes().get(intValue)).getVideos().get(n).getLink());
                    }
                    else {
                        // Without the chooser setting the episode plays at once. With it, the
                        // dialog adds a web-cast option that the kind 0 and kind 2 dialogs lack.
                        if (historyRemoveCallback.outer.owner.settingsManager.getSettings().getPlayerChooser() != 1) {
                            // playEpisode receives index n and the source link directly.
                            EpisodeListHandler.RequestCodes.playEpisode(historyRemoveCallback.outer, castMediaInfo, history, n, ((episodes.EpisodeItem)castMediaInfo.getEpisodes().get(intValue)).getVideos().get(n).getLink());
                            break handled;
                        }
                        // Same bottom-dialog setup as kind 0. setCancelable(false) stops back
                        // presses and outside touches from closing it, which leaves the close
                        // button.
                        final Dialog dialog = new Dialog(historyRemoveCallback.outer.owner.context);
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.dialog_bottom_stream);
                        dialog.setCancelable(false);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        final WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
                        attributes.copyFrom(dialog.getWindow().getAttributes());
                        attributes.gravity = 80;
                        attributes.width = -1;
                        attributes.height = -1;
                        ((LinearLayout)dialog.findViewById(R.id.webCast)).setOnClickListener(new ClickHandler(historyRemoveCallback, castMediaInfo, n));
                        ((LinearLayout)dialog.findViewById(R.id.vlc)).setOnClickListener(new PlaybackClickListener(historyRemoveCallback, castMediaInfo, n, dialog, 0));
                        ((LinearLayout)dialog.findViewById(R.id.mxPlayer)).setOnClickListener(new PlaybackClickListener(historyRemoveCallback, castMediaInfo, n, dialog, 1));
                        ((LinearLayout)dialog.findViewById(R.id.easyplexPlayer)).setOnClickListener(new DialogActionListener(historyRemoveCallback, castMediaInfo, history, n, dialog));
                        DialogHelper.showDialogWithParams(dialog, attributes);
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 19));
                        DialogHelper.showDialogWithParams(dialog, attributes);
                        break handled;
                    }
                    // Reached after the embed and loader routes, which do not dismiss the dialog.
                    break handled;
                }
                // Kind 2, reached by break valleVo, reads every source from literal episode 0.
                final ValleVoActivity.StreamHandler streamHandler = (ValleVoActivity.StreamHandler)this.receiver;
                final cast.CastMediaInfo castMediaInfo = (cast.CastMediaInfo)this.payload;
                final History history = (History)this.history;
                final Media media = (Media)this.extra;
                Objects.requireNonNull(streamHandler);
                if (((episodes.EpisodeItem)castMediaInfo.getEpisodes().get(0)).getVideos().get(n).getEmbed() == 1) {
                    final Intent intent = new Intent(streamHandler.outer, EmbedActivity.class);
                    intent.putExtra("link", ((episodes.EpisodeItem)castMediaInfo.getEpisodes().get(0)).getVideos().get(n).getLink());
                    streamHandler.outer.startActivity(intent);
                }
                else if (((episodes.EpisodeItem)castMediaInfo.getEpisodes().get(0)).getVideos().get(n).getSupportedHosts() == 1) {
                    // No extractor or app key is set here, so the static keys keep whatever values
                    // they last had.
                    streamHandler.outer.qualityLoader = new MediaQualityLoader(streamHandler.outer);
                    // SerieEpisodeHolder gets the response, history and media, but not n.
                    streamHandler.outer.qualityLoader.callback = new SerieEpisodeHolder(streamHandler, castMediaInfo, history, media);
                    streamHandler.outer.qualityLoader.load(((episodes.EpisodeItem)castMediaInfo.getEpisodes().get(0)).getVideos().get(n).getLink());
                }
                else {
                    // Casting is checked only after embed and loader, using the activity's stored
                    // castSession rather than CastContext; castEpisode receives the link.
                    final Session session = streamHandler.outer.castSession;
                    if (session != null && session.c()) {
                        streamHandler.castEpisode(castMediaInfo, ((episodes.EpisodeItem)castMediaInfo.getEpisodes().get(0)).getVideos().get(n).getLink());
                        break handled;
                    }
                    // Chooser dialog built as in kind 0, with SerieClickListener for the external
                    // players.
                    if (streamHandler.outer.settingsManager.getSettings().getPlayerChooser() == 1) {
                        final Dialog dialog = new Dialog(streamHandler.outer);
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.dialog_bottom_stream);
                        dialog.setCancelable(false);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        final WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
                        attributes.copyFrom(dialog.getWindow().getAttributes());
                        attributes.gravity = 80;
                        attributes.width = -1;
                        attributes.height = -1;
                        ((LinearLayout)dialog.findViewById(R.id.vlc)).setOnClickListener(new SerieClickListener(streamHandler, castMediaInfo, n, dialog, 0));
                        ((LinearLayout)dialog.findViewById(R.id.mxPlayer)).setOnClickListener(new SerieClickListener(streamHandler, castMediaInfo, n, dialog, 1));
                        ((LinearLayout)dialog.findViewById(R.id.easyplexPlayer)).setOnClickListener(new MediaActionClickListener2(streamHandler, history, castMediaInfo, media, dialog));
                        DialogHelper.showDialogWithParams(dialog, attributes);
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog, 26));
                        DialogHelper.showDialogWithParams(dialog, attributes);
                        break handled;
                    }
                    // With no chooser, the built-in player starts through
                    // ValleVoActivity.startPlayer.
                    ValleVoActivity.startPlayer(streamHandler.outer, history, castMediaInfo, media);
                }
                // Reached after embed, loader or startPlayer; the cast and chooser paths exit
                // earlier.
                break handled;
            }
            // Kind 1 is reached by break trackSelection and does not use n.
            final TrackOverrides trackOverrides = (TrackOverrides)this.history;
            final MappingTrackSelector.MappedTrackInfo mappedTrackInfo = (MappingTrackSelector.MappedTrackInfo)this.payload;
            final DefaultTrackSelector.Parameters parameters = (DefaultTrackSelector.Parameters)this.receiver;
            final DefaultTrackSelector defaultTrackSelector = (DefaultTrackSelector)this.extra;
            int rendererIndex = 0;
            // The outer loop body runs once and returns; rendererIndex starts at 0, so each
            // renderer is visited once.
            while (true) {
                final int selectionMode = TrackOverrides.selectionMode;
                final DefaultTrackSelector.ParametersBuilder buildUpon = parameters.buildUpon();
                // Only indices below getRendererCount are read from overrides.
                while (rendererIndex < mappedTrackInfo.getRendererCount()) {
                    // Overrides are cleared first, so a renderer with no stored entry ends up
                    // enabled with no override, while one whose entry is marked disabled is turned
                    // off.
                    buildUpon.clearSelectionOverrides(rendererIndex).setRendererDisabled(rendererIndex, trackOverrides.overrides.get(rendererIndex) != null && trackOverrides.overrides.get(rendererIndex).disabled);
                    final TrackOverrides.TrackOverride override = trackOverrides.overrides.get(rendererIndex);
                    List<DefaultTrackSelector.SelectionOverride> selections;
                    // A missing entry counts as an empty selection list.
                    if (override == null) {
                        selections = Collections.emptyList();
                    }
                    else {
                        selections = override.selections;
                    }
                    if (!selections.isEmpty()) {
                        // Only the first SelectionOverride in the list is applied, against that
                        // renderer's own track groups.
                        buildUpon.setSelectionOverride(rendererIndex, mappedTrackInfo.getTrackGroups(rendererIndex), selections.get(0));
                    }
                    ++rendererIndex;
                }
                // All renderers are written into one builder and set on the selector in a single
                // call.
                defaultTrackSelector.setParameters(buildUpon);
                return;
            }
        }
    }
}
