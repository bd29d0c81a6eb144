/*
 * Routes a choice from a list dialog to one of fifteen handlers. Each constructor fixes kind to a
 * value from 0 to 14 and stores its arguments in owner, extra, data and position, and onClick
 * switches on kind with i as the tapped row. Kinds 0, 1, 4, 8 and 12 read flags on the chosen
 * MediaSource to open an embed page, launch a link, start a MediaQualityLoader, or play, cast or
 * download directly. The other kinds take the url of an already resolved streams.EpisodeItem.
 * Several paths write the static fields MediaQualityLoader.loaderKey and serverUrl, or
 * AppSettings.header and userAgent, before acting.
 */
package app.ads.click;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.data.model.episode.LatestEpisodes;
import com.pritania.data.model.genres.Genre;
import com.pritania.ui.moviedetails.MovieNotificationLaunchActivity;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;
import com.pritania.ui.player.activities.EmbedActivity;

import app.listeners.EpisodeListFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.player.PlayerState;
import downloads.DownloadClickListener;
import downloads.DownloadDialogListener;
import app.vallevo.callbacks.DownloadHandler;
import downloads.DownloadQualityActionListener;
import app.vallevo.callbacks.QualitySelectionHandler;
import extractor.MediaQualityLoader;
import model.MediaModel;
import app.ads.DialogDismissListenerB;
import app.ads.MediaListAdapter2;
import app.ads.MediaQualityCallback;
import playeractions.EpisodeListHelper;
import app.ads.InterstitialAdsHelper;
import app.ads.QualitySelectionCallback;
import player.dialogs.QualityPickerCallback;
import cast.CastMediaInfo;
import episodes.EpisodeItem;
import episodes.MediaSource;
import util.AppSettings;
import util.MessageHelper;
import videos.EpisodeData;

public final class StreamClickListener implements DialogInterface.OnClickListener {
    // Selects which caller's dialog choice onClick handles.
    public final int kind;
    /**
     * Untyped slots whose contents depend on kind. data holds an EpisodeItem in most kinds, a
     * LatestEpisodes in kind 4, and the quality list in kinds 5, 6 and 11. extra holds the
     * MediaSource list (kind 0), a CastSession (1, 12), a CastMediaInfo (4), a Media (5, 6, 11), a
     * Context (8), or the quality list in the rest. The casts in onClick rely on this pairing, so
     * a new constructor must fill exactly the slots its case reads.
     */
    public final Object owner, extra, data;
    /**
     * Passed on unchanged to the play, cast, download and loader calls, and separate from the
     * dialog row index i. In kinds 2, 3, 5, 6, 11, 13 and 14 it also indexes getVideos(), choosing
     * the source whose server, hls or MediaSource object goes with the chosen quality.
     */
    public final int position;

    /**
     * Kind 0: list must be the MediaSource list in the same order the dialog showed it, because
     * onClick indexes it with the tapped row. The choice becomes a download or an opened link.
     */
    public StreamClickListener(EpisodeDownloadAdapter owner, List list, EpisodeItem episodeItem, int position) {
        this.kind = 0;
        this.owner = owner;
        this.extra = list;
        this.data = episodeItem;
        this.position = position;
    }

    /**
     * Kind 1: the session is captured when the listener is built, so onClick sees its state from
     * that moment. A null session sends the choice to local playback instead of casting.
     */
    public StreamClickListener(EpisodeDownloadAdapter.EpisodeViewHolder owner, EpisodeItem episodeItem, CastSession castSession, int position) {
        this.kind = 1;
        this.owner = owner;
        this.data = episodeItem;
        this.extra = castSession;
        this.position = position;
    }

    /**
     * Kind 2: arrayList holds streams.EpisodeItem entries that a quality load has already resolved.
     */
    public StreamClickListener(EpisodeDownloadAdapter.EpisodeViewHolder.QualityListener owner, EpisodeItem episodeItem, ArrayList arrayList, int position) {
        // Unlike kind 1, no session is stored here; case 2 looks one up when the row is tapped.
        this.kind = 2;
        this.owner = owner;
        this.data = episodeItem;
        this.extra = arrayList;
        this.position = position;
    }

    /**
     * Kind 3: owner has the same type that kind 1 installs as the loader callback, and arrayList
     * is a list of resolved streams.EpisodeItem qualities.
     */
    public StreamClickListener(QualityCallbackImpl owner, EpisodeItem episodeItem, ArrayList arrayList, int position) {
        this.kind = 3;
        this.owner = owner;
        this.data = episodeItem;
        this.extra = arrayList;
        this.position = position;
    }

    /**
     * Kind 4: onClick reads only the first episode of castMediaInfo, and the tapped row picks one
     * of that episode's videos.
     */
    public StreamClickListener(EpisodeListFragment.EpisodeListPresenter.EpisodeClickHandler owner, CastMediaInfo castMediaInfo, LatestEpisodes latestEpisodes, int position) {
        this.kind = 4;
        this.owner = owner;
        this.extra = castMediaInfo;
        this.data = latestEpisodes;
        this.position = position;
    }

    /**
     * Kind 5: the argument order differs from the episode kinds, so media lands in extra and the
     * quality list in data.
     */
    public StreamClickListener(MovieNotificationLaunchActivity.LaunchQualityCallback owner, Media media, int position, ArrayList arrayList) {
        this.kind = 5;
        this.owner = owner;
        this.extra = media;
        this.position = position;
        this.data = arrayList;
    }

