/*
 * Binds each episode of a season to a title tap and three action buttons, and turns a played
 * episode into an embed, an outside player, or an Intent to the player screen carrying a
 * MediaModel. Taps go through DetailsPresenter.onEpisodeClicked, which checks the sources, the
 * title's and the account's premium flags and the watch-ads setting before playing or offering the
 * ad. The constructor starts an AdMob rewarded load, and onAdClosed clears and reloads it, so
 * rewardedAd is null between a close or failed load and the next successful load. The season
 * number is looked up in media's seasons by seasonId.
 */
package app.ads.click;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.framework.CastContext;
import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.player.activities.EmbedActivity;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.List;

import app.ads.ProClickListener;
import config.PlayerSettings;
import databinding.ItemEpisodeResumeBinding;
import episodes.Episode;
import episodes.EpisodeItem;
import episodes.MediaSource;
import managers.AdsManager;
import managers.ConfigHolder;
import model.MediaModel;
import repository.MediaHelperData;
import seasons.Season;
import settings.SettingsResponse;
import util.MessageHelper;

/**
 * The episodes of the chosen season on the anime details screen. A tapped episode plays at once
 * for a premium account or a free title; a free account gets the watch-an-ad offer for a title
 * that is not premium-only when the settings allow it; anything else asks for premium. The ads
 * the offer shows are kept here, so that their callbacks reach the same ad objects.
 */
public class AdManager2 extends RecyclerView.Adapter<AdManager2.DetailsPresenter> {
    /** The player screen, started by name: it comes with the player's files. */
    public static final String PLAYER = "com.pritania.ui.player.activities.EasyPlexMainPlayer";

    public final String id;
    public final String seasonId;
    public final String seasonName;
    public final ConfigHolder authManager;
    public final AdsManager settingsManager;
    public final MediaHelperData mediaData;
    public final String title;
    /**
     * May be null; the tap gate and the download check treat null as 0.
     */
    public final Integer premium;
    public final Context context;
    public final String posterPath;
    public final Media media;
    public final String backdropPath;
    /**
     * Set from outside; while it is null there are no rows.
     */
    public List<EpisodeItem> episodes;
    /**
     * Written from the load callback; null until a load succeeds, and again after a failure or
     * onAdClosed.
     */
    public RewardedAd rewardedAd;
    public MaxRewardedAd maxRewardedAd;
    /** The episode's download record and history entry, as CallbackDispatcher (kinds 6 and 7) saves them. */
    public com.pritania.data.local.entity.Download download;
    public com.pritania.data.local.entity.History history;
    public StartAppAd startAppAd;
    public InterstitialAd interstitialAd;

    /**
     * loadRewardedAd is called last because it reads settingsManager and context, which must
     * already be assigned.
     */
    public AdManager2(String id, String seasonUrl, String seasonId, String seasonName, SharedPreferences preferences,
            ConfigHolder authManager, AdsManager settingsManager, MediaHelperData mediaData, String title,
            Integer premium, PlayerSettings tokenManager, Context context, String posterPath, Media media,
            CastContext castContext, String backdropPath) {
        this.id = id;
        this.seasonId = seasonId;
        this.seasonName = seasonName;
        this.authManager = authManager;
        this.settingsManager = settingsManager;
        this.mediaData = mediaData;
        this.title = title;
        this.premium = premium;
        this.context = context;
        this.posterPath = posterPath;
        this.media = media;
        this.backdropPath = backdropPath;
        loadRewardedAd();
    }

