/*
 * A RecyclerView adapter over LatestEpisodes whose holders, AdConfigKeys, decide what a tap on an
 * episode title does. onEpisodeClicked checks, in order, the link, the account's premium flag, the
 * web-page setting and the watch-ads setting. It then goes straight to openEpisode or through a
 * full-screen dialog, a countdown or one of the ad networks' show methods, and each of these calls
 * openEpisode when its own done signal fires. openEpisode sends embedded links to EmbedActivity
 * and all others to playEpisode, which packs the episode into a MediaModel for the player
 * activity. castEpisode sends a link to a connected cast device instead.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.pritania.R;
import com.pritania.data.local.entity.History;
import com.pritania.data.model.episode.LatestEpisodes;
import com.pritania.ui.player.activities.EmbedActivity;
import com.pritania.ui.player.cast.ExpandedControlsActivity;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.AdError2;
import com.vungle.warren.AdLoadListener;
import com.vungle.warren.Vungle;

import java.util.List;

import app.ads.ProClickListener;
import app.dispatch.QueueItemFactory;
import app.ads.click.AdManager2;
import castutils.QueueUtils;
import databinding.ItemEpisodeResumeBinding;
import managers.AdsManager;
import managers.ConfigHolder;
import managers.PlaybackManager;
import model.MediaModel;
import repository.MediaHelperData;
import settings.SettingsResponse;
import util.MessageHelper;
import util.VunglePlayCallback;

/**
 * The newly released episodes on the home page. A chosen episode plays once the ad or web page
 * shown before it is done: an embedded link in the web player, any other in the player screen.
 */
public class AdConfigHolder extends RecyclerView.Adapter<AdConfigHolder.AdConfigKeys> {
    /**
     * Must be an Activity whenever an ad is shown, because several ad calls cast it to Activity.
     */
    public final Context context;
    /**
     * The settings are read again on each bind and each tap, so a change to them takes effect at
     * the next one.
     */
    public final AdsManager settingsManager;
    public final MediaHelperData mediaData;
    /**
     * Its getUser() must return an account on every tap, because the premium check reads it
     * without a null test.
     */
    public final ConfigHolder authManager;
    /**
     * May be null before a list is set. getItemCount treats null as empty, while onBindViewHolder
     * assumes a list is there.
     */
    public List<LatestEpisodes> items;
    /** The history entry of the episode last played from here. */
    public History history;
    /** The web page shown before an episode loads once per countdown. */
    public boolean isWebViewLoaded;
    /**
     * Shared by all rows. Each web-page tap overwrites it with a newly started timer, and any
     * earlier timer is not cancelled here.
     */
    public CountDownTimer countDownTimer;
    /** The AppLovin rewarded ad of the offer's watch-ad button, fetched on each tap. */
    public MaxRewardedAd maxRewardedAd;
    /** The StartApp ad of that button, made at the first row bound when the settings name it. */
    public StartAppAd startAppAd;
    /** The genre of the episode last chosen (its last genre), which the player screen shows. */
    public String mediaGenre;
    /** Readies playback ahead of a premium account's episode (ClickDispatcher's premium path). */
    public final PlaybackManager playbackManager = new PlaybackManager();

    public AdConfigHolder(Context context, AdsManager settingsManager, MediaHelperData mediaData,
            ConfigHolder authManager) {
        this.context = context;
        this.settingsManager = settingsManager;
        this.mediaData = mediaData;
        this.authManager = authManager;
    }

    @NonNull
    @Override
    public AdConfigKeys onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to the parent, because RecyclerView attaches
        // item views itself.
        return new AdConfigKeys(this, ItemEpisodeResumeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AdConfigKeys holder, int position) {
        LatestEpisodes episode = items.get(position);
        // Checked on every bind, but the ad is created only while startAppAd is null, so at most
        // one is made. The resource string is compared first, so a null network name from the
        // settings simply gives false.
        if (startAppAd == null && context.getString(R.string.startapp).equals(settingsManager.getSettings().getRewardedNetwork())) {
            startAppAd = new StartAppAd(context);
        }
        // For example, a name of Show and an episode name of Pilot give the title "Show - Pilot".
        holder.binding.title.setText(episode.getName() + " - " + episode.getEpisodeName());
        // The listener is replaced on every bind, so a recycled row always opens the episode at
        // its current position.
        holder.binding.title.setOnClickListener(v -> holder.onEpisodeClicked(episode));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no rows before the first list is
        // set.
        return items != null ? items.size() : 0;
    }