    /**
     * Kind 6: the slot layout matches kind 5. Here the owner reaches a player that is already
     * running, and the choice reloads that player.
     */
    public StreamClickListener(QualityPickerCallback owner, Media media, int position, ArrayList arrayList) {
        this.kind = 6;
        this.owner = owner;
        this.extra = media;
        this.position = position;
        this.data = arrayList;
    }

    /**
     * Kind 7: the choice leads only to playEpisode, with no embed, cast or dialog branch.
     */
    public StreamClickListener(EpisodeListHelper.EpisodeHolder.QualitySelectListener owner, EpisodeItem episodeItem, ArrayList arrayList, int position) {
        this.kind = 7;
        this.owner = owner;
        this.data = episodeItem;
        this.extra = arrayList;
        this.position = position;
    }

    /**
     * Kind 8: context is used in onClick to build a fresh MediaQualityLoader rather than reusing
     * one held by the owner.
     */
    public StreamClickListener(InterstitialAdsHelper.InterstitialAdsHolder owner, EpisodeItem episodeItem, Context context, int position) {
        this.kind = 8;
        this.owner = owner;
        this.data = episodeItem;
        this.extra = context;
        this.position = position;
    }

    /**
     * Kind 9: owner has the type that kind 8 installs as the loader callback, and its owner field
     * is the holder that plays the episode.
     */
    public StreamClickListener(QualitySelectionCallback owner, EpisodeItem episodeItem, ArrayList arrayList, int position) {
        this.kind = 9;
        this.owner = owner;
        this.data = episodeItem;
        this.extra = arrayList;
        this.position = position;
    }

    /**
     * Kind 10: like kind 9, the tapped quality url goes straight to playEpisode on the enclosing
     * holder.
     */
    public StreamClickListener(InterstitialAdsHelper.InterstitialAdsHolder.HolderQualityListener owner, EpisodeItem episodeItem, ArrayList arrayList, int position) {
        this.kind = 10;
        this.owner = owner;
        this.data = episodeItem;
        this.extra = arrayList;
        this.position = position;
    }

    /**
     * Kind 11: the slot layout matches kind 5. The owner's adapter keeps the rebuilt stream model
     * and supplies the genre.
     */
    public StreamClickListener(MediaQualityCallback owner, Media media, int position, ArrayList arrayList) {
        this.kind = 11;
        this.owner = owner;
        this.extra = media;
        this.position = position;
        this.data = arrayList;
    }

    /**
     * Kind 12: routes like kind 1, but first writes the chosen source's header and user agent into
     * AppSettings.
     */
    public StreamClickListener(DownloadHandler.EpisodeRewardCallback owner, EpisodeItem episodeItem, CastSession castSession, int position) {
        this.kind = 12;
        this.owner = owner;
        this.data = episodeItem;
        this.extra = castSession;
        this.position = position;
    }

    /**
     * Kind 13: mirrors kind 2, except that the four player rows get different listener types.
     */
    public StreamClickListener(DownloadHandler.EpisodePlayHolder.PlayQualityListener owner, EpisodeItem episodeItem, ArrayList arrayList, int position) {
        this.kind = 13;
        this.owner = owner;
        this.data = episodeItem;
        this.extra = arrayList;
        this.position = position;
    }

    /**
     * Kind 14: owner has the type that kind 12 installs as the loader callback. onClick reaches
     * this kind through its default branch.
     */
    public StreamClickListener(QualitySelectionHandler owner, EpisodeItem episodeItem, ArrayList arrayList, int position) {
        this.kind = 14;
        this.owner = owner;
        this.data = episodeItem;
        this.extra = arrayList;
        this.position = position;
    }