    /**
     * Keeps an AdMob rewarded ad ready when the settings name AdMob for rewarded ads: the offer
     * only shows one that is already loaded.
     */
    public void loadRewardedAd() {
        SettingsResponse settings = settingsManager.getSettings();
        // The rewarded network setting is compared with the admob string resource; any other
        // network starts no load and leaves rewardedAd as it was.
        if (context.getString(R.string.admob).equals(settings.getRewardedNetwork())) {
            // The load is asynchronous: rewardedAd keeps its previous value until a callback
            // replaces it.
            RewardedAd.load(context, settings.getAdUnitIdRewarded(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedAd ad) {
                    rewardedAd = ad;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    rewardedAd = null;
                }
            });
        }
    }

    /**
     * A full-screen ad was closed: the next offer gets a fresh one.
     */
    public void onAdClosed() {
        // Cleared first, so a closed ad is never offered again, even if the new load fails.
        rewardedAd = null;
        loadRewardedAd();
    }

    @NonNull
    @Override
    public DetailsPresenter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DetailsPresenter(ItemEpisodeResumeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DetailsPresenter holder, int position) {
        EpisodeItem episode = episodes.get(position);
        holder.binding.title.setText(episode.getEpisodeNumber() + " - " + episode.getName());
        // Only the title text starts the gate; no listener is set on the row itself here.
        holder.binding.title.setOnClickListener(v -> holder.onEpisodeClicked(episode, position));
        // Made visible on each bind; nothing here hides it again.
        holder.binding.episodeActions.setVisibility(android.view.View.VISIBLE);
        // The last argument selects the action the listener runs for this episode and position.
        holder.binding.episodeRestart.setOnClickListener(new EpisodeActionClickListener(holder, episode, position, 0));
        holder.binding.episodeDownload.setOnClickListener(new EpisodeActionClickListener(holder, episode, position, 1));
        holder.binding.episodeDetails.setOnClickListener(new EpisodeActionClickListener(holder, episode, position, 2));
    }

    @Override
    public int getItemCount() {
        return episodes != null ? episodes.size() : 0;
    }

    /**
     * Downloads are not offered here yet: a download unlocked by an ad plays the episode instead.
     */
    public static void loadDownload(AdManager2 manager, EpisodeItem episode, int position) {
        manager.loadStream(episode, position);
    }

    /**
     * Plays the episode's first link: an embedded one in the web player, any other in the player
     * screen.
     */
    public void loadStream(EpisodeItem episode, int position) {
        // Takes index 0, so the episode must have at least one source; onEpisodeClicked checks
        // this before calling.
        play(episode, position, episode.getVideos().get(0));
    }

    /**
     * Plays the given link of the episode as the first commit's episode rows do (StreamClickListener
     * kind 12): an embedded one in the web player, the settings' player chooser when it is on, else
     * the player screen.
     */
    public void play(EpisodeItem episode, int position, MediaSource video) {
        // An embedded link skips both the chooser and the player screen.
        if (video.getEmbed() == 1) {
            context.startActivity(new Intent(context, EmbedActivity.class).putExtra("link", video.getLink()));
            return;
        }
        // A setting of 1 opens the chooser dialog; any other value goes straight to the player
        // screen.
        if (settingsManager.getSettings().getPlayerChooser() == 1) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_bottom_stream);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // players and rows are paired by index, so both must keep the same length and order:
            // the first row starts the first player name.
            String[] players = {util.DrawableUtil.VLC, util.DrawableUtil.MX_PLAYER, util.DrawableUtil.WEB_VIDEO_CASTER};
            int[] rows = {R.id.vlc, R.id.mxPlayer, R.id.webCast};
            for (int i = 0; i < rows.length; i++) {
                // Copied to a local so each lambda captures its own name; the loop index is not
                // effectively final and cannot be captured.
                String player = players[i];
                dialog.findViewById(rows[i]).setOnClickListener(v -> {
                    util.DrawableUtil.startOutsidePlayer(context, video.getLink(), title, settingsManager, player);
                    dialog.hide();
                });
            }
            // The app's own player row goes through startPlayer with the same episode and source.
            dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(v -> {
                startPlayer(episode, position, video);
                dialog.hide();
            });
            // Close dismisses the dialog, while the player rows only hide it.
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
            return;
        }
        startPlayer(episode, position, video);
    }

    /** The player screen on the given link of the episode. */
    public void startPlayer(EpisodeItem episode, int position, MediaSource video) {
        // seasonNumber() is called twice and returns null when the season is not in media's list;
        // the model also takes the episode id twice and the type "anime".
        MediaModel model = MediaModel.create(id, media.getTmdbId(), video.getServer(), "anime", title,
                video.getLink(), posterPath, null, null, seasonNumber(), episode.getId(), seasonId,
                episode.getName(), seasonNumber(), position, episode.getId(), premium, video.getHls(), null,
                backdropPath, null, 0, 0, null, null, media.getVoteAverage());
        // The player is started by class name and gets both the model and the full Media under the
        // two extra keys.
        context.startActivity(new Intent().setClassName(context, PLAYER).putExtra("easyplex_media_key", model)
                .putExtra("movie", media));
    }

    /** The number of the listed season (the player's title reads "S0" + number + "E" + episode), found by its id. */
    private String seasonNumber() {
        // A linear search comparing ids with equals, so seasonId must be non-null; the first match
        // wins, and a match numbered 2 gives "2".
        for (Season season : media.getSeasons()) {
            if (seasonId.equals(season.getId())) {
                return String.valueOf(season.getSeasonNumber());
            }
        }
        return null;
    }

    /**
     * Plays the quality chosen (at index) among the qualities resolved for the episode's link, under
     * the link's server name.
     */
    public void loadEpisode(Episode episode, String server, List qualities, int index) {
        // index must lie within qualities, whose entries must be streams.EpisodeItem for the cast;
        // the hls flag is fixed at 0 and the position is null.
        MediaModel model = MediaModel.create(id, media.getTmdbId(), server, "anime", title,
                ((streams.EpisodeItem) qualities.get(index)).url, posterPath, null, null, seasonNumber(), episode.getId(), seasonId,
                episode.getName(), seasonNumber(), null, episode.getId(), premium, 0, null,
                backdropPath, null, 0, 0, null, null, media.getVoteAverage());
        context.startActivity(new Intent().setClassName(context, PLAYER).putExtra("easyplex_media_key", model)
                .putExtra("movie", media));
    }

    /**
     * An inner class, so it reads the adapter's fields directly and keeps outer for the calls it
     * delegates.
     */
    public class DetailsPresenter extends RecyclerView.ViewHolder {
        public static final int DEFAULT_REQUEST_CODE = 0;
        public static final int DEFAULT_CODE = 0;
        public final ItemEpisodeResumeBinding binding;
        public final AdManager2 outer = AdManager2.this;

        public DetailsPresenter(ItemEpisodeResumeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void loadStream(EpisodeItem episode, int position) {
            outer.loadStream(episode, position);
        }

        /** Plays the source chosen in the episode's list of sources (ReportActionClickListener). */
        public void selectSource(EpisodeItem episode, int position, int sourceId, MediaSource source) {
            // The chosen source goes through the same embed and chooser checks as the first source
            // of a tapped row.
            outer.play(episode, position, source);
        }

        /**
         * The gate of a tapped episode, in the order the other episode lists check it.
         */
        public void onEpisodeClicked(EpisodeItem episode, int position) {
            // getUser() must return an account; these checks take a premium flag of 1 as premium
            // and 0 as free.
            int userPremium = authManager.getUser().getPremium();
            int premium = AdManager2.this.premium == null ? 0 : AdManager2.this.premium;
            int watchAds = settingsManager.getSettings().getWatchAdsToUnlock();
            // The branches are tried in order and the first match wins. Title 1 and user 1 plays;
            // title 0, user 0 and watchAds 1 gets the offer; title 0, user 0 and watchAds 0 plays;
            // title 0, user 1 and watchAds 1 reaches the fifth branch and plays; title 1 with user
            // 0 always gets the premium message.
            if (episode.getVideos() == null || episode.getVideos().isEmpty()) {
                MessageHelper.showStreamUnavailable(context);
            } else if (premium == 1 && userPremium == 1) {
                loadStream(episode, position);
            } else if (watchAds == 1 && premium != 1 && userPremium == 0) {
                showWatchAdsDialog(episode, position);
            } else if (watchAds == 0 && premium == 0) {
                loadStream(episode, position);
            } else if (userPremium == 1 && premium == 0) {
                loadStream(episode, position);
            } else {
                MessageHelper.showPremiumRequired(context);
            }
        }

        /**
         * Builds the offer dialog: the watch-ads row hands the episode, the position and the
         * dialog to RewardAdClickListener, go-pro goes to ProClickListener, and close dismisses.
         */
        public void showWatchAdsDialog(EpisodeItem episode, int position) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_subscribe);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // The layout params are copied from the window before show and applied after it,
            // replacing the window's attributes with the adjusted gravity and size.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.gravity = 80;
            layoutParams.width = -1;
            layoutParams.height = -1;
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new RewardAdClickListener(this, episode, position, true, dialog));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ProClickListener(context, dialog, 0));
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
        }

        // t1: an episode's sources dialog (DialogActionClickListener)

        /** Takes the source at the position out of the episode's sources, and the list shows the change. */
        public void removeSource(EpisodeItem episode, int position) {
            // Here position indexes the episode's sources, not the list rows; notifyDataSetChanged
            // rebinds every row rather than only the changed one.
            episode.getVideos().remove(position);
            outer.notifyDataSetChanged();
        }

        // t1: an episode row's actions (EpisodeActionClickListener)

        /**
         * Plays the episode from its start: this device's resume point of it goes first, then the
         * episode goes the way of a tapped row.
         */
        public void handleRestartAction(EpisodeItem episode, int position) {
            // The episode id must be a decimal integer string, as parseInt throws otherwise; it is
            // parsed before the background work starts.
            int id = Integer.parseInt(episode.getId());
            // The resume row is deleted on the io scheduler and the gate then runs on the main
            // thread; success and error both call onEpisodeClicked, so a failed delete still lets
            // the tap go on.
            io.reactivex.Completable.fromAction(() -> mediaData.resumeDao.deleteResume(id))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(() -> onEpisodeClicked(episode, position), error -> onEpisodeClicked(episode, position));
        }

        /**
         * Downloads the episode's first source into the app's folder; a premium anime only for a
         * premium account.
         */
        public void handleDownloadAction(EpisodeItem episode, int position) {
            // A null title flag counts as 0, as in the tap gate.
            int premium = AdManager2.this.premium == null ? 0 : AdManager2.this.premium;
            if (episode.getVideos() == null || episode.getVideos().isEmpty()) {
                MessageHelper.showStreamUnavailable(context);
            } else if (premium == 1 && authManager.getUser().getPremium() != 1) {
                MessageHelper.showPremiumRequired(context);
            } else {
                // Only the first source's id is passed on, with the episode and the title's Media.
                util.DrawableUtil.downloadEpisode(context, episode.getVideos().get(0).getSourceId(), episode, media);
            }
        }
    }
}
