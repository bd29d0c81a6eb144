/*
 * RecyclerView adapter for search results. setData stores the list and the managers the rows need,
 * injects the rest, readies a rewarded ad and redraws. Each bound row gets a ClickDispatcher. The
 * row class, ActivityCounter, carries every play path, and each one ends in its private play: play
 * fills the adapter's shared history field, saves it on an io thread and starts the player from a
 * MediaModel. The adapter also keeps what all rows share across taps: the last history, the
 * rewarded-ad objects and the quality loader of the last pick.
 */
package ui.search;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.pritania.R;
import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.player.activities.EmbedActivity;

import java.util.List;

import app.image.ImageLoader;
import app.ui.clicks.ClickDispatcher;
import castutils.QueueUtils;
import config.PlayerSettings;
import databinding.MediaItemBinding;
import downloads.DownloadUtils;
import episodes.EpisodeItem;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import injection.AppInitializer;
import managers.AdsManager;
import managers.ConfigHolder;
import model.MediaModel;
import repository.AnimeRepository;
import repository.MediaHelperData;
import util.DrawableUtil;
import util.MessageHelper;
import videos.EpisodeData;

/**
 * The search page's list of titles: the poster and title row of each result. A series shows its
 * name, a movie its title. A tapped row opens the title's details screen. The row's play actions
 * (Source0/1/2MediaObserver, StreamingMediaObserver and the ad callbacks) play a hit on the player
 * screen and remember it in the history.
 */
public class MediaStreamActions extends RecyclerView.Adapter<MediaStreamActions.ActivityCounter> {
    /**
     * Null until setData runs. getItemCount treats null as empty, but binding assumes the list is
     * set.
     */
    public List<Media> items;
    public Context context;
    public AdsManager settingsManager;
    public MediaHelperData mediaRepository;
    public ConfigHolder authManager;
    public PlayerSettings tokenManager;
    public ImageLoader imageLoader;
    public AnimeRepository animeRepository;
    // The row listeners name the signed-in account countSource and the repository mediaHelperData:
    // they are the authManager and mediaRepository handed in.
    public ConfigHolder countSource;
    public MediaHelperData mediaHelperData;
    // The history entry of the hit last played, saved by HistorySaveTask.
    public History history;
    /**
     * One instance per adapter, so its count covers every row of this list and starts again at 0
     * with a new adapter.
     */
    public final PremiumAccess premiumAccess = new PremiumAccess();
    /** The rows' StartApp ad, shown once it has loaded (EpisodeClickListenerF). */
    public com.startapp.sdk.adsbase.StartAppAd startAppAd;

    /** Shows the titles; the managers are kept for the rows' actions. */
    public void setData(List<Media> items, Context context, AdsManager settingsManager,
            MediaHelperData mediaRepository, ConfigHolder authManager, PlayerSettings tokenManager,
            ImageLoader imageLoader) {
        this.items = items;
        this.context = context;
        this.settingsManager = settingsManager;
        this.mediaRepository = mediaRepository;
        this.authManager = authManager;
        this.tokenManager = tokenManager;
        this.imageLoader = imageLoader;
        this.countSource = authManager;
        this.mediaHelperData = mediaRepository;
        // The anime repository, which a tapped anime loads its details from, is not handed in.
        AppInitializer.inject(this);
        // loadRewardedAds reads settingsManager and context, so both are assigned above before it
        // runs. notifyDataSetChanged comes last, so rows rebind against the new list with all
        // managers in place.
        loadRewardedAds();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With null items the list shows no rows, so the adapter can be attached before any data
        // arrives.
        return items != null ? items.size() : 0;
    }

    @Override
    public ActivityCounter onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView attaches row views itself; parent still
        // supplies the layout params of the inflated root.
        return new ActivityCounter(this, MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ActivityCounter holder, int position) {
        // position comes from the RecyclerView and lies inside the list last passed to setData.
        Media media = items.get(position);
        // The label prefers name over title, the reverse of play. With both null, the label is
        // cleared.
        holder.binding.titleText.setText(media.getName() != null ? media.getName() : media.getTitle());
        DrawableUtil.loadImage(context, holder.binding.posterImage, media.getPosterPath());
        // A search hit (its type capitalised) goes to ClickDispatcher's search branch.
        holder.itemView.setOnClickListener(new ClickDispatcher(holder, media));
    }

    /** The premium plays granted to a premium account from the search rows. */
    public static class PremiumAccess {
        public int granted;

        public void grant() {
            // A plain increment from 0. Nothing in this adapter resets it.
            granted++;
        }
    }