    public static class AdConfigKeys extends RecyclerView.ViewHolder {
        public static final int DEFAULT_REQUEST_CODE = 0;
        /**
         * The holder class is static, so it reaches the adapter's context, settings, account and
         * shared fields only through this reference.
         */
        public final AdConfigHolder outer;
        public final ItemEpisodeResumeBinding binding;

        public AdConfigKeys(AdConfigHolder outer, ItemEpisodeResumeBinding binding) {
            super(binding.getRoot());
            this.outer = outer;
            this.binding = binding;
        }

        /**
         * The gate of a tapped episode: a premium account plays at once; else the web page counts
         * down first when the settings ask for it, or a free account watches the settings' rewarded
         * ad for a title that is not premium-only.
         */
        public void onEpisodeClicked(LatestEpisodes episode) {
            // Only the value 1 counts as premium; every other value goes through the gates below.
            int userPremium = outer.authManager.getUser().getPremium();
            SettingsResponse settings = outer.settingsManager.getSettings();
            // A missing premium flag counts as 0, so the later tests premium != 1 and premium == 0
            // never meet null.
            int premium = episode.getPremium() == null ? 0 : episode.getPremium();
            // The link is checked before anything else, so a missing or empty link stops even a
            // premium account.
            if (episode.getLink() == null || episode.getLink().isEmpty()) {
                MessageHelper.showStreamUnavailable(outer.context);
            } else if (userPremium == 1) {
                openEpisode(episode);
            } else if (settings.getEnableWebview() == 1) {
                Dialog dialog = fullScreenDialog(R.layout.episode_webview);
                // The dialog is already showing when the timer starts. The timer is kept in outer,
                // so later taps on any row replace it.
                outer.countDownTimer = new WebViewCountdown(this, 10000L, 1000L, dialog, episode).start();
            } else if (settings.getWatchAdsToUnlock() == 1 && premium != 1) {
                Dialog dialog = fullScreenDialog(R.layout.dialog_subscribe);
                dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(v -> {
                    // The offer dialog closes before the ad is requested, so it never stays on
                    // screen behind the ad.
                    dialog.dismiss();
                    showRewardedAd(settings.getRewardedNetwork(), episode);
                });
                dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ProClickListener(outer.context, dialog, 0));
                dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            } else if (premium == 0) {
                openEpisode(episode);
            } else {
                MessageHelper.showPremiumRequired(outer.context);
            }
        }

        /**
         * Builds, shows and returns a dialog that cannot be cancelled, so back presses and outside
         * taps do not close it. Every layout passed here must therefore offer its own way to
         * dismiss it.
         */
        private Dialog fullScreenDialog(int layout) {
            Dialog dialog = new Dialog(outer.context);
            dialog.requestWindowFeature(1);
            dialog.setContentView(layout);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // The current window attributes are copied first, so only gravity, width and height
            // change.
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.gravity = 80;
            layoutParams.width = -1;
            layoutParams.height = -1;
            dialog.show();
            // The changed attributes are applied after show(), when the window is already on
            // screen.
            dialog.getWindow().setAttributes(layoutParams);
            return dialog;
        }

