/*
 * Runs the episode list of one season of a serie, with the play and download paths that start from
 * its rows. A row tap passes through onEpisodeClicked, which weighs the serie's premium flag, the
 * account's premium state and the watch-ads setting. Every permitted play reaches showEpisode,
 * which either parks the episode while a full-screen ad is held or routes the source through
 * StreamClickListener, whose results come back to play or startCasting. The download button goes
 * through chooseDownload and startDownload. The context must be the series activity, since it is
 * cast to read the auth manager.
 */
package app.vallevo.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import castutils.QueueUtils;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.pritania.R;
import com.pritania.data.local.entity.Download;
import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.vallevo.ValleVoActivity;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;
import java.util.List;

import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;

import app.ads.DialogDismissListenerB;
import app.ads.ProClickListener;
import app.ads.click.RewardAdClickListener;
import app.ads.click.StreamClickListener;
import app.ads.click.EpisodeCountHelper;
import app.events.CallbackDispatcher;
import app.listeners.StreamSelectionListener;
import databinding.ItemEpisodeDownloadBinding;
import downloads.DownloadUtils;
import episodes.EpisodeItem;
import episodes.MediaSource;
import extractor.MediaQualityLoader;
import managers.AdsManager;
import model.MediaModel;
import repository.MediaHelperData;
import seasons.Season;
import settings.SettingsResponse;
import util.MessageHelper;

/**
 * The episodes of a serie's season on the series screen, each with a download button: a tap on
 * the row plays the episode's first source once the premium gate lets it, the button offers its sources and downloads the
 * chosen one with the app's download manager and records the download in the local database. The ad and source-choice callbacks of
 * the rows come back here to play or download the episode they were shown for.
 */
public class DownloadHandler extends RecyclerView.Adapter<DownloadHandler.EpisodeRewardCallback> {
    public final Context context;
    public final AdsManager settingsManager;
    public final MediaHelperData mediaData;
    public final Media serie;
    /** The season whose episodes the list shows. */
    public final Season season;
    public List<EpisodeItem> episodes;
    public MediaQualityLoader qualityLoader;
    public InterstitialAd fullScreenAd;
    public MaxRewardedAd maxRewardedAd;
    /** The last download recorded and the last episode played. */
    public Download download;
    /**
     * Each download or play overwrites these fields, so only the latest one survives.
     */
    public History history;
    /** The episode to play once the shown full-screen ad is dismissed. */
    private EpisodeItem pendingEpisode;
    /**
     * Only one episode can wait at a time: a second play while the ad is up replaces the first.
     */
    private int pendingIndex;

    public DownloadHandler(Context context, AdsManager settingsManager, MediaHelperData mediaData, Media serie, Season season) {
        this.context = context;
        this.settingsManager = settingsManager;
        this.mediaData = mediaData;
        this.serie = serie;
        this.season = season;
        // The rewarded ad starts loading as soon as the list exists, so one may be ready by the
        // first tap.
        loadRewardedAd();
    }