    /**
     * The row of one title, in the list of its adapter (outer; the first commit's listeners also
     * name it this$0, owner and actions).
     */
    public static class ActivityCounter extends RecyclerView.ViewHolder {
        public static final int DEFAULT_TYPE = 0;
        public static int count;
        /**
         * outer, this$0, owner and actions are four names for the same adapter, all set from one
         * constructor argument. Code may read any of them, so they must stay together.
         */
        public final MediaStreamActions outer;
        public final MediaStreamActions this$0;
        public final MediaStreamActions owner;
        public final MediaStreamActions actions;
        public final MediaItemBinding binding;

        public ActivityCounter(MediaStreamActions outer, MediaItemBinding binding) {
            super(binding.getRoot());
            this.outer = outer;
            this.this$0 = outer;
            this.owner = outer;
            this.actions = outer;
            this.binding = binding;
        }

        /** Source 0: a movie on its own link. */
        public void playSource0(Media media) {
            // The movie's own link is played with no episode, so the history entry has a null
            // episode id and name.
            play(media, media.getLink(), null, 0);
        }

        /** Source 1: the first episode of a serie's first season. */
        public void playSource1(Media media) {
            playFirstEpisode(media, 1);
        }

        /** Source 2: the first episode of an anime's first season. */
        public void playSource2(Media media) {
            playFirstEpisode(media, 2);
        }

        /** A live stream: its link when the settings' streaming link mode is 1, else its stream link. */
        public void playStreaming(Media media) {
            // With streaming link mode 1 the media's link plays; with 0 or any other value its
            // stream link plays. Source 3 marks the entry as a live stream. settingsManager must
            // have been set by setData.
            play(media, outer.settingsManager.getSettings().getStreamingLinkMode() == 1 ? media.getLink() : media.getStreamLink(), null, 3);
        }

        private void playFirstEpisode(Media media, int source) {
            // Needs a first season whose first episode has at least one video. Otherwise a get(0)
            // throws before any history is written or any screen opens.
            EpisodeItem episode = media.getSeasons().get(0).getEpisodes().get(0);
            play(media, episode.getVideos().get(0).link, episode, source);
        }

        /** Remembers the hit in the history (HistorySaveTask) and starts the player on the link. */
        private void play(Media media, String link, EpisodeItem episode, int source) {
            // Title comes first and name is the fallback. A movie plays under its title, and a
            // serie carrying only a name plays under that name.
            String title = media.getTitle() != null ? media.getTitle() : media.getName();
            String episodeId = episode != null ? episode.getId() : null;
            String episodeName = episode != null ? episode.getName() : null;
            // The entry lives on the adapter, not the row, so the latest play from any row
            // replaces it. All its fields are filled before the save is scheduled.
            outer.history = new History(media.getId(), media.getTmdbId(), media.getPosterPath(), title, media.getBackdropPath(), link);
            outer.history.type = media.getType();
            outer.history.episodeId = episodeId;
            outer.history.episodeName = episodeName;
            // The save is fire and forget on the io scheduler; the player starts without waiting
            // for it.
            Completable.fromAction(new HistorySaveTask(this, source)).subscribeOn(Schedulers.io()).subscribe();
            // The episode id fills two slots of the model. For movies, streams and every
            // dialog-chosen link, both slots are null.
            MediaModel model = MediaModel.create(media.getId(), media.getTmdbId(), media.getServer(), media.getType(), title, link,
                    media.getPosterPath(), null, null, null, episodeId, null, episodeName, null, 0, episodeId, media.getPremium(),
                    media.getHls(), null, media.getBackdropPath(), null, 0, 0, null, null, 0f);
            outer.context.startActivity(DownloadUtils.playerIntent(outer.context, model));
        }

        /** Starts the player on a link chosen in the hit's quality or source dialog. */
        public void startPlayer(Media media, String url, String id) {
            // Source 0, with no episode, is also what playStream, openStream, playLink and the
            // static forms record. Only media and url reach play.
            play(media, url, null, 0);
        }

        public void startStream(Media media, String url, String id) {
            // Source 3 records a link started here as a live stream, the same as playStreaming.
            play(media, url, null, 3);
        }

        public void playStream(Media media, String url, String id) {
            play(media, url, null, 0);
        }

        public void openStream(Media media, String url, String id) {
            play(media, url, null, 0);
        }

        public static void playStream(ActivityCounter counter, Media media, String url, String server) {
            // The static forms take the row as an argument and behave like startPlayer.
            counter.play(media, url, null, 0);
        }

        public static void startPlayback(ActivityCounter counter, Media media, String url, String server) {
            counter.play(media, url, null, 0);
        }

        /** An anime's chosen link on the player screen (a serie's goes through openStream). */
        public void openStreamAlternate(Media media, String url, String key) {
            // Source 2 records the entry as an anime, matching playSource2.
            play(media, url, null, 2);
        }

        public void playLink(Media media, String url, String title) {
            play(media, url, null, 0);
        }

