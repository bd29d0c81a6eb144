/*
 * Routes a tap on a row of a list dialog to one of twenty flows, picked by the kind code that each
 * constructor fixes together with a handler, a content item and a list of choices. The three
 * untyped fields hold those objects, and onClick casts them back by kind, so each constructor's
 * argument types are the only layout its branch can read. Most branches use the tapped position as
 * an index into a quality or source list. They then cast the link, open an embed screen, resolve a
 * host link through MediaQualityLoader, show a bottom sheet of player choices, or play directly.
 * One branch changes playback speed and one hands links to download methods. Beyond the
 * constructor values, the only state written is static settings on AppSettings and
 * MediaQualityLoader.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.databinding.ObservableField;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.pritania.R;
import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;
import com.pritania.data.model.episode.LatestEpisodes;
import com.pritania.data.model.genres.Genre;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;
import com.pritania.ui.player.activities.EmbedActivity;

import java.util.ArrayList;
import java.util.List;

import app.ads.click.AdWatchClickListener;
import app.ads.click.DialogAnimatorB;
import app.ads.DialogDismissListenerB;
import contract.PlayerViewModel2;
import download.DownloadClickListenerA;
import download.DownloadClickListenerB;
import app.vallevo.callbacks.DownloadHandler;
import download.EpisodeClickListener;
import download.EpisodeHandler;
import episodes.EpisodeClickListenerA;
import app.ui.playback.EpisodeListHandler;
import app.ui.playback.EpisodeListHandler.RequestCodes.HistoryDeleteCallback;
import episodes.HistoryQualityCallback;
import lists.ListActionHandler;
import lists.ListActionHandlerB;
import adapters.ListActionLauncher;
import cast.CastMediaInfo;
import model.MediaModel;
import app.ads.EasyPlexPlayerHandler;
import app.ads.AnimeListPresenter;
import app.ads.EasyPlexPlayerHandlerC;
import app.player.PlayerState;
import extractor.MediaQualityLoader;
import episodes.EpisodeItem;
import episodes.MediaSource;
import ui.search.CastQualityCallback;
import ui.search.CastQualityOptionListener;
import ui.search.MediaDialogClickListenerA;
import ui.search.MediaStreamActions.ActivityCounter;
import ui.search.QualityOptionListener;
import ui.search.QualityPickerCallback;
import ui.search.StreamOptionListener;
import tracks.SpeedHandler;
import util.AppSettings;
import util.DrawableUtil;
import util.MessageHelper;
import videos.EpisodeData;

/**
 * Every field is final and each of the twenty constructors sets all four, so a listener replays
 * the same handler, item and list for every tap it receives.
 */
public final class StreamSelectionListener implements DialogInterface.OnClickListener {
    /**
     * Holds the choice source for each kind. Kinds 0, 3 to 10, 13 to 16 and 18 get a quality
     * ArrayList, kinds 1 and 2 a CastMediaInfo, kind 11 the speed values, kind 12 a CastSession,
     * kind 17 an EpisodeItem and kind 19 a History record.
     */
    public final Object data;
    /**
     * Branch selector read by onClick, set only by the constructors to a value from 0 to 19. Kind
     * 19 has no case of its own and runs in the default branch.
     */
    public final int kind;
    /**
     * The handler whose context, settings and play methods a branch calls. Its runtime type must
     * match the cast in the branch for kind, or onClick throws ClassCastException.
     */
    public final Object target;
    /**
     * Holds the content being played. Kinds 0 to 5 and 18 get LatestEpisodes, kinds 6 to 10
     * EpisodeData, kinds 12 to 16 Media, kind 11 the speed labels, kind 17 the source list and
     * kind 19 the CastMediaInfo.
     */
    public final Object item;

    /**
     * Kind 2 reads the video at the tapped position from the first episode of the CastMediaInfo
     * and sends it to the home section holder's resolve or play path.
     */
    public StreamSelectionListener(final EmbedLinkHandler handler, final LatestEpisodes episodes, final CastMediaInfo mediaInfo) {
        this.kind = 2;
        this.target = handler;
        this.item = episodes;
        this.data = mediaInfo;
    }

    /**
     * Kind 5 indexes the quality list by the tapped position and passes the live CastSession
     * straight to startCasting when one is found.
     */
    public StreamSelectionListener(final QualityListCallback handler, final LatestEpisodes episodes, final ArrayList qualities) {
        this.kind = 5;
        this.target = handler;
        this.item = episodes;
        this.data = qualities;
    }

    /**
     * Kind 0 works like kind 5 but reaches context and settings through the handler's owner and
     * ends in the AdConfigKeys playEpisode or castEpisode helpers.
     */
    public StreamSelectionListener(final QualitySelectionCallback handler, final LatestEpisodes episodes, final ArrayList qualities) {
        this.kind = 0;
        this.target = handler;
        this.item = episodes;
        this.data = qualities;
    }

    /**
     * Kinds 3 and 4 never look up a cast session. The chooser setting alone decides between the
     * player sheet and the presenter's playEpisode.
     */
    public StreamSelectionListener(final EpisodeHandlerD handler, final ArrayList qualities, final LatestEpisodes episodes) {
        this.kind = 3;
        this.target = handler;
        this.data = qualities;
        this.item = episodes;
    }

    public StreamSelectionListener(final EpisodeHandlerE handler, final ArrayList qualities, final LatestEpisodes episodes) {
        this.kind = 4;
        this.target = handler;
        this.data = qualities;
        this.item = episodes;
    }

    /**
     * Kind 1 also sets the static header and user agent from the chosen source before choosing
     * between embed, resolve, cast and local play.
     */
    public StreamSelectionListener(final EpisodeClickObserver handler, final CastMediaInfo mediaInfo, final LatestEpisodes episodes) {
        this.kind = 1;
        this.target = handler;
        this.data = mediaInfo;
        this.item = episodes;
    }

    /**
     * Kind 11 indexes speeds and labels with the same position, so both must be parallel lists of
     * equal length, and speeds must hold Float values.
     */
    public StreamSelectionListener(final SpeedHandler handler, final ArrayList speeds, final ArrayList labels) {
        this.kind = 11;
        this.target = handler;
        this.data = speeds;
        this.item = labels;
    }

    /**
     * Kinds 6 and 7 play the selected quality URL straight from a list holder, with no cast,
     * chooser or header handling.
     */
    public StreamSelectionListener(final ListActionHandler handler, final EpisodeData episode, final ArrayList qualities) {
        this.kind = 6;
        this.target = handler;
        this.item = episode;
        this.data = qualities;
    }

    public StreamSelectionListener(final ListActionHandlerB handler, final EpisodeData episode, final ArrayList qualities) {
        this.kind = 7;
        this.target = handler;
        this.item = episode;
        this.data = qualities;
    }

    /**
     * Kinds 13, 14 and 15 share one shape: a Cast lookup, then the chooser sheet or local play,
     * then castMedia when a session passes the check.
     */
    public StreamSelectionListener(final CastQualityCallback callback, final Media media, final ArrayList qualities) {
        this.kind = 13;
        this.target = callback;
        this.item = media;
        this.data = qualities;
    }

    public StreamSelectionListener(final QualityPickerCallback callback, final Media media, final ArrayList qualities) {
        this.kind = 15;
        this.target = callback;
        this.item = media;
        this.data = qualities;
    }