    /**
     * i is the index of the tapped row. Each case reads the list entry at i without a bounds
     * check, so a row outside the stored list throws IndexOutOfBoundsException. Every branch
     * returns, so only one action runs per tap.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // kind is final and the constructors only ever set 0 to 14, so the default branch only
        // ever handles kind 14.
        switch (this.kind) {
            case 0: {
                EpisodeDownloadAdapter detailsFragment = (EpisodeDownloadAdapter) this.owner;
                List list = (List) this.extra;
                EpisodeItem episodeItem = (EpisodeItem) this.data;
                int position = this.position;
                Objects.requireNonNull(detailsFragment);
                // Embedded sources cannot be downloaded, so a toast explains this and nothing else
                // happens. For example, with download mode 1 and a row whose embed, external and
                // supportedHosts flags are all 0, the path falls through to download(episodeItem,
                // that row's link, list, position).
                if (((MediaSource) list.get(i)).getEmbed() == 1) {
                    MessageHelper.showToast(detailsFragment.context, detailsFragment.context.getString(R.string.about_no_stream_download));
                    return;
                } else if (detailsFragment.settingsManager.getSettings().getDownloadMode() != 1) {
                    // External is checked before supportedHosts, so a row with both flags set
                    // opens its link in a VIEW intent and never reaches the loader.
                    if (((MediaSource) list.get(i)).getExternal() == 1) {
                        detailsFragment.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((MediaSource) list.get(i)).getLink())));
                        return;
                    } else if (((MediaSource) list.get(i)).getSupportedHosts() == 1) {
                        // A new loader replaces the owner's previous one each time, so any
                        // callback set on the older loader stays with that object.
                        detailsFragment.qualityLoader = new MediaQualityLoader(detailsFragment.context);
                        // loaderKey is static and only overwritten when the settings hold a
                        // non-empty key. A null or empty key leaves whatever value an earlier call
                        // stored.
                        if (!(detailsFragment.settingsManager.getSettings().getResolverKey() == null || detailsFragment.settingsManager.getSettings().getResolverKey().isEmpty())) {
                            MediaQualityLoader mediaQualityLoader = detailsFragment.qualityLoader;
                            String loaderKey = detailsFragment.settingsManager.getSettings().getResolverKey();
                            Objects.requireNonNull(mediaQualityLoader);
                            MediaQualityLoader.loaderKey = loaderKey;
                        }
                        Objects.requireNonNull(detailsFragment.qualityLoader);
                        // Both static settings are written before load() runs, so the request
                        // started on the next lines uses them.
                        MediaQualityLoader.serverUrl = AppSettings.serverUrl;
                        // The external-mode callback gets the same episode, list and position,
                        // letting the resolved quality be downloaded with the same context as a
                        // direct link.
                        detailsFragment.qualityLoader.callback = new ExternalQualityPickerCallback(detailsFragment, episodeItem, list, position);
                        detailsFragment.qualityLoader.load(((MediaSource) list.get(i)).getLink());
                        return;
                    } else {
                        // Rows that need no host resolution hand their raw link straight to the
                        // external download path.
                        detailsFragment.downloadExternal(episodeItem, ((MediaSource) list.get(i)).getLink(), list, position);
                        return;
                    }
                } else if (((MediaSource) list.get(i)).getExternal() == 1) {
                    detailsFragment.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((MediaSource) list.get(i)).getLink())));
                    return;
                } else if (((MediaSource) list.get(i)).getSupportedHosts() == 1) {
                    detailsFragment.qualityLoader = new MediaQualityLoader(detailsFragment.context);
                    if (!(detailsFragment.settingsManager.getSettings().getResolverKey() == null || detailsFragment.settingsManager.getSettings().getResolverKey().isEmpty())) {
                        MediaQualityLoader mediaQualityLoader = detailsFragment.qualityLoader;
                        String loaderKey = detailsFragment.settingsManager.getSettings().getResolverKey();
                        Objects.requireNonNull(mediaQualityLoader);
                        MediaQualityLoader.loaderKey = loaderKey;
                    }
                    Objects.requireNonNull(detailsFragment.qualityLoader);
                    MediaQualityLoader.serverUrl = AppSettings.serverUrl;
                    // This uses the fully qualified name because the imported
                    // QualityPickerCallback from player.dialogs is a different type with the same
                    // simple name.
                    detailsFragment.qualityLoader.callback = new app.ads.click.QualityPickerCallback(detailsFragment, episodeItem, list, position);
                    detailsFragment.qualityLoader.load(((MediaSource) list.get(i)).getLink());
                    return;
                } else {
                    // Direct links in download mode 1 go to download rather than downloadExternal.
                    detailsFragment.download(episodeItem, ((MediaSource) list.get(i)).getLink(), list, position);
                    return;
                }
            }
            case 1: {
                EpisodeDownloadAdapter.EpisodeViewHolder detailsPresenter = (EpisodeDownloadAdapter.EpisodeViewHolder) this.owner;
                EpisodeItem episodeItem = (EpisodeItem) this.data;
                CastSession castSession = (CastSession) this.extra;
                int position = this.position;
                int itemType = EpisodeDownloadAdapter.EpisodeViewHolder.VIEW_TYPE;
                Objects.requireNonNull(detailsPresenter);
                // Embedded sources open EmbedActivity with the link under the "link" extra. This
                // happens before the cast check, so embed rows are never cast.
                if (((MediaSource) episodeItem.getVideos().get(i)).getEmbed() == 1) {
                    Intent intent = new Intent(detailsPresenter.this$0.context, EmbedActivity.class);
                    intent.putExtra("link", ((MediaSource) episodeItem.getVideos().get(i)).getLink());
                    detailsPresenter.this$0.context.startActivity(intent);
                    return;
                } else if (((MediaSource) episodeItem.getVideos().get(i)).getSupportedHosts() == 1) {
                    detailsPresenter.this$0.qualityLoader = new MediaQualityLoader(detailsPresenter.this$0.context);
                    if (!(detailsPresenter.this$0.settingsManager.getSettings().getResolverKey() == null || detailsPresenter.this$0.settingsManager.getSettings().getResolverKey().isEmpty())) {
                        MediaQualityLoader mediaQualityLoader = detailsPresenter.this$0.qualityLoader;
                        String loaderKey = detailsPresenter.this$0.settingsManager.getSettings().getResolverKey();
                        Objects.requireNonNull(mediaQualityLoader);
                        MediaQualityLoader.loaderKey = loaderKey;
                    }
                    Objects.requireNonNull(detailsPresenter.this$0.qualityLoader);
                    MediaQualityLoader.serverUrl = AppSettings.serverUrl;
                    detailsPresenter.this$0.qualityLoader.callback = new QualityCallbackImpl(detailsPresenter, episodeItem, i);
                    detailsPresenter.this$0.qualityLoader.load(((MediaSource) episodeItem.getVideos().get(i)).getLink());
                    return;
                } else if (castSession == null || !castSession.c()) {
                    // A player-chooser value of 1 shows a picker instead of playing at once. Any
                    // other value goes straight to playStream.
                    if (detailsPresenter.this$0.settingsManager.getSettings().getPlayerChooser() == 1) {
                        Dialog dialog = new Dialog(detailsPresenter.this$0.context);
                        // Feature 1 is Window.FEATURE_NO_TITLE. The transparent ColorDrawable(0)
                        // background lets the layout's own shape show.
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.dialog_bottom_stream);
                        dialog.setCancelable(false);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        layoutParams.copyFrom(dialog.getWindow().getAttributes());
                        // 80 is Gravity.BOTTOM, and -1 for width and height is MATCH_PARENT, so
                        // the picker fills the window from the bottom edge.
                        layoutParams.gravity = 80;
                        layoutParams.width = -1;
                        layoutParams.height = -1;
                        ((LinearLayout) dialog.findViewById(R.id.vlc)).setOnClickListener(new DownloadClickListener(detailsPresenter, episodeItem, i, dialog, 2));
                        ((LinearLayout) dialog.findViewById(R.id.mxPlayer)).setOnClickListener(new DownloadClickListener(detailsPresenter, episodeItem, i, dialog, 3));
                        ((LinearLayout) dialog.findViewById(R.id.webCast)).setOnClickListener(new DownloadClickListener(detailsPresenter, episodeItem, i, dialog, 4));
                        ((LinearLayout) dialog.findViewById(R.id.easyplexPlayer)).setOnClickListener(new EasyPlexPlayClickListener(detailsPresenter, episodeItem, position, i, dialog));
                        // The layout params are applied after show() because the window attributes
                        // take effect on a shown dialog. The dialog is not cancelable, so the
                        // close button and the row listeners are what the user acts through.
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog, 10));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        return;
                    }
                    // Without the picker, the tapped source's link and MediaSource object both
                    // come from row i.
                    detailsPresenter.playStream(episodeItem, position, ((MediaSource) episodeItem.getVideos().get(i)).getLink(), (MediaSource) episodeItem.getVideos().get(i));
                    return;
                } else {
                    // The raw link of row i is cast through the stored session.
                    detailsPresenter.startCasting(episodeItem, castSession, ((MediaSource) episodeItem.getVideos().get(i)).getLink());
                    return;
                }
            }
            case 2: {
                EpisodeDownloadAdapter.EpisodeViewHolder.QualityListener presenterCallback = (EpisodeDownloadAdapter.EpisodeViewHolder.QualityListener) this.owner;
                EpisodeItem episodeItem = (EpisodeItem) this.data;
                ArrayList qualities = (ArrayList) this.extra;
                int position = this.position;
                // The session is looked up through CastContext when the row is tapped, so a
                // session started after the dialog opened is still used.
                CastSession session = CastContext.e(presenterCallback.this$1.this$0.context).d().c();
                // The same null or c() test as kind 1 decides between local playback and casting.
                if (session == null || !session.c()) {
                    if (presenterCallback.this$1.this$0.settingsManager.getSettings().getPlayerChooser() == 1) {
                        Dialog dialog = new Dialog(presenterCallback.this$1.this$0.context);
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.dialog_bottom_stream);
                        dialog.setCancelable(false);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        layoutParams.copyFrom(dialog.getWindow().getAttributes());
                        layoutParams.gravity = 80;
                        layoutParams.width = -1;
                        layoutParams.height = -1;
                        ((LinearLayout) dialog.findViewById(R.id.vlc)).setOnClickListener(new DownloadActionListener(presenterCallback, qualities, i, episodeItem, dialog, 0));
                        ((LinearLayout) dialog.findViewById(R.id.mxPlayer)).setOnClickListener(new DownloadActionListener(presenterCallback, qualities, i, episodeItem, dialog, 1));
                        ((LinearLayout) dialog.findViewById(R.id.webCast)).setOnClickListener(new DownloadActionListener(presenterCallback, qualities, i, episodeItem, dialog, 2));
                        ((LinearLayout) dialog.findViewById(R.id.easyplexPlayer)).setOnClickListener(new EasyPlexQualityClickListener(presenterCallback, episodeItem, position, (ArrayList) this.extra, i, dialog));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog, 11));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        return;
                    }
                    // The URL comes from the chosen streams.EpisodeItem, and the MediaSource passed
                    // alongside is looked up with position.
                    presenterCallback.this$1.playStream(episodeItem, position, ((streams.EpisodeItem) ((ArrayList) this.extra).get(i)).url, (MediaSource) episodeItem.getVideos().get(position));
                    return;
                }
                // Casting uses the resolved quality url, not the original source link.
                presenterCallback.this$1.startCasting(episodeItem, session, ((streams.EpisodeItem) ((ArrayList) this.extra).get(i)).url);
                return;
            }
            case 3: {
                QualityCallbackImpl qualityCallback = (QualityCallbackImpl) this.owner;
                EpisodeItem episodeItem = (EpisodeItem) this.data;
                ArrayList qualities = (ArrayList) this.extra;
                int position = this.position;
                // Same flow as kind 2, with the context reached through the callback's presenter
                // instead of this$1.this$0.
                CastSession session = CastContext.e(qualityCallback.presenter.this$0.context).d().c();
                if (session == null || !session.c()) {
                    if (qualityCallback.presenter.this$0.settingsManager.getSettings().getPlayerChooser() == 1) {
                        Dialog dialog = new Dialog(qualityCallback.presenter.this$0.context);
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.dialog_bottom_stream);
                        dialog.setCancelable(false);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        layoutParams.copyFrom(dialog.getWindow().getAttributes());
                        layoutParams.gravity = 80;
                        layoutParams.width = -1;
                        layoutParams.height = -1;
                        ((LinearLayout) dialog.findViewById(R.id.vlc)).setOnClickListener(new DownloadQualityActionListener(qualityCallback, qualities, i, episodeItem, dialog, 0));
                        ((LinearLayout) dialog.findViewById(R.id.mxPlayer)).setOnClickListener(new DownloadQualityActionListener(qualityCallback, qualities, i, episodeItem, dialog, 1));
                        ((LinearLayout) dialog.findViewById(R.id.webCast)).setOnClickListener(new DownloadQualityActionListener(qualityCallback, qualities, i, episodeItem, dialog, 2));
                        ((LinearLayout) dialog.findViewById(R.id.easyplexPlayer)).setOnClickListener(new EasyPlexQualityClickListener(qualityCallback, episodeItem, position, (ArrayList) this.extra, i, dialog));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog, 12));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        return;
                    }
                    // The url comes from quality i, while the MediaSource comes from the video at
                    // position.
                    qualityCallback.presenter.playStream(episodeItem, position, ((streams.EpisodeItem) ((ArrayList) this.extra).get(i)).url, (MediaSource) episodeItem.getVideos().get(position));
                    return;
                }
                // The resolved quality url is what gets cast.
                qualityCallback.presenter.startCasting(episodeItem, session, ((streams.EpisodeItem) ((ArrayList) this.extra).get(i)).url);
                return;
            }
            case 4: {
                EpisodeListFragment.EpisodeListPresenter.EpisodeClickHandler episodeClickHandler = (EpisodeListFragment.EpisodeListPresenter.EpisodeClickHandler) this.owner;
                CastMediaInfo castMediaInfo = (CastMediaInfo) this.extra;
                LatestEpisodes latestEpisodes = (LatestEpisodes) this.data;
                int position = this.position;
                Objects.requireNonNull(episodeClickHandler);
                // The chosen source's header is stored globally for later requests. A null or
                // empty header clears any earlier one to null instead of leaving it in place.
                if (!(((MediaSource) ((EpisodeItem) castMediaInfo.getEpisodes().get(0)).getVideos().get(i)).getHeader() == null || ((MediaSource) ((EpisodeItem) castMediaInfo.getEpisodes().get(0)).getVideos().get(i)).getHeader().isEmpty())) {
                    AppSettings.header = ((MediaSource) ((EpisodeItem) castMediaInfo.getEpisodes().get(0)).getVideos().get(i)).getHeader();
                } else {
                    AppSettings.header = null;
                }
                // A missing or empty user agent falls back to AppSettings.defaultAgent, so an
                // agent from an earlier source never carries over.
                if (!(((MediaSource) ((EpisodeItem) castMediaInfo.getEpisodes().get(0)).getVideos().get(i)).getUserAgent() == null || ((MediaSource) ((EpisodeItem) castMediaInfo.getEpisodes().get(0)).getVideos().get(i)).getUserAgent().isEmpty())) {
                    AppSettings.userAgent = ((MediaSource) ((EpisodeItem) castMediaInfo.getEpisodes().get(0)).getVideos().get(i)).getUserAgent();
                } else {
                    AppSettings.userAgent = AppSettings.defaultAgent;
                }
                // The loop overwrites genreName on each pass, keeping only the last genre's name.
                // For genres [Drama, Comedy] it ends as "Comedy", and an empty genre list leaves
                // the previous value untouched.
                Iterator<Genre> it = latestEpisodes.getGenres().iterator();
                while (it.hasNext()) {
                    episodeClickHandler.this$1.fragment.genreName = it.next().getName();
                }
                // Only after the header, agent and genre are set does routing begin: embed first,
                // then hosted resolution, then play or cast.
                if (((MediaSource) ((EpisodeItem) castMediaInfo.getEpisodes().get(0)).getVideos().get(i)).getEmbed() == 1) {
                    EpisodeListFragment.EpisodeListPresenter.openEmbed(episodeClickHandler.this$1, ((MediaSource) ((EpisodeItem) castMediaInfo.getEpisodes().get(0)).getVideos().get(i)).getLink());
                    return;
                } else if (((MediaSource) ((EpisodeItem) castMediaInfo.getEpisodes().get(0)).getVideos().get(i)).getSupportedHosts() == 1) {
                    EpisodeListFragment.EpisodeListPresenter.loadQualities(episodeClickHandler.this$1, latestEpisodes, ((MediaSource) ((EpisodeItem) castMediaInfo.getEpisodes().get(0)).getVideos().get(i)).getLink());
                    return;
                } else {
                    // The session is fetched only for direct sources, so embed and hosted rows
                    // never consult it.
                    CastSession session = CastContext.e(episodeClickHandler.this$1.fragment.context).d().c();
                    if (session == null || !session.c()) {
                        // Local playback gets the latest-episode record and position along with
                        // the direct link.
                        EpisodeListFragment.EpisodeListPresenter.startPlayer(episodeClickHandler.this$1, latestEpisodes, position, ((MediaSource) ((EpisodeItem) castMediaInfo.getEpisodes().get(0)).getVideos().get(i)).getLink());
                        return;
                    } else {
                        EpisodeListFragment.EpisodeListPresenter.startCasting(episodeClickHandler.this$1, latestEpisodes, session, ((MediaSource) ((EpisodeItem) castMediaInfo.getEpisodes().get(0)).getVideos().get(i)).getLink());
                        return;
                    }
                }
            }
            case 5: {
                MovieNotificationLaunchActivity.LaunchQualityCallback launchCallback = (MovieNotificationLaunchActivity.LaunchQualityCallback) this.owner;
                Media media = (Media) this.extra;
                int position = this.position;
                ArrayList qualities = (ArrayList) this.data;
                // The activity's stored session decides first. Casting takes priority over the
                // player-chooser setting here, which is the reverse of the check order in the
                // episode kinds.
                Session session = launchCallback.this$0.castSession;
                if (session != null && session.c()) {
                    // The cast path sends the link of the video at position and does not read
                    // quality i.
                    launchCallback.this$0.castToDevice(media, position, ((EpisodeData) media.getVideos().get(position)).getLink());
                    return;
                } else if (launchCallback.this$0.settingsProvider.getSettings().getPlayerChooser() == 1) {
                    launchCallback.this$0.showStreamDialog(media, position, ((streams.EpisodeItem) qualities.get(i)).url, (EpisodeData) media.getVideos().get(position));
                    return;
                } else {
                    MovieNotificationLaunchActivity movieNotificationLaunchActivity = launchCallback.this$0;
                    // Otherwise playInExternalPlayer receives the source's server name together
                    // with the chosen quality url.
                    movieNotificationLaunchActivity.playInExternalPlayer(media, position, ((EpisodeData) media.getVideos().get(position)).getServer(), ((streams.EpisodeItem) qualities.get(i)).url, (EpisodeData) media.getVideos().get(position));
                    return;
                }
            }
            case 6: {
                QualityPickerCallback playerDialogs = (QualityPickerCallback) this.owner;
                Media media = (Media) this.extra;
                int position = this.position;
                ArrayList qualities = (ArrayList) this.data;
                // The model's first two arguments are both the media id as a string. The episode
                // name and current season are copied from the player's current model, so they
                // carry over when the quality changes. The hls flag comes from the source at
                // position.
                playerDialogs.player.mediaModel = MediaModel.create(String.valueOf(media.getId()), String.valueOf(media.getId()), ((EpisodeData) media.getVideos().get(position)).getServer(), "0", media.getTitle(), ((streams.EpisodeItem) qualities.get(i)).url, media.getPosterPath(), null, null, null, null, null, ((PlayerState) playerDialogs.player.getPlayerController()).mediaModel.episodeName, ((PlayerState) playerDialogs.player.getPlayerController()).mediaModel.currentSeason, null, null, null, ((EpisodeData) media.getVideos().get(position)).getHls(), null, media.getBackdropPath(), null, 0, 0, null, null, media.getVoteAverage());
                EasyPlexMainPlayer player = playerDialogs.player;
                // loadMedia receives the model just stored on the player, so the player's field
                // and the loaded stream stay the same object.
                player.loadMedia(player.mediaModel);
                return;
            }
            case 7: {
                EpisodeListHelper.EpisodeHolder.QualitySelectListener qualitySelectListener = (EpisodeListHelper.EpisodeHolder.QualitySelectListener) this.owner;
                EpisodeItem episodeItem = (EpisodeItem) this.data;
                ArrayList qualities = (ArrayList) this.extra;
                int position = this.position;
                // The chosen quality url replaces the source link, and the position is kept.
                qualitySelectListener.this$1.playEpisode(episodeItem, ((streams.EpisodeItem) qualities.get(i)).url, position);
                return;
            }
            case 8: {
                InterstitialAdsHelper.InterstitialAdsHolder interstitialAdsHolder = (InterstitialAdsHelper.InterstitialAdsHolder) this.owner;
                EpisodeItem episodeItem = (EpisodeItem) this.data;
                Context context = (Context) this.extra;
                int position = this.position;
                int itemType = InterstitialAdsHelper.InterstitialAdsHolder.ITEM_TYPE;
                Objects.requireNonNull(interstitialAdsHolder);
                // Embedded rows go to the holder's openEmbed. Hosted rows are resolved and direct
                // rows are played, with no cast branch in this kind.
                if (((MediaSource) episodeItem.getVideos().get(i)).getEmbed() == 1) {
                    interstitialAdsHolder.openEmbed(((MediaSource) episodeItem.getVideos().get(i)).getLink());
                    return;
                } else if (((MediaSource) episodeItem.getVideos().get(i)).getSupportedHosts() == 1) {
                    // The static loaderKey and serverUrl are not written here, so this loader uses
                    // whatever values earlier calls left in them.
                    MediaQualityLoader mediaQualityLoader = new MediaQualityLoader(context);
                    // The callback keeps the holder, context, episode and position so that the
                    // resolved quality list can later build a kind 9 choice.
                    mediaQualityLoader.callback = new QualitySelectionCallback(interstitialAdsHolder, context, episodeItem, position);
                    mediaQualityLoader.load(((MediaSource) episodeItem.getVideos().get(i)).getLink());
                    return;
                } else {
                    // Direct sources play their raw link immediately.
                    interstitialAdsHolder.playEpisode(episodeItem, ((MediaSource) episodeItem.getVideos().get(i)).getLink(), position);
                    return;
                }
            }
            case 9: {
                QualitySelectionCallback interstitialLoadCallback = (QualitySelectionCallback) this.owner;
                EpisodeItem episodeItem = (EpisodeItem) this.data;
                ArrayList qualities = (ArrayList) this.extra;
                int position = this.position;
                // The quality url goes to the holder kept in the callback's owner field.
                interstitialLoadCallback.owner.playEpisode(episodeItem, ((streams.EpisodeItem) qualities.get(i)).url, position);
                return;
            }
            case 10: {
                InterstitialAdsHelper.InterstitialAdsHolder.HolderQualityListener holderQualityListener = (InterstitialAdsHelper.InterstitialAdsHolder.HolderQualityListener) this.owner;
                EpisodeItem episodeItem = (EpisodeItem) this.data;
                ArrayList qualities = (ArrayList) this.extra;
                int position = this.position;
                // As in kind 9, only playEpisode is called, here through the enclosing holder.
                holderQualityListener.this$1.playEpisode(episodeItem, ((streams.EpisodeItem) qualities.get(i)).url, position);
                return;
            }
            case 11: {
                MediaQualityCallback episodeDetailHandler = (MediaQualityCallback) this.owner;
                Media media = (Media) this.extra;
                int position = this.position;
                ArrayList qualities = (ArrayList) this.data;
                // Unlike kind 6, the model takes both the media id and the TMDB id, the episode
                // and season names from the media itself, and the genre kept on the adapter.
                episodeDetailHandler.adapter.streamInfo = MediaModel.create(media.getId(), media.getTmdbId(), ((EpisodeData) media.getVideos().get(position)).getServer(), "0", media.getTitle(), ((streams.EpisodeItem) qualities.get(i)).url, media.getPosterPath(), null, null, null, null, null, media.getEpisodeName(), media.getSeasonName(), null, null, null, ((EpisodeData) media.getVideos().get(position)).getHls(), null, media.getBackdropPath(), null, 0, 0, episodeDetailHandler.adapter.genre, media.getMediaCategory(), media.getVoteAverage());
                // The adapter's context is cast to the main player activity, so this kind only
                // works when the adapter was created with that activity as its context.
                MediaListAdapter2 detailController = episodeDetailHandler.adapter;
                ((EasyPlexMainPlayer) detailController.context).loadMedia(detailController.streamInfo);
                return;
            }
            case 12: {
                DownloadHandler.EpisodeRewardCallback episodePlayHolder = (DownloadHandler.EpisodeRewardCallback) this.owner;
                EpisodeItem episodeItem = (EpisodeItem) this.data;
                CastSession castSession = (CastSession) this.extra;
                int position = this.position;
                int itemType = DownloadHandler.EpisodeRewardCallback.VIEW_TYPE;
                Objects.requireNonNull(episodePlayHolder);
                // Like kind 4, the header and user agent are reset from the chosen source before
                // any routing, so stale values from an earlier source are never used.
                if (!(((MediaSource) episodeItem.getVideos().get(i)).getHeader() == null || ((MediaSource) episodeItem.getVideos().get(i)).getHeader().isEmpty())) {
                    AppSettings.header = ((MediaSource) episodeItem.getVideos().get(i)).getHeader();
                } else {
                    AppSettings.header = null;
                }
                if (!(((MediaSource) episodeItem.getVideos().get(i)).getUserAgent() == null || ((MediaSource) episodeItem.getVideos().get(i)).getUserAgent().isEmpty())) {
                    AppSettings.userAgent = ((MediaSource) episodeItem.getVideos().get(i)).getUserAgent();
                } else {
                    AppSettings.userAgent = AppSettings.defaultAgent;
                }
                // The routing after this point matches kind 1, with the handler's context,
                // settings and loader in place of the presenter's.
                if (((MediaSource) episodeItem.getVideos().get(i)).getEmbed() == 1) {
                    Intent intent = new Intent(episodePlayHolder.handler.context, EmbedActivity.class);
                    intent.putExtra("link", ((MediaSource) episodeItem.getVideos().get(i)).getLink());
                    episodePlayHolder.handler.context.startActivity(intent);
                    return;
                } else if (((MediaSource) episodeItem.getVideos().get(i)).getSupportedHosts() == 1) {
                    // Resolver key and server url follow the same write-before-load order as kind
                    // 0.
                    episodePlayHolder.handler.qualityLoader = new MediaQualityLoader(episodePlayHolder.handler.context);
                    if (!(episodePlayHolder.handler.settingsManager.getSettings().getResolverKey() == null || episodePlayHolder.handler.settingsManager.getSettings().getResolverKey().isEmpty())) {
                        MediaQualityLoader mediaQualityLoader = episodePlayHolder.handler.qualityLoader;
                        String loaderKey = episodePlayHolder.handler.settingsManager.getSettings().getResolverKey();
                        Objects.requireNonNull(mediaQualityLoader);
                        MediaQualityLoader.loaderKey = loaderKey;
                    }
                    Objects.requireNonNull(episodePlayHolder.handler.qualityLoader);
                    MediaQualityLoader.serverUrl = AppSettings.serverUrl;
                    // The callback receives the tapped row i, and its type is the one kind 14
                    // accepts as owner.
                    episodePlayHolder.handler.qualityLoader.callback = new QualitySelectionHandler(episodePlayHolder, episodeItem, i);
                    episodePlayHolder.handler.qualityLoader.load(((MediaSource) episodeItem.getVideos().get(i)).getLink());
                    return;
                } else if (castSession == null || !castSession.c()) {
                    if (episodePlayHolder.handler.settingsManager.getSettings().getPlayerChooser() == 1) {
                        Dialog dialog = new Dialog(episodePlayHolder.handler.context);
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.dialog_bottom_stream);
                        dialog.setCancelable(false);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        layoutParams.copyFrom(dialog.getWindow().getAttributes());
                        layoutParams.gravity = 80;
                        layoutParams.width = -1;
                        layoutParams.height = -1;
                        ((LinearLayout) dialog.findViewById(R.id.vlc)).setOnClickListener(new DownloadClickListener(episodePlayHolder, episodeItem, i, dialog, 2));
                        ((LinearLayout) dialog.findViewById(R.id.mxPlayer)).setOnClickListener(new DownloadClickListener(episodePlayHolder, episodeItem, i, dialog, 3));
                        ((LinearLayout) dialog.findViewById(R.id.webCast)).setOnClickListener(new DownloadClickListener(episodePlayHolder, episodeItem, i, dialog, 4));
                        ((LinearLayout) dialog.findViewById(R.id.easyplexPlayer)).setOnClickListener(new EasyPlexPlayClickListener(episodePlayHolder, episodeItem, position, i, dialog));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        // This close-button listener class differs from the one kind 1 uses. Its
                        // trailing value is specific to this dialog.
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog, 17));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        return;
                    }
                    // Without the picker, row i supplies both the link and the MediaSource.
                    episodePlayHolder.playStream(episodeItem, position, ((MediaSource) episodeItem.getVideos().get(i)).getLink(), (MediaSource) episodeItem.getVideos().get(i));
                    return;
                } else {
                    episodePlayHolder.startCasting(episodeItem, castSession, ((MediaSource) episodeItem.getVideos().get(i)).getLink());
                    return;
                }
            }
            case 13: {
                DownloadHandler.EpisodePlayHolder.PlayQualityListener playQualityListener = (DownloadHandler.EpisodePlayHolder.PlayQualityListener) this.owner;
                EpisodeItem episodeItem = (EpisodeItem) this.data;
                ArrayList qualities = (ArrayList) this.extra;
                int position = this.position;
                // As in kind 2, the session is fetched when the row is tapped rather than stored.
                CastSession session = CastContext.e(playQualityListener.this$1.this$0.context).d().c();
                if (session == null || !session.c()) {
                    // In the picker below, the main-player row gets a fresh
                    // QualitySelectionHandler wrapping the enclosing holder instead of this
                    // listener's own owner.
                    if (playQualityListener.this$1.this$0.settingsManager.getSettings().getPlayerChooser() == 1) {
                        Dialog dialog = new Dialog(playQualityListener.this$1.this$0.context);
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.dialog_bottom_stream);
                        dialog.setCancelable(false);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        layoutParams.copyFrom(dialog.getWindow().getAttributes());
                        layoutParams.gravity = 80;
                        layoutParams.width = -1;
                        layoutParams.height = -1;
                        ((LinearLayout) dialog.findViewById(R.id.vlc)).setOnClickListener(new DownloadDialogListener(playQualityListener, qualities, i, episodeItem, dialog, 0));
                        ((LinearLayout) dialog.findViewById(R.id.mxPlayer)).setOnClickListener(new DownloadDialogListener(playQualityListener, qualities, i, episodeItem, dialog, 1));
                        ((LinearLayout) dialog.findViewById(R.id.webCast)).setOnClickListener(new DownloadDialogListener(playQualityListener, qualities, i, episodeItem, dialog, 2));
                        ((LinearLayout) dialog.findViewById(R.id.easyplexPlayer)).setOnClickListener(new EasyPlexQualityClickListener(new QualitySelectionHandler(playQualityListener.this$1, episodeItem, position), episodeItem, position, (ArrayList) this.extra, i, dialog));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog, 18));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        return;
                    }
                    // The quality url comes from row i and the MediaSource from the video at
                    // position.
                    playQualityListener.this$1.playStream(episodeItem, position, ((streams.EpisodeItem) ((ArrayList) this.extra).get(i)).url, (MediaSource) episodeItem.getVideos().get(position));
                    return;
                }
                // Casting uses the resolved quality url through the freshly fetched session.
                playQualityListener.this$1.startCasting(episodeItem, session, ((streams.EpisodeItem) ((ArrayList) this.extra).get(i)).url);
                return;
            }
            default: {
                // Kind 14: the handler's host supplies the context, settings and play or cast
                // methods.
                QualitySelectionHandler downloadQualityCallback = (QualitySelectionHandler) this.owner;
                EpisodeItem episodeItem = (EpisodeItem) this.data;
                ArrayList qualities = (ArrayList) this.extra;
                int position = this.position;
                // The session is fetched when the row is tapped, as in kinds 2, 3 and 13.
                CastSession session = CastContext.e(downloadQualityCallback.host.handler.context).d().c();
                if (session == null || !session.c()) {
                    if (downloadQualityCallback.host.handler.settingsManager.getSettings().getPlayerChooser() == 1) {
                        Dialog dialog = new Dialog(downloadQualityCallback.host.handler.context);
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.dialog_bottom_stream);
                        dialog.setCancelable(false);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        layoutParams.copyFrom(dialog.getWindow().getAttributes());
                        layoutParams.gravity = 80;
                        layoutParams.width = -1;
                        layoutParams.height = -1;
                        ((LinearLayout) dialog.findViewById(R.id.vlc)).setOnClickListener(new DownloadQualityActionListener(downloadQualityCallback, qualities, i, episodeItem, dialog, 0));
                        ((LinearLayout) dialog.findViewById(R.id.mxPlayer)).setOnClickListener(new DownloadQualityActionListener(downloadQualityCallback, qualities, i, episodeItem, dialog, 1));
                        ((LinearLayout) dialog.findViewById(R.id.webCast)).setOnClickListener(new DownloadQualityActionListener(downloadQualityCallback, qualities, i, episodeItem, dialog, 2));
                        ((LinearLayout) dialog.findViewById(R.id.easyplexPlayer)).setOnClickListener(new EasyPlexQualityClickListener(downloadQualityCallback, episodeItem, position, (ArrayList) this.extra, i, dialog));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog, 19));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        return;
                    }
                    // This pairing matches the other quality kinds: the url from row i and the
                    // source from position.
                    downloadQualityCallback.host.playStream(episodeItem, position, ((streams.EpisodeItem) ((ArrayList) this.extra).get(i)).url, (MediaSource) episodeItem.getVideos().get(position));
                    return;
                }
                // The chosen quality url is cast on the host through the current session.
                downloadQualityCallback.host.startCasting(episodeItem, session, ((streams.EpisodeItem) ((ArrayList) this.extra).get(i)).url);
                return;
            }
        }
    }
}