        /** The media's own link at the position chosen in its source list. */
        public void selectSource(Media media, int position) {
            // position must index the media's own video list. The link at that position plays with
            // source 0.
            play(media, media.getVideos().get(position).getLink(), null, 0);
        }

        public static void onQualitySelected(ActivityCounter counter, Media media, String url, String id) {
            counter.play(media, url, null, 0);
        }

        /**
         * The player choice for a link (the settings' player chooser): VLC, MX Player, Web Video
         * Caster or the app's own player.
         */
        public void showPlayerDialog(Media media, String link, String server, EpisodeData data) {
            // A new dialog on every call. Window feature 1 is the platform's no-title feature.
            Dialog dialog = new Dialog(outer.context);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_bottom_stream);
            // The outside-player buttons pass the adapter's settings, so each intent carries the
            // settings' user agent.
            dialog.findViewById(R.id.vlc).setOnClickListener(v -> {
                DrawableUtil.openMedia(outer.context, link, media, outer.settingsManager);
                dialog.hide();
            });
            dialog.findViewById(R.id.mxPlayer).setOnClickListener(v -> {
                DrawableUtil.openMediaAlternate(outer.context, link, media, outer.settingsManager);
                dialog.hide();
            });
            dialog.findViewById(R.id.webCast).setOnClickListener(v -> {
                DrawableUtil.openMediaInAltPlayer(outer.context, link, media, outer.settingsManager);
                dialog.hide();
            });
            // The in-app choice goes through play, so only this button writes a history entry.
            dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(v -> {
                play(media, link, null, 0);
                dialog.hide();
            });
            // The close button dismisses the dialog, while each player choice only hides it.
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        }

        /** An embedded link plays in the web player. */
        public void openEmbed(String url) {
            // The URL is passed as is under the "link" extra; nothing is written to the history.
            outer.context.startActivity(new Intent(outer.context, EmbedActivity.class).putExtra("link", url));
        }

        /**
         * Offers the link to the connected cast device's queue (CastQueueMenuListener); with no
         * device connected there is no session and the error message shows.
         */
        public void castMedia(Media media, String url) {
            // The first test covers having no session at all; the second covers a session that
            // exists but is no longer connected.
            CastSession session = CastContext.getSharedInstance(outer.context).getSessionManager().getCurrentCastSession();
            if (session == null || !session.isConnected()) {
                MessageHelper.showError(outer.context);
                return;
            }
            String title = media.getTitle() != null ? media.getTitle() : media.getName();
            // The popup is anchored on this row's root view. The media info carries no subtitle,
            // and the listener gets the session's remote client and a 0.
            QueueUtils.showQueuePopup(outer.context, binding.getRoot(), new CastQueueMenuListener(this,
                    QueueUtils.buildMediaInfo(url, title, null, media.getPosterPath()), session.getRemoteMediaClient(), 0));
        }

        public void castStream(Media media, String url) {
            // castStream, castVideo and castLink are other names for castMedia.
            castMedia(media, url);
        }

        public void castVideo(Media media, String url) {
            castMedia(media, url);
        }

        /** The hit's row as the quality and source dialogs' listeners hold it. */
        public static class SerieHolder {
            public final ActivityCounter parent;
            public final ActivityCounter this$1;

            /**
             * parent and this$1 hold the same row.
             */
            public SerieHolder(ActivityCounter parent) {
                this.parent = parent;
                this.this$1 = parent;
            }
        }

        public static class SerieRowHolder {
            public final ActivityCounter parent;

            public SerieRowHolder(ActivityCounter parent) {
                this.parent = parent;
            }
        }

        /** The quality dialog's row holder, which its option listeners read as owner. */
        public static class Callback {
            public final ActivityCounter owner;

            public Callback(ActivityCounter owner) {
                this.owner = owner;
            }
        }

        public static class ClickB extends Callback {
            public final ActivityCounter parent;

            public ClickB(ActivityCounter parent) {
                super(parent);
                this.parent = parent;
            }
        }

        public static class ClickC extends SerieRowHolder {
            public ClickC(ActivityCounter parent) {
                super(parent);
            }
        }

        public static class QualityResultListener extends OptionHolder {
            public QualityResultListener(ActivityCounter parent) {
                super(parent);
            }
        }

        public static class EpisodeHolder {
            public final ActivityCounter this$1;

            public EpisodeHolder(ActivityCounter parent) {
                this.this$1 = parent;
            }
        }

        public static class OptionHolder {
            public final ActivityCounter this$1;

            public OptionHolder(ActivityCounter parent) {
                this.this$1 = parent;
            }
        }

        public static class LinksCallback {
            public final ActivityCounter outer;

            public LinksCallback(ActivityCounter outer) {
                this.outer = outer;
            }
        }