    /**
     * ClickB is the kind 14 target. Its branch calls startPlayer for local play, like kind 13.
     */
    public StreamSelectionListener(final ActivityCounter.ClickB click, final Media media, final ArrayList qualities) {
        this.kind = 14;
        this.target = click;
        this.item = media;
        this.data = qualities;
    }

    /**
     * ClickC is the kind 16 target. Its branch tests for a cast session before the chooser setting
     * and plays through startStream.
     */
    public StreamSelectionListener(final ActivityCounter.ClickC click, final Media media, final ArrayList qualities) {
        this.kind = 16;
        this.target = click;
        this.item = media;
        this.data = qualities;
    }

    /**
     * Kind 12 receives the CastSession at construction, so its cast decision uses the session
     * captured when the listener was built rather than a fresh lookup on each tap.
     */
    public StreamSelectionListener(final ActivityCounter counter, final Media media, final CastSession castSession) {
        this.kind = 12;
        this.target = counter;
        this.item = media;
        this.data = castSession;
    }

    /**
     * Kind 18 reads context and settings from the handler's activity field and has no cast check.
     */
    public StreamSelectionListener(final EpisodeHandler handler, final ArrayList qualities, final LatestEpisodes episodes) {
        this.kind = 18;
        this.target = handler;
        this.data = qualities;
        this.item = episodes;
    }

    /**
     * Kind 17 stores the source list in item and the episode in data, the reverse of most other
     * constructors. Its branch leads to downloads, not playback.
     */
    public StreamSelectionListener(final DownloadHandler handler, final List sources, final EpisodeItem episodeItem) {
        this.kind = 17;
        this.target = handler;
        this.item = sources;
        this.data = episodeItem;
    }

    /**
     * Kinds 8, 9 and 10 rebuild the MediaModel currently loaded in EasyPlexMainPlayer with the
     * newly selected URL and restart playback.
     */
    public StreamSelectionListener(final AnimeListPresenter handler, final ArrayList qualities, final EpisodeData episode) {
        this.kind = 9;
        this.target = handler;
        this.data = qualities;
        this.item = episode;
    }

    public StreamSelectionListener(final EasyPlexPlayerHandlerC handler, final ArrayList qualities, final EpisodeData episode) {
        this.kind = 10;
        this.target = handler;
        this.data = qualities;
        this.item = episode;
    }

    public StreamSelectionListener(final EasyPlexPlayerHandler handler, final ArrayList qualities, final EpisodeData episode) {
        this.kind = 8;
        this.target = handler;
        this.data = qualities;
        this.item = episode;
    }

    /**
     * Kind 19 stores the CastMediaInfo in item and the History record in data. It runs in the
     * default branch of onClick.
     */
    public StreamSelectionListener(final HistoryDeleteCallback callback, final CastMediaInfo mediaInfo, final History history) {
        this.kind = 19;
        this.target = callback;
        this.item = mediaInfo;
        this.data = history;
    }