    /**
     * Keeps an AdMob rewarded ad ready when the settings name AdMob for rewarded ads, as the anime
     * rows do (AdManager2.loadRewardedAd): the watch-an-ad offer only shows one that is already loaded.
     */
    public void loadRewardedAd() {
        SettingsResponse settings = settingsManager.getSettings();
        // Any other rewarded network named in the settings loads nothing here, leaving rewardedAd
        // null.
        if (context.getString(R.string.admob).equals(settings.getRewardedNetwork())) {
            RewardedAd.load(context, settings.getAdUnitIdRewarded(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedAd ad) {
                    // The callback runs later, once loading completes, so rewardedAd stays null
                    // until then.
                    rewardedAd = ad;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    // A failed load clears the field, so the offer never holds an ad that failed
                    // to load.
                    rewardedAd = null;
                }
            });
        }
    }

    public void setEpisodes(List<EpisodeItem> episodes) {
        this.episodes = episodes;
        // Every row is rebound; the list is kept by reference, not copied.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // episodes is null before setEpisodes, so the list can be attached while still empty.
        return episodes != null ? episodes.size() : 0;
    }

    @Override
    public EpisodeRewardCallback onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EpisodeRewardCallback(this, ItemEpisodeDownloadBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(EpisodeRewardCallback holder, int position) {
        EpisodeItem episode = episodes.get(position);
        // For example, episode 3 named Pilot reads "3 - Pilot".
        holder.binding.title.setText(episode.getEpisodeNumber() + " - " + episode.getName());
        // A null or empty video list hides the download button and makes the row tap do nothing,
        // so chooseDownload and the play paths only ever see episodes with at least one source.
        boolean hasSource = episode.getVideos() != null && !episode.getVideos().isEmpty();
        holder.binding.actionButton.setVisibility(hasSource ? View.VISIBLE : View.GONE);
        holder.binding.actionButton.setOnClickListener(v -> chooseDownload(episode));
        holder.itemView.setOnClickListener(v -> { if (hasSource) holder.onEpisodeClicked(episode, 0); });
        // The progress views start hidden on every bind, so a recycled row does not show the
        // previous episode's progress.
        holder.binding.resumeProgressBar.setVisibility(View.GONE);
        holder.binding.timeRemaining.setVisibility(View.GONE);
        // The account's resume point of the episode shows as the row's progress.
        mediaData.getResume(episode.getId(), settingsManager.getSettings().apiToken).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResumeProgressSubscriber(holder, episode));
    }

    /** Downloads the given link of the episode (the settings' download mode 1). */
    public void download(EpisodeItem episode, String link, MediaSource source) {
        // The record's title joins the serie and episode names, as in "Serie - Pilot". The record
        // is stored in the download field before the background task starts, because that task is
        // given only this handler.
        download = new Download(episode.getId(), serie.getTmdbId(), serie.getBackdropPath(), serie.getName() + " - " + episode.getName(), link);
        // Type "1" is the same value play gives series history entries.
        download.setType("1");
        // The record is kept off the main thread (CallbackDispatcher kind 23).
        io.reactivex.Completable.fromAction(new CallbackDispatcher(this)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
        // The download itself starts right away on the calling thread, without waiting for the
        // record to be written.
        DownloadUtils.downloadWithDefault(context, link, episode, serie);
    }

    /** Hands the given link of the episode to an outside app (the other download modes). */
    public void downloadDirect(EpisodeItem episode, String link, MediaSource source) {
        // No Download record is made on this path.
        DownloadUtils.downloadWithExternal(context, link, episode, serie);
    }

    /**
     * Downloads the given source of the episode as the settings' download mode says; an embedded
     * source cannot be downloaded.
     */
    public void startDownload(EpisodeItem episode, String type, MediaSource source) {
        // Embedded sources return silently: no message is shown and nothing downloads.
        if (source.getEmbed() == 1) {
            return;
        }
        // Mode 1 records the download and uses the app's downloader; every other mode hands the
        // link to an outside app.
        if (settingsManager.getSettings().getDownloadMode() == 1) {
            download(episode, source.getLink(), source);
        } else {
            downloadDirect(episode, source.getLink(), source);
        }
    }

    /**
     * Plays the source at the index, after any full-screen ad that is showing, the way the first
     * commit's StreamClickListener kind 12 routes an episode row's source: an embedded one in the
     * web player, a hosted one through its qualities, the settings' player chooser when it is on, a
     * connected cast device, else the app's player.
     */
    public static void showEpisode(DownloadHandler handler, EpisodeItem episode, int index) {
        // While a full-screen ad is held, the play is parked instead of started, and
        // afterAdDismissed replays it.
        if (handler.fullScreenAd != null) {
            handler.pendingEpisode = episode;
            handler.pendingIndex = index;
            return;
        }
        // With no connected device the session is null, and StreamClickListener receives it as is.
        CastSession session = CastContext.getSharedInstance(handler.context).getSessionManager().getCurrentCastSession();
        // A new detached row is made for the routing, so callers need not hold a row; onClick gets
        // a null view and the source index.
        new StreamClickListener(new EpisodeRewardCallback(handler), episode, session, index).onClick(null, index);
    }

    public static void startEpisode(DownloadHandler handler, EpisodeItem episode, int index) {
        // This takes the same path as showEpisode, including the wait for an ad.
        showEpisode(handler, episode, index);
    }

    /**
     * The download button: the episode's sources to choose from; StreamSelectionListener downloads
     * the chosen one as the settings' download mode says (a hosted one through its qualities). As
     * the first commit's anime rows check it (EpisodeActionClickListener), the settings must turn
     * downloads on, and a premium serie downloads only for a premium account.
     */
    public void chooseDownload(EpisodeItem episode) {
        // Any value but 1, including 0, blocks downloads before any source is offered.
        if (settingsManager.getSettings().getEnableDownload() != 1) {
            MessageHelper.showToast(context, context.getString(R.string.download_disabled));
            return;
        }
        // A null premium flag counts as 0, a free serie.
        int premium = serie.getPremium() == null ? 0 : serie.getPremium();
        // The cast requires the context to be the series activity, and a getCount result of 1 is
        // the only value that lets a premium serie download.
        if (premium == 1 && EpisodeCountHelper.getCount(((ValleVoActivity) context).authManager) != 1) {
            MessageHelper.showPremiumRequired(context);
            return;
        }
        // The button is visible only when getVideos() is non-empty, so servers has at least one
        // label; label i names sources[i] for StreamSelectionListener.
        List<MediaSource> sources = episode.getVideos();
        CharSequence[] servers = new CharSequence[sources.size()];
        for (int i = 0; i < sources.size(); i++) {
            servers[i] = sources.get(i).getServer();
        }
        new AlertDialog.Builder(context, R.style.MyAlertDialogTheme).setTitle(R.string.download).setCancelable(true)
                .setItems(servers, new StreamSelectionListener(this, sources, episode)).show();
    }

    /** Downloads the episode's source at the index. */
    public static void loadDownload(DownloadHandler handler, EpisodeItem episode, int index) {
        // index must be valid for the episode's videos, or get throws before any download starts.
        handler.startDownload(episode, "download", episode.getVideos().get(index));
    }

    /** Plays the episode that waited for the full-screen ad; the next offer gets a fresh rewarded ad. */
    public void afterAdDismissed() {
        // A rewarded ad is shown only once, so the used one is dropped and another is requested
        // before the next offer.
        rewardedAd = null;
        loadRewardedAd();
        if (pendingEpisode != null) {
            // The pending slot is cleared before replaying, so the replay starts with no episode
            // waiting. fullScreenAd must already be null by then, or showEpisode parks the episode
            // again.
            EpisodeItem episode = pendingEpisode;
            pendingEpisode = null;
            showEpisode(this, episode, pendingIndex);
        }
    }

    /**
     * Starts the player on the link, remembering the episode in the history. The player gets the
     * season's id and number, the episode's number and its place in the season, so that its next
     * control and subtitle search find the episode's neighbours.
     */
    public void play(EpisodeItem episode, String link, MediaSource source) {
        // The History is only built into the field here; this method writes nothing to the
        // database.
        history = new History(episode.getId(), serie.getTmdbId(), serie.getPosterPath(), serie.getName(), serie.getBackdropPath(), null);
        history.link = link;
        history.type = "1";
        // The season number fills two slots of the model as a string; for example, season 2
        // becomes "2".
        String seasonNumber = String.valueOf(season.getSeasonNumber());
        // The episode's place in the season is episodes.indexOf(episode), for example 2 for the
        // third row; an episode no longer in the list gives -1.
        MediaModel model = MediaModel.create(episode.getId(), serie.getTmdbId(), source.getServer(), "1", serie.getName(), link,
                serie.getPosterPath(), null, Integer.valueOf(episode.getEpisodeNumber()), seasonNumber, episode.getId(), season.getId(),
                episode.getName(), seasonNumber, episodes.indexOf(episode), episode.getId(), null,
                source.getHls(), null, serie.getBackdropPath(), null, 0, 0, null, null, 0f);
        // The launch intent comes from DownloadUtils.playerIntent with the model just built.
        context.startActivity(DownloadUtils.playerIntent(context, model));
    }

    /** The row of one episode. */
    public static class EpisodeRewardCallback extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public static final int DEFAULT_REQUEST_CODE = 0;
        public static final int DEFAULT_CODE = 0;
        public final DownloadHandler handler;
        public final ItemEpisodeDownloadBinding binding;

        public EpisodeRewardCallback(DownloadHandler handler, ItemEpisodeDownloadBinding binding) {
            super(binding.getRoot());
            this.handler = handler;
            this.binding = binding;
        }

        /** A row of its own for a source routed from a callback that holds only the list. */
        public EpisodeRewardCallback(DownloadHandler handler) {
            // Inflated with no parent, this row is never shown; it only gives the router a holder
            // bound to this list.
            this(handler, ItemEpisodeDownloadBinding.inflate(LayoutInflater.from(handler.context), null, false));
        }

        /**
         * After the watch-an-ad offer's rewarded ad: plays the episode's source at the index, as the
         * offer's AppNext close (AdClosedHandler) does for the same flag.
         */
        public void rewardEpisode(EpisodeItem episode, int index) {
            // This goes through showEpisode, so a full-screen ad that is still held makes it wait.
            showEpisode(handler, episode, index);
        }

        /** After an interstitial: plays the episode's source at the index. */
        public void continueEpisode(EpisodeItem episode, int index) {
            // This takes the same route as rewardEpisode, including the wait for an ad.
            showEpisode(handler, episode, index);
        }

        public void playStream(EpisodeItem episode, int index, String url, MediaSource source) {
            // The resolved url plays at once, skipping both the ad wait and the premium gate.
            handler.play(episode, url, source);
        }

        public void selectReward(EpisodeItem episode, int index, int sourceId, MediaSource source) {
            // The link played is the source's own, not a resolved quality.
            handler.play(episode, source.getLink(), source);
        }

        public void loadStream(EpisodeItem episode, int index) {
            showEpisode(handler, episode, index);
        }

        /**
         * The gate of a tapped episode, in the order the series screen checks a history entry and
         * the other episode lists check theirs: the serie's premium flag against the account's.
         */
        public void onEpisodeClicked(EpisodeItem episode, int index) {
            // The account's premium state is read through the series activity, so handler.context
            // must be that activity.
            int userPremium = EpisodeCountHelper.getCount(((ValleVoActivity) handler.context).authManager);
            int premium = handler.serie.getPremium() == null ? 0 : handler.serie.getPremium();
            int watchAds = handler.settingsManager.getSettings().getWatchAdsToUnlock();
            // Trace of the branches: premium 1 with user 1 plays. Premium 0 with user 0 plays if
            // watchAds is 0 and gets the offer if it is 1. Premium 0 with user 1 plays. Premium 1
            // with user 0 is always refused, whatever watchAds says.
            if (premium == 1 && userPremium == 1) {
                showEpisode(handler, episode, index);
            } else if (watchAds == 1 && premium != 1 && userPremium == 0) {
                showWatchAdsDialog(episode, index);
            } else if (watchAds == 0 && premium == 0) {
                showEpisode(handler, episode, index);
            } else if (userPremium == 1 && premium == 0) {
                showEpisode(handler, episode, index);
            } else {
                MessageHelper.showPremiumRequired(handler.context);
            }
        }

        /** The watch-to-unlock offer: watch the settings' rewarded ad to play the episode, go premium in the settings, or close. */
        public void showWatchAdsDialog(EpisodeItem episode, int index) {
            Dialog dialog = new Dialog(handler.context);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_subscribe);
            // The dialog is not cancelable, so back and outside taps do nothing; only its buttons
            // close it.
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // The new params start as a copy of the window's current attributes, and they are
            // applied only after show().
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.gravity = 80;
            layoutParams.width = -1;
            layoutParams.height = -1;
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new RewardAdClickListener(this, episode, index, true, dialog));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ProClickListener(handler.context, dialog, 0));
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog, 14));
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
        }

        /** A chosen quality while a cast device is connected (StreamClickListener kind 14): the link plays there. */
        public void startCasting(EpisodeItem episode, CastSession session, String url) {
            // The cast item carries the url together with the serie's name, the episode's name and
            // the serie's poster.
            MediaInfo info = QueueUtils.buildMediaInfo(url, handler.serie.getName(), episode.getName(), handler.serie.getPosterPath());
            // The queue holds just this one item and starts at it; the session must provide a
            // remote media client, or the call throws.
            session.getRemoteMediaClient().queueLoad(new MediaQueueItem[]{new MediaQueueItem.Builder(info).setAutoplay(true).a()}, 0, 0, null);
        }
    }

    /** The states of the row's rewarded unlock. */
    public static final class State {
        public static final int EpisodeRewardCallback = 0;
    }

    /** The rewarded ads of the watch-an-ad offer (RewardAdClickListener's StartApp and AdMob branches). */
    public StartAppAd startAppAd;
    /**
     * Set by loadRewardedAd's callback on success, and cleared on failure and after each dismissed
     * ad.
     */
    public RewardedAd rewardedAd;

    /** A row of one episode whose chosen source resolves to qualities (StreamClickListener kind 13). */
    public static class EpisodePlayHolder extends EpisodeRewardCallback {
        public final DownloadHandler this$0;

        public EpisodePlayHolder(DownloadHandler handler, ItemEpisodeDownloadBinding binding) {
            super(handler, binding);
            // this$0 is the same handler the base class keeps in handler.
            this.this$0 = handler;
        }

        /**
         * The qualities resolved for the source at the index: several are offered in a list and
         * the chosen one plays, a single one plays at once.
         */
        public class PlayQualityListener implements MediaQualityLoader.QualityCallback {
            public final EpisodePlayHolder this$1 = EpisodePlayHolder.this;
            public final EpisodeItem episode;
            public final int index;

            public PlayQualityListener(EpisodeItem episode, int index) {
                this.episode = episode;
                this.index = index;
            }

            @Override
            public void onQualitiesLoaded(ArrayList<streams.EpisodeItem> qualities, boolean multiple) {
                // The source is looked up again by index on the episode, so index must match the
                // source the qualities were resolved from.
                MediaSource source = episode.getVideos().get(index);
                // With a single quality, the first url plays at once; qualities must then hold an
                // item, or get(0) throws.
                if (!multiple) {
                    playStream(episode, index, qualities.get(0).url, source);
                    return;
                }
                // Labels keep the order of qualities, so the dialog's which index picks the same
                // item.
                CharSequence[] labels = new CharSequence[qualities.size()];
                for (int i = 0; i < qualities.size(); i++) {
                    labels[i] = qualities.get(i).quality;
                }
                new AlertDialog.Builder(this$0.context, R.style.MyAlertDialogTheme)
                        .setTitle(this$0.context.getString(R.string.select_qualities))
                        .setCancelable(true)
                        .setItems(labels, (d, which) -> playStream(episode, index, qualities.get(which).url, source))
                        .show();
            }

            @Override
            public void onError() {
                // A failed resolve shows a short fixed toast on the list's context; nothing plays.
                Toast.makeText(this$0.context, "Error", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