        /**
         * The episode plays once the ad of the named network is watched; another name shows none.
         */
        public void showRewardedAd(String network, LatestEpisodes episode) {
            Context context = outer.context;
            if (context.getString(R.string.applovin).equals(network)) {
                // The unit id comes from the settings, and the cast throws if the context is not
                // an Activity.
                MaxRewardedAd ad = MaxRewardedAd.getInstance(outer.settingsManager.getSettings().getApplovinRewardUnitId(), (Activity) context);
                ad.setListener(new AppLovinRewardListener(this, episode));
                ad.loadAd();
                // isReady is read right after loadAd, so the ad shows on this tap only if it is
                // already loaded. Otherwise this method shows nothing and leaves the rest to
                // AppLovinRewardListener.
                if (ad.isReady()) {
                    ad.showAd();
                }
            } else if (context.getString(R.string.appodeal).equals(network)) {
                // The callbacks are registered before show, so the result of this show reaches the
                // listener built for this episode.
                Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener(this, episode));
                Appodeal.show((Activity) context, Appodeal.REWARDED_VIDEO);
            } else if (context.getString(R.string.startapp).equals(network)) {
                // A new StartAppAd is made for each tap, and its listener is handed this holder
                // and the episode.
                new StartAppAd(context).showAd(new EpisodeAdListener2(this, episode));
            }
        }

        /** Vungle's ad: the episode opens when it ends completed. */
        public void showVungle(LatestEpisodes episode) {
            // The placement is read once, so the load and the play use the same one.
            String placement = outer.settingsManager.getSettings().getVunglePlacementId();
            // Nothing reacts to the load result, and playAd is called right after loadAd without
            // waiting for it.
            Vungle.loadAd(placement, new AdLoadListener() {
                @Override
                public void onAdLoad(String id) {
                }

                @Override
                public void onError(String id, AdError2 error) {
                }
            });
            Vungle.playAd(placement, new AdConfig(), new VunglePlayCallback() {
                @Override
                public void onAdEnd(String id, boolean completed, boolean clicked) {
                    // An ad that ends without completing opens nothing, so the user stays on the
                    // list.
                    if (!completed) {
                        return;
                    }
                    openEpisode(episode);
                }
            });
        }

        /** ironSource's rewarded video: the reward opens the episode. */
        public void showIronsource(LatestEpisodes episode) {
            // The listener is registered after the show call. Because it is a static setter, it
            // replaces whatever listener an earlier tap registered.
            IronSource.showRewardedVideo(outer.settingsManager.getSettings().getIronsourcePlacementName());
            IronSource.setRewardedVideoListener(new RewardedVideoListener() {
                @Override
                public void onRewardedVideoAdRewarded(Placement placement) {
                    // Only the reward callback opens the episode; a failed show or a close without
                    // reward does nothing.
                    openEpisode(episode);
                }

                @Override
                public void onRewardedVideoAdShowFailed(IronSourceError error) {
                }

                @Override
                public void onRewardedVideoAdOpened() {
                }

                @Override
                public void onRewardedVideoAdClosed() {
                }

                @Override
                public void onRewardedVideoAvailabilityChanged(boolean available) {
                }

                @Override
                public void onRewardedVideoAdStarted() {
                }

                @Override
                public void onRewardedVideoAdEnded() {
                }

                @Override
                public void onRewardedVideoAdClicked(Placement placement) {
                }
            });
        }

        /** AppNext's rewarded video: the episode opens once it is closed. */
        public void showAppNext(LatestEpisodes episode) {
            RewardedVideo video = new RewardedVideo(outer.context, outer.settingsManager.getSettings().getAppNextPlacementId());
            // The close callback is set before the load and the show, so it is in place for this
            // ad however quickly it closes.
            video.setOnAdClosedCallback(() -> openEpisode(episode));
            video.loadAd();
            video.showAd();
        }

        /** Unity's ad, when ready: the episode opens once it is complete. */
        public void showUnityAds(LatestEpisodes episode) {
            // The cast throws if the context is not an Activity. A show failure opens nothing.
            UnityAds.show((Activity) outer.context, outer.settingsManager.getSettings().getUnityAdsPlacementId(), new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowComplete(String id, UnityAds.UnityAdsShowCompletionState state) {
                    // The episode opens whatever completion state Unity reports, including a skip.
                    openEpisode(episode);
                }

                @Override
                public void onUnityAdsShowFailure(String id, UnityAds.UnityAdsShowError error, String message) {
                }

                @Override
                public void onUnityAdsShowStart(String id) {
                }

                @Override
                public void onUnityAdsShowClick(String id) {
                }
            });
        }

        /** AdMob's rewarded ad, shown once loaded: the reward opens the episode. */
        public void showAdmob(LatestEpisodes episode) {
            // The ad is loaded fresh on each tap with a default request, and a failed load opens
            // nothing.
            RewardedAd.load(outer.context, outer.settingsManager.getSettings().getAdUnitIdRewarded(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedAd ad) {
                    // The episode opens only from the reward callback, not when the ad is merely
                    // dismissed.
                    ad.show((Activity) outer.context, reward -> openEpisode(episode));
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                }
            });
        }

        /** Facebook's interstitial, shown once loaded: the episode opens when it is dismissed. */
        public void showFacebook(LatestEpisodes episode) {
            InterstitialAd ad = new InterstitialAd(outer.context, outer.settingsManager.getSettings().getFacebookInterstitialId());
            ad.loadAd(ad.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                @Override
                public void onAdLoaded(Ad loaded) {
                    // The interstitial is shown as soon as it has loaded.
                    ad.show();
                }

                @Override
                public void onInterstitialDismissed(Ad dismissed) {
                    openEpisode(episode);
                }

                @Override
                public void onInterstitialDisplayed(Ad displayed) {
                }

                @Override
                public void onError(Ad failed, com.facebook.ads.AdError error) {
                    // An error is routed to the dismissal path, so a failed Facebook ad still
                    // opens the episode.
                    onInterstitialDismissed(failed);
                }

                @Override
                public void onAdClicked(Ad clicked) {
                }

                @Override
                public void onLoggingImpression(Ad shown) {
                }
            }).build());
        }

        public void openEpisode(LatestEpisodes episode) {
            // The embed flag is compared as a string with the constant first, so a null embed
            // counts as not embedded.
            if ("1".equals(episode.getEmbed())) {
                // The web player receives only the link, under the key "link".
                outer.context.startActivity(new Intent(outer.context, EmbedActivity.class).putExtra("link", episode.getLink()));
                return;
            }
            playEpisode(this, episode, episode.getLink());
        }

        /** Plays the episode at the given link (a chosen source or quality) in the player screen. */
        public static void playEpisode(AdConfigKeys holder, LatestEpisodes episode, String url) {
            // A series type "serie" is sent as "1", and any other type passes through unchanged;
            // for example "anime" stays "anime". The season name fills two slots, and the
            // episode's premium flag is passed through as it is, even when null.
            MediaModel model = MediaModel.create(episode.getMediaId(), null, null, "serie".equals(episode.getType()) ? "1" : episode.getType(), episode.getName(),
                    url, null, null, null, episode.getSeasonName(), null, null, episode.getEpisodeName(),
                    episode.getSeasonName(), null, null, episode.getPremium(), 0, null, null, null, 0, 0, holder.outer.mediaGenre, null, 0f);
            // The player is started by class name from AdManager2.PLAYER, with the model under the
            // extra key shown here, which the player must read back.
            holder.outer.context.startActivity(new Intent().setClassName(holder.outer.context, AdManager2.PLAYER)
                    .putExtra("easyplex_media_key", model));
        }

        /**
         * Plays the episode at the given link on the cast device and opens the cast controls; with no
         * device connected it shows an error.
         */
        public static void castEpisode(AdConfigKeys holder, LatestEpisodes episode, String url) {
            Context context = holder.outer.context;
            // The session is taken from the shared CastContext, so this uses whatever device the
            // app is already connected to.
            CastSession session = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
            // Without a connected session it only shows an error and opens no screen.
            if (session == null || !session.isConnected()) {
                MessageHelper.showError(context);
                return;
            }
            MediaInfo info = QueueUtils.buildMediaInfo(url, episode.getName(), episode.getEpisodeName(), null);
            // The queue holds only this one item and starts playing at index 0.
            session.getRemoteMediaClient().queueLoad(new MediaQueueItem[]{QueueItemFactory.create(info, true, 20)}, 0, 0, null);
            // The cast controls open right after the load is requested, without waiting for the
            // device to answer.
            context.startActivity(new Intent(context, ExpandedControlsActivity.class));
        }
    }
}