    /**
     * The dialog calls this with the index of the tapped row. Every branch reads that index from
     * its stored list without a range check, so the list given at construction must match the rows
     * the dialog shows. Most branches return after one action.
     */
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int position) {
        // The kind code decides both how target, item and data are cast and which flow runs. A
        // kind whose fields hold other types fails at the first cast.
        switch (this.kind) {
            case 0: {
                final QualitySelectionCallback episodeHandler = (QualitySelectionCallback) this.target;
                final LatestEpisodes episodes = (LatestEpisodes) this.item;
                final ArrayList qualities = (ArrayList) this.data;
                // Gets the current session from the shared CastContext using the owner's context.
                // A null session or a false c() result leads to local playback, and anything else
                // sends the link to castEpisode.
                final Session session = CastContext.e(episodeHandler.owner.outer.context).d().c();
                if ((session == null) || (!session.c())) {
                    // A chooser setting of exactly 1 shows a bottom sheet of player options. Any
                    // other value plays the selected quality in-app without asking.
                    if (episodeHandler.owner.outer.settingsManager.getSettings().getPlayerChooser() == 1) {
                        final Dialog dialog = new Dialog(episodeHandler.owner.outer.context);
                        // Feature 1 is Window.FEATURE_NO_TITLE, which Android only accepts before
                        // setContentView, so these two calls must stay in this order.
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.dialog_bottom_stream);
                        // With cancelable off, back presses and outside taps leave the sheet open,
                        // and it closes only through code such as the bt_close listener.
                        dialog.setCancelable(false);
                        // A ColorDrawable of 0 is fully transparent, so the window background does
                        // not show behind the layout's own shape.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        // Copying the window's current attributes first means only gravity, width
                        // and height differ when the copy is applied after show.
                        layoutParams.copyFrom(dialog.getWindow().getAttributes());
                        // 80 is Gravity.BOTTOM, so the sheet is anchored to the bottom edge of the
                        // screen.
                        layoutParams.gravity = 80;
                        // -1 is MATCH_PARENT for both width and height, so the sheet fills the
                        // window.
                        layoutParams.width = -1;
                        layoutParams.height = -1;
                        ((LinearLayout) dialog.findViewById(R.id.vlc)).setOnClickListener(new QualityOptionClickListener(episodeHandler, qualities, position, episodes, dialog, 0));
                        ((LinearLayout) dialog.findViewById(R.id.mxPlayer)).setOnClickListener(new QualityOptionClickListener(episodeHandler, qualities, position, episodes, dialog, 1));
                        ((LinearLayout) dialog.findViewById(R.id.webCast)).setOnClickListener(new QualityOptionClickListener(episodeHandler, qualities, position, episodes, dialog, 2));
                        ((LinearLayout) dialog.findViewById(R.id.easyplexPlayer)).setOnClickListener(new QualityOptionClickListener(episodeHandler, episodes, qualities, position, dialog));
                        // The vlc, mxPlayer and webCast rows share one listener class with modes
                        // 0, 1 and 2. The easyplexPlayer row passes episodes before qualities,
                        // which selects that class's other constructor without a mode. Attributes
                        // are applied after show, once the window exists.
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        // bt_close gets a DialogDismissListenerB bound to this dialog. The sheet
                        // is then shown again and its attributes are reapplied.
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog, 12));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        return;
                    }
                    // Without the chooser, the URL of the quality entry at the tapped position
                    // plays through the owner. For example, position 2 plays qualities.get(2).url.
                    AdConfigHolder.AdConfigKeys.playEpisode(episodeHandler.owner, episodes, ((streams.EpisodeItem) qualities.get(position)).url);
                    return;
                }
                // When the session check passes, the same selected URL goes to castEpisode instead
                // of a local player.
                AdConfigHolder.AdConfigKeys.castEpisode(episodeHandler.owner, episodes, ((streams.EpisodeItem) qualities.get(position)).url);
                return;
            }
            case 1: {
                final EpisodeClickObserver episodeHandler = (EpisodeClickObserver) this.target;
                final CastMediaInfo mediaInfo = (CastMediaInfo) this.data;
                final LatestEpisodes episodes = (LatestEpisodes) this.item;
                // Every lookup in this branch reads the video at the tapped position from the
                // first episode's video list, so an empty episode list or a position past the
                // video list throws. A non-empty header is stored in the static
                // AppSettings.header, and a null or empty one clears the field, so a header from
                // an earlier choice never carries over.
                if ((((MediaSource) ((EpisodeItem) mediaInfo.getEpisodes().get(0)).getVideos().get(position)).getHeader() != null) && (!((MediaSource) ((EpisodeItem) mediaInfo.getEpisodes().get(0)).getVideos().get(position)).getHeader().isEmpty())) {
                    AppSettings.header = ((MediaSource) ((EpisodeItem) mediaInfo.getEpisodes().get(0)).getVideos().get(position)).getHeader();
                } else {
                    AppSettings.header = null;
                }
                // A missing or empty user agent falls back to AppSettings.defaultAgent, so the
                // static field always holds a value after this step.
                if ((((MediaSource) ((EpisodeItem) mediaInfo.getEpisodes().get(0)).getVideos().get(position)).getUserAgent() != null) && (!((MediaSource) ((EpisodeItem) mediaInfo.getEpisodes().get(0)).getVideos().get(position)).getUserAgent().isEmpty())) {
                    AppSettings.userAgent = ((MediaSource) ((EpisodeItem) mediaInfo.getEpisodes().get(0)).getVideos().get(position)).getUserAgent();
                } else {
                    AppSettings.userAgent = AppSettings.defaultAgent;
                }
                // Each genre overwrites mediaGenre, so the last genre's name is kept. For genres
                // [Action, Drama] it ends as Drama, and an empty list leaves the earlier value in
                // place.
                for (final Genre genre : episodes.getGenres()) {
                    episodeHandler.holder.outer.mediaGenre = genre.getName();
                }
                // A source with embed equal to 1 opens EmbedActivity, passing the raw link as the
                // "link" extra, and skips the header-aware players, the cast check and the
                // chooser.
                if (((MediaSource) ((EpisodeItem) mediaInfo.getEpisodes().get(0)).getVideos().get(position)).getEmbed() == 1) {
                    final Intent intent = new Intent(episodeHandler.holder.outer.context, EmbedActivity.class);
                    intent.putExtra("link", ((MediaSource) ((EpisodeItem) mediaInfo.getEpisodes().get(0)).getVideos().get(position)).getLink());
                    episodeHandler.holder.outer.context.startActivity(intent);
                    return;
                }
                // A source with supportedHosts equal to 1 is resolved before playing. A new
                // MediaQualityLoader on the holder's context loads the link and hands its result
                // to a QualitySelectionCallback bound to the same holder and episodes.
                if (((MediaSource) ((EpisodeItem) mediaInfo.getEpisodes().get(0)).getVideos().get(position)).getSupportedHosts() == 1) {
                    final AdConfigHolder.AdConfigKeys mediaHandler = episodeHandler.holder;
                    final String link = ((MediaSource) ((EpisodeItem) mediaInfo.getEpisodes().get(0)).getVideos().get(position)).getLink();
                    final MediaQualityLoader loader = new MediaQualityLoader(mediaHandler.outer.context);
                    // The callback is assigned before load is called, so it is already in place
                    // when loading starts.
                    loader.callback = new QualitySelectionCallback(mediaHandler, episodes);
                    loader.load(link);
                    return;
                }
                // Only sources that are neither embeds nor supported hosts reach this session
                // lookup, so this branch never casts embed or resolvable links directly.
                final Session session = CastContext.e(episodeHandler.holder.outer.context).d().c();
                if ((session == null) || (!session.c())) {
                    // Same bottom sheet as kind 0. Its rows use QualityOptionClickListener2, which
                    // receives the whole CastMediaInfo and position instead of a quality list.
                    if (episodeHandler.holder.outer.settingsManager.getSettings().getPlayerChooser() == 1) {
                        final Dialog dialog = new Dialog(episodeHandler.holder.outer.context);
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.dialog_bottom_stream);
                        dialog.setCancelable(false);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        layoutParams.copyFrom(dialog.getWindow().getAttributes());
                        layoutParams.gravity = 80;
                        layoutParams.width = -1;
                        layoutParams.height = -1;
                        ((LinearLayout) dialog.findViewById(R.id.vlc)).setOnClickListener(new QualityOptionClickListener2(episodeHandler, mediaInfo, position, episodes, dialog, 0));
                        ((LinearLayout) dialog.findViewById(R.id.mxPlayer)).setOnClickListener(new QualityOptionClickListener2(episodeHandler, mediaInfo, position, episodes, dialog, 1));
                        ((LinearLayout) dialog.findViewById(R.id.webCast)).setOnClickListener(new QualityOptionClickListener2(episodeHandler, mediaInfo, position, episodes, dialog, 2));
                        ((LinearLayout) dialog.findViewById(R.id.easyplexPlayer)).setOnClickListener(new QualityOptionClickListener2(episodeHandler, episodes, mediaInfo, position, dialog));
                        // The easyplexPlayer row passes episodes before mediaInfo to select the
                        // constructor without a mode, while vlc, mxPlayer and webCast use modes 0,
                        // 1 and 2.
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog, 14));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        return;
                    }
                    // With no chooser, the chosen source's raw link plays through the AdConfigKeys
                    // helper on the holder.
                    AdConfigHolder.AdConfigKeys.playEpisode(episodeHandler.holder, episodes, ((MediaSource) ((EpisodeItem) mediaInfo.getEpisodes().get(0)).getVideos().get(position)).getLink());
                    return;
                }
                // When the session check passes, the raw link goes to castEpisode. Header and user
                // agent were already set above for either path.
                AdConfigHolder.AdConfigKeys.castEpisode(episodeHandler.holder, episodes, ((MediaSource) ((EpisodeItem) mediaInfo.getEpisodes().get(0)).getVideos().get(position)).getLink());
                return;
            }
            case 2: {
                final EmbedLinkHandler episodeHandler = (EmbedLinkHandler) this.target;
                final LatestEpisodes episodes = (LatestEpisodes) this.item;
                final CastMediaInfo mediaInfo = (CastMediaInfo) this.data;
                // Each genre overwrites the fragment's genreName, so the last one wins, and an
                // empty genre list leaves the field as it was.
                for (final Genre genre : episodes.getGenres()) {
                    episodeHandler.parent.fragment.genreName = genre.getName();
                }
                // Embed sources open EmbedActivity from the fragment's context with the link as
                // the "link" extra, and nothing else runs.
                if (((MediaSource) ((EpisodeItem) mediaInfo.getEpisodes().get(0)).getVideos().get(position)).getEmbed() == 1) {
                    final Intent intent = new Intent(episodeHandler.parent.fragment.context, EmbedActivity.class);
                    intent.putExtra("link", ((MediaSource) ((EpisodeItem) mediaInfo.getEpisodes().get(0)).getVideos().get(position)).getLink());
                    episodeHandler.parent.fragment.context.startActivity(intent);
                    return;
                }
                // Unlike kind 1, this branch sets no header or user agent and has no cast or
                // chooser check. The home section holder handles both remaining source types.
                if (((MediaSource) ((EpisodeItem) mediaInfo.getEpisodes().get(0)).getVideos().get(position)).getSupportedHosts() == 1) {
                    // The resolvable path hands the presenter the chosen link to resolve.
                    HomeFragment.HomeSectionHolder.resolveEpisode(episodeHandler.parent, episodes, ((MediaSource) ((EpisodeItem) mediaInfo.getEpisodes().get(0)).getVideos().get(position)).getLink());
                    return;
                }
                // Sources that are neither embeds nor supported hosts go straight to playEpisode
                // with their raw link.
                HomeFragment.HomeSectionHolder.playEpisode(episodeHandler.parent, episodes, ((MediaSource) ((EpisodeItem) mediaInfo.getEpisodes().get(0)).getVideos().get(position)).getLink());
                return;
            }
            case 3: {
                final EpisodeHandlerD episodeHandler = (EpisodeHandlerD) this.target;
                final ArrayList qualities = (ArrayList) this.data;
                final LatestEpisodes episodes = (LatestEpisodes) this.item;
                // No cast session is consulted here. A chooser value of 1 shows the sheet, and any
                // other value plays directly.
                if (episodeHandler.presenter.fragment.settingsManager.getSettings().getPlayerChooser() == 1) {
                    final Dialog dialog = new Dialog(episodeHandler.presenter.fragment.context);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_bottom_stream);
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    ((LinearLayout) dialog.findViewById(R.id.vlc)).setOnClickListener(new DialogClickListenerC(episodeHandler, qualities, position, episodes, dialog, 0));
                    ((LinearLayout) dialog.findViewById(R.id.mxPlayer)).setOnClickListener(new DialogClickListenerC(episodeHandler, qualities, position, episodes, dialog, 1));
                    ((LinearLayout) dialog.findViewById(R.id.webCast)).setOnClickListener(new DialogClickListenerC(episodeHandler, qualities, position, episodes, dialog, 2));
                    ((LinearLayout) dialog.findViewById(R.id.easyplexPlayer)).setOnClickListener(new DialogClickListenerC(episodeHandler, episodes, qualities, position, dialog));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                    // Apart from the listener class and DialogDismissListenerB's second argument,
                    // the sheet setup matches kind 0 step for step.
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog, 17));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                    return;
                }
                // Direct play passes the selected quality URL and a trailing 0 to the presenter's
                // playEpisode.
                episodeHandler.presenter.playEpisode(episodes, ((streams.EpisodeItem) qualities.get(position)).url, 0);
                return;
            }
            case 4: {
                final EpisodeHandlerE episodeHandler = (EpisodeHandlerE) this.target;
                final ArrayList qualities = (ArrayList) this.data;
                final LatestEpisodes episodes = (LatestEpisodes) this.item;
                // Same flow as kind 3. Only the handler type and the DialogClickListenerB row
                // listeners differ.
                if (episodeHandler.presenter.fragment.settingsManager.getSettings().getPlayerChooser() == 1) {
                    final Dialog dialog = new Dialog(episodeHandler.presenter.fragment.context);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_bottom_stream);
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    ((LinearLayout) dialog.findViewById(R.id.vlc)).setOnClickListener(new DialogClickListenerB(episodeHandler, qualities, position, episodes, dialog, 0));
                    ((LinearLayout) dialog.findViewById(R.id.mxPlayer)).setOnClickListener(new DialogClickListenerB(episodeHandler, qualities, position, episodes, dialog, 1));
                    ((LinearLayout) dialog.findViewById(R.id.webCast)).setOnClickListener(new DialogClickListenerB(episodeHandler, qualities, position, episodes, dialog, 2));
                    ((LinearLayout) dialog.findViewById(R.id.easyplexPlayer)).setOnClickListener(new DialogClickListenerB(episodeHandler, episodes, qualities, position, dialog));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog, 18));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                    return;
                }
                // Without the chooser, the selected URL plays through the presenter with the same
                // trailing 0 as kind 3.
                episodeHandler.presenter.playEpisode(episodes, ((streams.EpisodeItem) qualities.get(position)).url, 0);
                return;
            }
            case 5: {
                final QualityListCallback episodeHandler = (QualityListCallback) this.target;
                final LatestEpisodes episodes = (LatestEpisodes) this.item;
                final ArrayList qualities = (ArrayList) this.data;
                // The session is kept typed as CastSession because startCasting takes it as an
                // argument when the check passes.
                final CastSession castSession = CastContext.e(episodeHandler.parent.fragment.context).d().c();
                if ((castSession == null) || (!castSession.c())) {
                    // Local path: the chooser sheet when the setting is 1, otherwise the parent's
                    // playEpisode with the selected URL.
                    if (episodeHandler.parent.fragment.settingsManager.getSettings().getPlayerChooser() == 1) {
                        final Dialog dialog = new Dialog(episodeHandler.parent.fragment.context);
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.dialog_bottom_stream);
                        dialog.setCancelable(false);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        layoutParams.copyFrom(dialog.getWindow().getAttributes());
                        layoutParams.gravity = 80;
                        layoutParams.width = -1;
                        layoutParams.height = -1;
                        ((LinearLayout) dialog.findViewById(R.id.vlc)).setOnClickListener(new DialogOptionClickListener2(episodeHandler, qualities, position, episodes, dialog, 0));
                        ((LinearLayout) dialog.findViewById(R.id.mxPlayer)).setOnClickListener(new DialogOptionClickListener2(episodeHandler, qualities, position, episodes, dialog, 1));
                        ((LinearLayout) dialog.findViewById(R.id.webCast)).setOnClickListener(new DialogOptionClickListener2(episodeHandler, qualities, position, episodes, dialog, 2));
                        ((LinearLayout) dialog.findViewById(R.id.easyplexPlayer)).setOnClickListener(new DialogOptionClickListener2(episodeHandler, episodes, qualities, position, dialog));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog, 26));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        return;
                    }
                    // The trailing 0 matches the calls in kinds 3 and 4 on the same kind of
                    // presenter method.
                    episodeHandler.parent.playEpisode(episodes, ((streams.EpisodeItem) qualities.get(position)).url, 0);
                    return;
                }
                // startCasting receives the parent, episodes, the live session and the selected
                // URL, in that order.
                EpisodeListFragment.EpisodeListPresenter.startCasting(episodeHandler.parent, episodes, castSession, ((streams.EpisodeItem) qualities.get(position)).url);
                return;
            }
            case 6: {
                final ListActionHandler listActionHandler = (ListActionHandler) this.target;
                final EpisodeData episode = (EpisodeData) this.item;
                final ArrayList qualities = (ArrayList) this.data;
                // Kind 6 calls a static playVideo on ListActionLauncher.ViewHolder, passing the
                // holder explicitly along with the episode and selected URL.
                ListActionLauncher.ViewHolder.playVideo(listActionHandler.holder, episode, ((streams.EpisodeItem) qualities.get(position)).url);
                return;
            }
            case 7: {
                final ListActionHandlerB listActionHandler = (ListActionHandlerB) this.target;
                final EpisodeData episode = (EpisodeData) this.item;
                final ArrayList qualities = (ArrayList) this.data;
                // Kind 7 reaches the same kind of action through an instance playVideo on the
                // handler's holder.
                listActionHandler.holder.playVideo(episode, ((streams.EpisodeItem) qualities.get(position)).url);
                return;
            }
            case 8: {
                final EasyPlexPlayerHandler playerHandler = (EasyPlexPlayerHandler) this.target;
                final ArrayList qualities = (ArrayList) this.data;
                final EpisodeData episode = (EpisodeData) this.item;
                // The adapter's context must be an EasyPlexMainPlayer whose controller is a
                // PlayerState. The mediaModel currently held there is the template for the rebuilt
                // model.
                final MediaModel m = ((PlayerState) ((EasyPlexMainPlayer) playerHandler.owner.adapter.context).getController()).mediaModel;
                // Copies every field of the playing model but swaps in three values: the episode's
                // server, the selected quality URL and the episode's HLS flag. Title, subtitles,
                // position and intro markers therefore carry over to the new stream.
                final MediaModel mediaModel = MediaModel.create(m.id, m.tmdbId, episode.getServer(), m.type, m.title, ((streams.EpisodeItem) qualities.get(position)).url, m.posterPath, m.subtitleUrl, m.episodeNumber, m.seasonNumber, m.currentEpisodeId, m.seasonId, m.episodeName, m.currentSeason, m.position, m.episodeId, m.premium, episode.getHls(), m.subtitle, m.backdropPath, m.externalId, m.introStart, m.introEnd, m.genre, m.linkType, m.voteAverage);
                // The adapter's selectedItem is set to the new model before playback starts, so
                // both refer to the same instance.
                playerHandler.owner.adapter.selectedItem = mediaModel;
                ((EasyPlexMainPlayer) playerHandler.owner.adapter.context).startPlayback(mediaModel);
                ((EasyPlexMainPlayer) playerHandler.owner.adapter.player).setMediaChanged(true);
                // After startPlayback, the player is flagged with setMediaChanged(true).
                return;
            }
            case 9: {
                final AnimeListPresenter playerHandler = (AnimeListPresenter) this.target;
                final ArrayList qualities = (ArrayList) this.data;
                final EpisodeData episode = (EpisodeData) this.item;
                // Same rebuild as kind 8, reached through holder.adapter instead of owner.adapter.
                final MediaModel m = ((PlayerState) ((EasyPlexMainPlayer) playerHandler.holder.adapter.context).getController()).mediaModel;
                final MediaModel mediaModel = MediaModel.create(m.id, m.tmdbId, episode.getServer(), m.type, m.title, ((streams.EpisodeItem) qualities.get(position)).url, m.posterPath, m.subtitleUrl, m.episodeNumber, m.seasonNumber, m.currentEpisodeId, m.seasonId, m.episodeName, m.currentSeason, m.position, m.episodeId, m.premium, episode.getHls(), m.subtitle, m.backdropPath, m.externalId, m.introStart, m.introEnd, m.genre, m.linkType, m.voteAverage);
                // Kind 9 stores the new model in the adapter's mediaModel field and flags the
                // adapter's host, not its player.
                playerHandler.holder.adapter.mediaModel = mediaModel;
                ((EasyPlexMainPlayer) playerHandler.holder.adapter.context).startPlayback(mediaModel);
                ((EasyPlexMainPlayer) playerHandler.holder.adapter.host).setMediaChanged(true);
                return;
            }
            case 10: {
                final EasyPlexPlayerHandlerC playerHandler = (EasyPlexPlayerHandlerC) this.target;
                final ArrayList qualities = (ArrayList) this.data;
                final EpisodeData episode = (EpisodeData) this.item;
                final MediaModel m = ((PlayerState) ((EasyPlexMainPlayer) playerHandler.owner.adapter.context).getController()).mediaModel;
                // Unlike kinds 8 and 9, only id, type, title and the episode and season numbers
                // are copied. Every other reference is null, and the two intro values and the vote
                // average are 0, so subtitle, poster, backdrop and intro data are not carried to
                // the new model.
                final MediaModel mediaModel = MediaModel.create(m.id, null, episode.getServer(), m.type, m.title, ((streams.EpisodeItem) qualities.get(position)).url, null, null, m.episodeNumber, m.seasonNumber, null, null, null, null, null, null, null, episode.getHls(), null, null, null, 0, 0, null, null, 0.0F);
                // The rebuilt model is kept in the adapter's linkBuilder field before playback
                // restarts on the player context.
                playerHandler.owner.adapter.linkBuilder = mediaModel;
                ((EasyPlexMainPlayer) playerHandler.owner.adapter.context).startPlayback(mediaModel);
                ((EasyPlexMainPlayer) playerHandler.owner.adapter.host).setMediaChanged(true);
                return;
            }
            case 11: {
                final SpeedHandler speedHandler = (SpeedHandler) this.target;
                final ArrayList speeds = (ArrayList) this.data;
                final ArrayList labels = (ArrayList) this.item;
                // The current parameters are read only to keep the pitch. For example, with speeds
                // [0.5, 1.0, 1.5] and position 2, playback becomes 1.5 at the existing pitch.
                final PlaybackParameters playbackParameters = speedHandler.player.getPlaybackParameters();
                speedHandler.player.setPlaybackParameters(new PlaybackParameters(((Float) speeds.get(position)).floatValue(), playbackParameters.pitch));
                // The handler's context must be an EasyPlexMainPlayer whose controller is a
                // PlayerState, because its speedLabel observable field is updated below.
                final PlayerViewModel2 viewModel = ((EasyPlexMainPlayer) speedHandler.context).getController();
                // Builds the text from the label at the same index. A label "1.5x" at position 2
                // gives "Speed (1.5x)".
                final String speedLabel = "Speed (" + (String) labels.get(position) + ")";
                final ObservableField<String> speedText = ((PlayerState) viewModel).speedLabel;
                // The set followed by notifyChange pushes the new text to anything observing the
                // field.
                if (speedLabel != speedText.get()) {
                    speedText.set(speedLabel);
                    speedText.notifyChange();
                }
                // This is the only branch that dismisses the list dialog itself. Every other
                // branch leaves that to the dialog or to the code it calls.
                dialogInterface.dismiss();
                return;
            }
            case 12: {
                final ActivityCounter counter = (ActivityCounter) this.target;
                final Media media = (Media) this.item;
                final Session session = (CastSession) this.data;
                int count = ActivityCounter.count;
                // Embed sources are checked before the session, so an embed opens through
                // openEmbed even while a session is active.
                if (((EpisodeData) media.getVideos().get(position)).getEmbed() == 1) {
                    counter.openEmbed(((EpisodeData) media.getVideos().get(position)).getLink());
                    return;
                }
                // Uses the session captured at construction. A null session or a false c() result
                // falls through to the chooser and local play.
                if ((session != null) && (session.c())) {
                    counter.castVideo(media, ((EpisodeData) media.getVideos().get(position)).getLink());
                    return;
                }
                // A chooser value of 1 delegates the sheet to showPlayerDialog with the link,
                // server and the whole EpisodeData of the selection.
                if (counter.owner.settingsManager.getSettings().getPlayerChooser() == 1) {
                    counter.showPlayerDialog(media, ((EpisodeData) media.getVideos().get(position)).getLink(), ((EpisodeData) media.getVideos().get(position)).getServer(), (EpisodeData) media.getVideos().get(position));
                    return;
                }
                // Without the chooser, the player opens through DrawableUtil.openPlayer, which
                // needs counter.owner.context to be an Activity or the cast throws.
                DrawableUtil.openPlayer((android.app.Activity) counter.owner.context, media, ((EpisodeData) media.getVideos().get(position)).getLink(), ((EpisodeData) media.getVideos().get(position)).getServer(), null, (EpisodeData) media.getVideos().get(position));
                return;
            }
            case 13: {
                final CastQualityCallback castQualityCallback = (CastQualityCallback) this.target;
                final Media media = (Media) this.item;
                final ArrayList qualities = (ArrayList) this.data;
                // Looks up the session on each tap from the parent owner's context, unlike kind
                // 12, which stores one.
                final Session session = CastContext.e(castQualityCallback.parent.owner.context).d().c();
                if ((session == null) || (!session.c())) {
                    // A chooser value of 1 shows the sheet with MediaDialogClickListenerA rows,
                    // using modes 0 to 2 and a mode-less easyplexPlayer row.
                    if (castQualityCallback.parent.owner.settingsManager.getSettings().getPlayerChooser() == 1) {
                        final Dialog dialog = new Dialog(castQualityCallback.parent.owner.context);
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.dialog_bottom_stream);
                        dialog.setCancelable(false);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        layoutParams.copyFrom(dialog.getWindow().getAttributes());
                        layoutParams.gravity = 80;
                        layoutParams.width = -1;
                        layoutParams.height = -1;
                        ((LinearLayout) dialog.findViewById(R.id.vlc)).setOnClickListener(new MediaDialogClickListenerA(castQualityCallback, qualities, position, media, dialog, 0));
                        ((LinearLayout) dialog.findViewById(R.id.mxPlayer)).setOnClickListener(new MediaDialogClickListenerA(castQualityCallback, qualities, position, media, dialog, 1));
                        ((LinearLayout) dialog.findViewById(R.id.webCast)).setOnClickListener(new MediaDialogClickListenerA(castQualityCallback, qualities, position, media, dialog, 2));
                        ((LinearLayout) dialog.findViewById(R.id.easyplexPlayer)).setOnClickListener(new MediaDialogClickListenerA(castQualityCallback, media, qualities, position, dialog));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        // bt_close is wired with DialogDismissListenerB, then the sheet is shown
                        // again and its attributes are reapplied.
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog, 7));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        return;
                    }
                    // Local play passes the media's own id along with the selected URL to
                    // startPlayer.
                    castQualityCallback.parent.startPlayer(media, ((streams.EpisodeItem) qualities.get(position)).url, media.getId());
                    return;
                }
                // When the session check passes, castMedia receives the media and the selected
                // URL.
                castQualityCallback.parent.castMedia(media, ((streams.EpisodeItem) qualities.get(position)).url);
                return;
            }
            case 14: {
                final ActivityCounter.ClickB click = (ActivityCounter.ClickB) this.target;
                final Media media = (Media) this.item;
                final ArrayList qualities = (ArrayList) this.data;
                // Same flow as kind 13 through ClickB's parent, with CastQualityOptionListener
                // rows on the sheet.
                final Session session = CastContext.e(click.parent.owner.context).d().c();
                if ((session == null) || (!session.c())) {
                    if (click.parent.owner.settingsManager.getSettings().getPlayerChooser() == 1) {
                        final Dialog dialog = new Dialog(click.parent.owner.context);
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.dialog_bottom_stream);
                        dialog.setCancelable(false);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        layoutParams.copyFrom(dialog.getWindow().getAttributes());
                        layoutParams.gravity = 80;
                        layoutParams.width = -1;
                        layoutParams.height = -1;
                        ((LinearLayout) dialog.findViewById(R.id.vlc)).setOnClickListener(new CastQualityOptionListener(click, qualities, position, media, dialog, 0));
                        ((LinearLayout) dialog.findViewById(R.id.mxPlayer)).setOnClickListener(new CastQualityOptionListener(click, qualities, position, media, dialog, 1));
                        ((LinearLayout) dialog.findViewById(R.id.webCast)).setOnClickListener(new CastQualityOptionListener(click, qualities, position, media, dialog, 2));
                        ((LinearLayout) dialog.findViewById(R.id.easyplexPlayer)).setOnClickListener(new CastQualityOptionListener(click, media, qualities, position, dialog));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog, 8));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        return;
                    }
                    // Without the chooser, startPlayer receives the media, the selected URL and
                    // the media id.
                    click.parent.startPlayer(media, ((streams.EpisodeItem) qualities.get(position)).url, media.getId());
                    return;
                }
                click.parent.castMedia(media, ((streams.EpisodeItem) qualities.get(position)).url);
                return;
            }
            case 15: {
                final QualityPickerCallback qualityPickerCallback = (QualityPickerCallback) this.target;
                final Media media = (Media) this.item;
                final ArrayList qualities = (ArrayList) this.data;
                // Same flow as kind 13, except local play calls startStream and the rows use
                // QualityOptionListener.
                final Session session = CastContext.e(qualityPickerCallback.parent.owner.context).d().c();
                if ((session == null) || (!session.c())) {
                    if (qualityPickerCallback.parent.owner.settingsManager.getSettings().getPlayerChooser() == 1) {
                        final Dialog dialog = new Dialog(qualityPickerCallback.parent.owner.context);
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.dialog_bottom_stream);
                        dialog.setCancelable(false);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        layoutParams.copyFrom(dialog.getWindow().getAttributes());
                        layoutParams.gravity = 80;
                        layoutParams.width = -1;
                        layoutParams.height = -1;
                        ((LinearLayout) dialog.findViewById(R.id.vlc)).setOnClickListener(new QualityOptionListener(qualityPickerCallback, qualities, position, media, dialog, 0));
                        ((LinearLayout) dialog.findViewById(R.id.mxPlayer)).setOnClickListener(new QualityOptionListener(qualityPickerCallback, qualities, position, media, dialog, 1));
                        ((LinearLayout) dialog.findViewById(R.id.webCast)).setOnClickListener(new QualityOptionListener(qualityPickerCallback, qualities, position, media, dialog, 2));
                        ((LinearLayout) dialog.findViewById(R.id.easyplexPlayer)).setOnClickListener(new QualityOptionListener(qualityPickerCallback, media, qualities, position, dialog));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog, 9));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        return;
                    }
                    // startStream receives the media, the selected URL and the media id.
                    qualityPickerCallback.parent.startStream(media, ((streams.EpisodeItem) qualities.get(position)).url, media.getId());
                    return;
                }
                qualityPickerCallback.parent.castMedia(media, ((streams.EpisodeItem) qualities.get(position)).url);
                return;
            }
            case 16: {
                final ActivityCounter.ClickC click = (ActivityCounter.ClickC) this.target;
                final Media media = (Media) this.item;
                final ArrayList qualities = (ArrayList) this.data;
                final Session session = CastContext.e(click.parent.owner.context).d().c();
                // The session is tested before the chooser setting, so an active session always
                // casts, whatever the chooser setting is.
                if ((session != null) && (session.c())) {
                    click.parent.castMedia(media, ((streams.EpisodeItem) qualities.get(position)).url);
                } else if (click.parent.owner.settingsManager.getSettings().getPlayerChooser() == 1) {
                    final Dialog dialog = new Dialog(click.parent.owner.context);
                    final WindowManager.LayoutParams layoutParams = com.google.android.exoplayer2.ui.i_2.a(0, com.google.android.exoplayer2.ui.h_2.a(dialog, 1, R.layout.dialog_bottom_stream, false));
                    com.google.android.exoplayer2.ui.m_2.a(dialog, layoutParams);
                    // Gravity 80 (bottom) and MATCH_PARENT sizing match the sheets in the other
                    // branches.
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    final LinearLayout linearLayout1 = dialog.findViewById(R.id.vlc);
                    final LinearLayout linearLayout2 = dialog.findViewById(R.id.mxPlayer);
                    final LinearLayout linearLayout3 = dialog.findViewById(R.id.easyplexPlayer);
                    final LinearLayout linearLayout4 = dialog.findViewById(R.id.webCast);
                    // In this sheet the vlc row gets an AdWatchClickListener that takes no quality
                    // list. mxPlayer and webCast share StreamOptionListener with modes 0 and 1,
                    // and easyplexPlayer uses the mode-less constructor.
                    linearLayout1.setOnClickListener(new AdWatchClickListener(click, media, position, dialog));
                    linearLayout2.setOnClickListener(new StreamOptionListener(click, qualities, position, media, dialog, 0));
                    linearLayout4.setOnClickListener(new StreamOptionListener(click, qualities, position, media, dialog, 1));
                    linearLayout3.setOnClickListener(new StreamOptionListener(click, media, qualities, position, dialog));
                    // The sheet is shown and sized before bt_close is wired through
                    // DialogAnimatorB.showDialog, which receives the close view and these layout
                    // parameters.
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                    DialogAnimatorB.showDialog(dialog, 10, dialog.findViewById(R.id.bt_close), layoutParams);
                } else if ((session != null) && (session.c())) {
                    click.parent.castMedia(media, ((streams.EpisodeItem) qualities.get(position)).url);
                } else {
                    // With no session and no chooser, startStream plays the selected URL with the
                    // media id.
                    click.parent.startStream(media, ((streams.EpisodeItem) qualities.get(position)).url, media.getId());
                }
                return;
            }
            case 17: {
                final DownloadHandler downloadHandler = (DownloadHandler) this.target;
                final List sources = (List) this.item;
                final EpisodeItem episodeItem = (EpisodeItem) this.data;
                // Embed sources cannot be downloaded. The user sees the about_no_stream_download
                // string as a toast, and the method returns.
                if (((MediaSource) sources.get(position)).getEmbed() == 1) {
                    final Context context = downloadHandler.context;
                    MessageHelper.showToast(context, context.getString(R.string.about_no_stream_download));
                    return;
                }
                // Both download modes run the same three checks: external, supported host, then
                // direct. They differ only in the resolver callback class and in whether download
                // or downloadDirect receives the final link.
                if (downloadHandler.settingsManager.getSettings().getDownloadMode() == 1) {
                    if (((MediaSource) sources.get(position)).getExternal() == 1) {
                        // A source with external equal to 1 is handed to whichever app handles
                        // ACTION_VIEW for the link's URI, and nothing is downloaded in-app.
                        downloadHandler.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((MediaSource) sources.get(position)).getLink())));
                        return;
                    }
                    if (((MediaSource) sources.get(position)).getSupportedHosts() == 1) {
                        // A fresh loader replaces any earlier one stored on the handler before the
                        // static resolver key and user agent are set.
                        downloadHandler.qualityLoader = new MediaQualityLoader(downloadHandler.context);
                        // The static resolver key is set only when the settings hold a key and the
                        // p_2 check returns false. Otherwise MediaQualityLoader.resolverKey keeps
                        // whatever value it already had.
                        if (downloadHandler.settingsManager.getSettings().getResolverKey() != null && !com.google.android.exoplayer2.ui.p_2.a(downloadHandler.settingsManager)) {
                            final MediaQualityLoader loader = downloadHandler.qualityLoader;
                            MediaQualityLoader.resolverKey = com.google.android.exoplayer2.ui.k_2.a(downloadHandler.settingsManager, loader);
                        }
                        // userAgent is a static on MediaQualityLoader, shared by every loader, so
                        // it is reset to the default on each resolve rather than left from an
                        // earlier call.
                        MediaQualityLoader.userAgent = AppSettings.defaultAgent;
                        final MediaQualityLoader loader = downloadHandler.qualityLoader;
                        // DownloadClickListenerA receives the episode, the whole source list and
                        // the tapped position. The callback is set before load starts.
                        loader.callback = new DownloadClickListenerA(downloadHandler, episodeItem, sources, position);
                        loader.load(((MediaSource) sources.get(position)).getLink());
                        return;
                    }
                    // A source that is neither external nor a supported host goes straight to
                    // download with its link and the MediaSource itself.
                    downloadHandler.download(episodeItem, ((MediaSource) sources.get(position)).getLink(), (MediaSource) sources.get(position));
                    return;
                }
                // Second download mode: the same external check as the first mode, opening the
                // link through ACTION_VIEW.
                if (((MediaSource) sources.get(position)).getExternal() == 1) {
                    downloadHandler.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((MediaSource) sources.get(position)).getLink())));
                    return;
                }
                if (((MediaSource) sources.get(position)).getSupportedHosts() == 1) {
                    // Resolution repeats the first mode's loader setup step for step.
                    downloadHandler.qualityLoader = new MediaQualityLoader(downloadHandler.context);
                    if (downloadHandler.settingsManager.getSettings().getResolverKey() != null && !com.google.android.exoplayer2.ui.p_2.a(downloadHandler.settingsManager)) {
                        final MediaQualityLoader loader = downloadHandler.qualityLoader;
                        MediaQualityLoader.resolverKey = com.google.android.exoplayer2.ui.k_2.a(downloadHandler.settingsManager, loader);
                    }
                    MediaQualityLoader.userAgent = AppSettings.defaultAgent;
                    final MediaQualityLoader loader = downloadHandler.qualityLoader;
                    // This mode's resolver result goes to DownloadClickListenerB instead of A,
                    // with the same episode, list and position.
                    loader.callback = new DownloadClickListenerB(downloadHandler, episodeItem, sources, position);
                    loader.load(((MediaSource) sources.get(position)).getLink());
                    return;
                }
                // Direct sources in this mode use downloadDirect instead of download.
                downloadHandler.downloadDirect(episodeItem, ((MediaSource) sources.get(position)).getLink(), (MediaSource) sources.get(position));
                return;
            }
            case 18: {
                final EpisodeHandler episodeHandler = (EpisodeHandler) this.target;
                final ArrayList qualities = (ArrayList) this.data;
                final LatestEpisodes episodes = (LatestEpisodes) this.item;
                // No cast check in kind 18. The chooser setting on the handler's activity alone
                // decides between the sheet and direct play.
                if (episodeHandler.activity.settingsManager.getSettings().getPlayerChooser() == 1) {
                    final Dialog dialog = new Dialog(episodeHandler.activity);
                    final WindowManager.LayoutParams layoutParams = com.google.android.exoplayer2.ui.i_2.a(0, com.google.android.exoplayer2.ui.h_2.a(dialog, 1, R.layout.dialog_bottom_stream, false));
                    com.google.android.exoplayer2.ui.m_2.a(dialog, layoutParams);
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    // MATCH_PARENT sizing with bottom gravity, as in every sheet in this method.
                    layoutParams.height = -1;
                    final LinearLayout linearLayout1 = dialog.findViewById(R.id.vlc);
                    final LinearLayout linearLayout2 = dialog.findViewById(R.id.mxPlayer);
                    final LinearLayout linearLayout3 = dialog.findViewById(R.id.easyplexPlayer);
                    final LinearLayout linearLayout4 = dialog.findViewById(R.id.webCast);
                    // vlc, mxPlayer and webCast get EpisodeClickListener with modes 0, 1 and 2,
                    // and easyplexPlayer gets the mode-less constructor that takes episodes first.
                    linearLayout1.setOnClickListener(new EpisodeClickListener(episodeHandler, qualities, position, episodes, dialog, 0));
                    linearLayout2.setOnClickListener(new EpisodeClickListener(episodeHandler, qualities, position, episodes, dialog, 1));
                    linearLayout4.setOnClickListener(new EpisodeClickListener(episodeHandler, qualities, position, episodes, dialog, 2));
                    linearLayout3.setOnClickListener(new EpisodeClickListener(episodeHandler, episodes, qualities, position, dialog));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                    // bt_close is wired through DialogAnimatorB.showDialog after the sheet is
                    // shown and sized.
                    DialogAnimatorB.showDialog(dialog, 22, dialog.findViewById(R.id.bt_close), layoutParams);
                    return;
                }
                // Without the chooser, the activity's playEpisode receives the episodes and the
                // selected URL, with no extra argument, unlike kinds 3 to 5.
                episodeHandler.activity.playEpisode(episodes, ((streams.EpisodeItem) qualities.get(position)).url);
                return;
            }
            default: {
                // Runs for kind 19. The casts throw if target is not a HistoryDeleteCallback or
                // the item and data types differ.
                final HistoryDeleteCallback historyCallback = (HistoryDeleteCallback) this.target;
                final CastMediaInfo mediaInfo = (CastMediaInfo) this.item;
                final History history = (History) this.data;
                // As in kind 1, the static header and user agent are set from the chosen source
                // first, so every later path sees them. A null or empty header clears the field,
                // and a null or empty user agent falls back to the default.
                if ((((MediaSource) ((EpisodeItem) mediaInfo.getEpisodes().get(0)).getVideos().get(position)).getHeader() != null) && (!((MediaSource) ((EpisodeItem) mediaInfo.getEpisodes().get(0)).getVideos().get(position)).getHeader().isEmpty())) {
                    AppSettings.header = ((MediaSource) ((EpisodeItem) mediaInfo.getEpisodes().get(0)).getVideos().get(position)).getHeader();
                } else {
                    AppSettings.header = null;
                }
                if ((((MediaSource) ((EpisodeItem) mediaInfo.getEpisodes().get(0)).getVideos().get(position)).getUserAgent() != null) && (!((MediaSource) ((EpisodeItem) mediaInfo.getEpisodes().get(0)).getVideos().get(position)).getUserAgent().isEmpty())) {
                    AppSettings.userAgent = ((MediaSource) ((EpisodeItem) mediaInfo.getEpisodes().get(0)).getVideos().get(position)).getUserAgent();
                } else {
                    AppSettings.userAgent = AppSettings.defaultAgent;
                }
                // Embed sources open EmbedActivity from the outer owner's context with the raw
                // link under "link".
                if (((MediaSource) ((EpisodeItem) mediaInfo.getEpisodes().get(0)).getVideos().get(position)).getEmbed() == 1) {
                    final Intent intent = new Intent(historyCallback.outer.owner.context, EmbedActivity.class);
                    intent.putExtra("link", ((MediaSource) ((EpisodeItem) mediaInfo.getEpisodes().get(0)).getVideos().get(position)).getLink());
                    historyCallback.outer.owner.context.startActivity(intent);
                } else if (((MediaSource) ((EpisodeItem) mediaInfo.getEpisodes().get(0)).getVideos().get(position)).getSupportedHosts() == 1) {
                    // Resolving stores a new loader on the outer owner, replacing any earlier one,
                    // and fills the static resolver key only when a key exists and the p_2 check
                    // is false.
                    historyCallback.outer.owner.qualityLoader = new MediaQualityLoader(historyCallback.outer.owner.context);
                    if (historyCallback.outer.owner.settingsManager.getSettings().getResolverKey() != null && !com.google.android.exoplayer2.ui.p_2.a(historyCallback.outer.owner.settingsManager)) {
                        final EpisodeListHandler listHandler = historyCallback.outer.owner;
                        final MediaQualityLoader loader = listHandler.qualityLoader;
                        MediaQualityLoader.resolverKey = com.google.android.exoplayer2.ui.k_2.a(listHandler.settingsManager, loader);
                    }
                    // Resets the shared static user agent to the default before loading, as in the
                    // download branch.
                    MediaQualityLoader.userAgent = AppSettings.defaultAgent;
                    final MediaQualityLoader loader = historyCallback.outer.owner.qualityLoader;
                    // HistoryQualityCallback receives the callback, media info, history record and
                    // position, and is assigned before load is called.
                    loader.callback = new HistoryQualityCallback(historyCallback, mediaInfo, history, position);
                    loader.load(((MediaSource) ((EpisodeItem) mediaInfo.getEpisodes().get(0)).getVideos().get(position)).getLink());
                } else if (historyCallback.outer.owner.settingsManager.getSettings().getPlayerChooser() == 1) {
                    // Reached only by direct sources when the chooser is 1. This branch has no
                    // cast check at any point.
                    final Dialog dialog = new Dialog(historyCallback.outer.owner.context);
                    final WindowManager.LayoutParams layoutParams = com.google.android.exoplayer2.ui.i_2.a(0, com.google.android.exoplayer2.ui.h_2.a(dialog, 1, R.layout.dialog_bottom_stream, false));
                    com.google.android.exoplayer2.ui.m_2.a(dialog, layoutParams);
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    final LinearLayout linearLayout1 = dialog.findViewById(R.id.vlc);
                    final LinearLayout linearLayout2 = dialog.findViewById(R.id.mxPlayer);
                    final LinearLayout linearLayout3 = dialog.findViewById(R.id.easyplexPlayer);
                    ((LinearLayout) dialog.findViewById(R.id.webCast)).setOnClickListener(new HistoryWebCastListener(historyCallback, mediaInfo, position));
                    // The webCast row gets a HistoryWebCastListener without the dialog, vlc and
                    // mxPlayer get modes 0 and 1, and easyplexPlayer gets a listener that also
                    // carries the history record.
                    linearLayout1.setOnClickListener(new EpisodeClickListenerA(historyCallback, mediaInfo, position, dialog, 0));
                    linearLayout2.setOnClickListener(new EpisodeClickListenerA(historyCallback, mediaInfo, position, dialog, 1));
                    linearLayout3.setOnClickListener(new HistoryEasyPlexListener(historyCallback, mediaInfo, history, position, dialog));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                    // bt_close is wired through DialogAnimatorB.showDialog once the sheet is
                    // visible and sized.
                    DialogAnimatorB.showDialog(dialog, 22, dialog.findViewById(R.id.bt_close), layoutParams);
                } else {
                    // With no chooser, the static playEpisode on RequestCodes receives the outer
                    // handler, media info, history, position and the chosen link.
                    EpisodeListHandler.RequestCodes.playEpisode(historyCallback.outer, mediaInfo, history, position, ((MediaSource) ((EpisodeItem) mediaInfo.getEpisodes().get(0)).getVideos().get(position)).getLink());
                }
            }
        }
    }
}