        /** Once the rows' AdMob rewarded ad is dismissed, the next one is loaded for them. */
        public void onAdClosed() {
            // AdMob's field is dropped once the ad is shown, so loadRewardedAds loads a
            // replacement. AppLovin's and StartApp's fields stay set, so nothing new is made for
            // them.
            outer.loadRewardedAds();
        }

        /**
         * Offers the rewarded ad that unlocks a free title (type: the source it then plays once the
         * ad is done, RewardedAdClickListener), or going premium.
         */
        public static void showUnlockAd(ActivityCounter host, Media media, String type) {
            Dialog dialog = new Dialog(host.outer.context);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.watch_to_unlock);
            // Not cancelable, so back and outside taps do nothing; only the close button or one of
            // the two choices ends it.
            dialog.setCancelable(false);
            // A transparent window background, so only the layout's own drawn shape shows.
            dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
            // The parameters copy the window's current attributes, so only the size changes. The
            // value -2 is WRAP_CONTENT for both width and height. They are applied after show,
            // once the window is on screen.
            android.view.WindowManager.LayoutParams layoutParams = new android.view.WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = -2;
            layoutParams.height = -2;
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new RewardedAdClickListener(host, media, type, dialog));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new app.ads.ProClickListener(host.outer.context, dialog, 0));
            dialog.findViewById(R.id.bt_close).setOnClickListener(new app.ads.DialogDismissListenerB(dialog, 2));
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
        }

        // StreamOptionClickListener: a link picked in the hit's episode or source list.
        /** Resolves the picked link's qualities; one plays (or casts) at once, several are offered. */
        public void resolveVideo(Media media, int position, EpisodeData link) {
            // A new loader on each pick, stored on the adapter, so the last pick from any row
            // replaces the earlier loader.
            outer.qualityLoader = new extractor.MediaQualityLoader(outer.context);
            // The callback is attached before load so that it is in place when load reports.
            outer.qualityLoader.callback = new QualityPickerCallback(this, media);
            outer.qualityLoader.load(link.getLink());
        }

        /** The settings' player chooser for the picked link. */
        public void showPlayerChooser(Media media, int position, EpisodeData link) {
            showPlayerDialog(media, link.getLink(), link.getServer(), link);
        }

        /** The link at the position of the hit's episode list on the app's player. */
        public void playVideo(Media media, int position) {
            // position indexes the media's episode list, whose entries must be EpisodeData. The
            // link plays with source 0.
            playLink(media, ((EpisodeData) media.getEpisodeList().get(position)).getLink(), media.getTitle());
        }

        public void castLink(Media media, String url) {
            castMedia(media, url);
        }
    }

    /** Read by the dialogs' close listener before it dismisses. */
    public static final class State {
        public static final int ActivityCounter = 0;
    }

    // StreamOptionClickListener: the link resolver of the link last picked in a row's list.
    public extractor.MediaQualityLoader qualityLoader;

    // RewardedAdClickListener's: the rows' rewarded ads of the settings' network.
    /** The rows' AdMob rewarded ad, dropped once shown (AdMobFullScreenCallback). */
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
    public com.applovin.mediation.ads.MaxRewardedAd maxRewardedAd;

    /**
     * Readies the rewarded ad of the network the settings name, as the details screens do: AppLovin's
     * is loaded, StartApp's created (RewardedAdClickListener loads it), AdMob's loaded and kept.
     */
    public void loadRewardedAds() {
        // Settings are read fresh on each call, so a changed network is picked up the next time
        // setData runs.
        settings.SettingsResponse settings = settingsManager.getSettings();
        String network = settings.getRewardedNetwork();
        // Each network is set up only while its field is null, so repeated calls keep an existing
        // ad. A network string that matches none of the three names, or is null, sets nothing up.
        // AppLovin needs context to be an Activity, or the cast throws.
        if (context.getString(R.string.applovin).equals(network) && maxRewardedAd == null) {
            maxRewardedAd = com.applovin.mediation.ads.MaxRewardedAd.getInstance(settings.getApplovinRewardUnitId(), (android.app.Activity) context);
            maxRewardedAd.loadAd();
        } else if (context.getString(R.string.startapp).equals(network) && startAppAd == null) {
            // Only constructed here; no load is started.
            startAppAd = new com.startapp.sdk.adsbase.StartAppAd(context);
        } else if (context.getString(R.string.admob).equals(network) && rewardedAd == null) {
            // Asynchronous: rewardedAd stays null until onAdLoaded, so a tap before then finds no
            // AdMob ad.
            com.google.android.gms.ads.rewarded.RewardedAd.load(context, settings.getAdUnitIdRewarded(), new com.google.android.gms.ads.AdRequest.Builder().build(),
                    new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd ad) {
                    rewardedAd = ad;
                }

                @Override
                public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
                    // Left null so that the next call tries the load again.
                    rewardedAd = null;
                }
            });
        }
    }
}
