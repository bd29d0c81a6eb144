/*
 * Paged list of titles shown inside EasyPlexMainPlayer; tapping a poster hands the holder and
 * title to ClickDispatcher. The first bind after attachment sets up each ad network the AdsManager
 * profile names, and detaching clears that flag and the AdMob reference. The holder's ad methods
 * pass to startPlayback when their ad closes or cannot load. startPlayback fetches the stream,
 * then uses the title's first season, episode and video to open an embed page, resolve qualities
 * through MediaQualityLoader, or load a MediaModel into the player.
 */
package app.ads;

import player.dialogs.AppodealInitializer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.click.IntParser;
import app.listeners.ProfileMatcher;
import app.player.PlayerState;
import app.ui.clicks.ClickDispatcher;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appnext.base.Appnext;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;
import com.pritania.data.local.entity.Media;
import com.pritania.data.model.genres.Genre;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;
import com.pritania.ui.player.activities.EmbedActivity;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;

import managers.AdsManager;
import managers.ConfigHolder;
import config.PlayerSettings;
import databinding.ItemMediaBinding;
import model.MediaModel;
import remote.StreamResponse;
import repository.AnimeRepository;
import repository.MediaHelperData;
import extractor.MediaQualityLoader;
import util.AppSettings;
import util.DrawableUtil;
import util.MessageHelper;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class MediaInterstitialAdapter
    extends androidx.paging.PagedListAdapter<Media, MediaInterstitialAdapter.MediaViewHolder> {

    /**
     * Cast to EasyPlexMainPlayer for showing ads and driving the player, so this adapter only
     * works with that activity as its context.
     */
    public final Context context;
    /**
     * Also cast to EasyPlexMainPlayer, to toggle its ad-showing flag and hide its episodes layout.
     */
    public final contract.PlayerHost player;
    public final AdsManager appConfig;
    public final PlayerSettings remoteConfig;
    public final ConfigHolder prefs;
    /**
     * Set when an AdMob interstitial loads; cleared on load failure and when the adapter is
     * detached.
     */
    public InterstitialAd adMobAd;
    public MaxInterstitialAd appLovinAd;
    public StartAppAd startAppAd;
    public final MediaHelperData mediaRepository;
    /**
     * The last item built for direct playback in startPlayback.
     */
    public MediaModel playbackItem;
    public MediaQualityLoader streamLoader;
    /**
     * Written by startPlayback's genre loop and kept on the adapter between titles.
     */
    public String genreName;
    public final AnimeRepository adRepository;
    /**
     * Only onBindViewHolder sets it, after ad setup, and only onDetachedFromRecyclerView clears
     * it.
     */
    public boolean adShown = false;

    public MediaInterstitialAdapter(Context context, contract.PlayerHost player, ConfigHolder prefs,
                                   AdsManager appConfig, PlayerSettings remoteConfig,
                                   SharedPreferences prefsHelper,
                                   MediaHelperData mediaRepository,
                                   AnimeRepository adRepository) {
        super(MEDIA_DIFF_CALLBACK);
        this.context = context;
        this.player = player;
        this.prefs = prefs;
        this.appConfig = appConfig;
        this.remoteConfig = remoteConfig;
        this.mediaRepository = mediaRepository;
        this.adRepository = adRepository;
    }

    @Override
    public void onBindViewHolder(@NonNull MediaViewHolder holder, int position) {
        Media media = getItem(position);
        // PagedListAdapter.getItem returns null for a placeholder; requireNonNull makes such a row
        // fail here with NullPointerException.
        Objects.requireNonNull(media);
        DrawableUtil.loadImage(context, holder.binding.poster, media.getPosterPath());

        // Detaching the adapter clears adShown, so setup runs again on the first bind after it.
        if (!adShown) {
            // Set up the configured ad networks once until the adapter is detached
            if (ProfileMatcher.matchesProfileName(appConfig, "AppLovin")) {
                // Loading starts at once and the ad is kept in appLovinAd; nothing in this class
                // shows it.
                appLovinAd = new MaxInterstitialAd(appConfig.getSettings().getApplovinInterstitialUnitId(),
                    (EasyPlexMainPlayer) context);
                appLovinAd.loadAd();
            }
            if (ProfileMatcher.matchesProfileName(appConfig, "AppNext")) {
                Appnext.init(context);
            }
            // IronSource is initialised for interstitials only when the profile matches and an app
            // key is set.
            if (ProfileMatcher.matchesProfileName(appConfig, "Ironsource")) {
                if (appConfig.getSettings().getIronsourceAppKey() != null) {
                    IronSource.init((EasyPlexMainPlayer) context, appConfig.getSettings().getIronsourceAppKey(),
                        IronSource.AD_UNIT.INTERSTITIAL);
                }
            }
            // StartApp and Appodeal exclude each other: Appodeal is checked only when this
            // condition fails, so a StartApp profile with a null id still falls through to the
            // Appodeal check.
            if (ProfileMatcher.matchesProfileName(appConfig, "StartApp")
                    && appConfig.getSettings().getStartappId() != null) {
                if (appConfig.getSettings().getStartappId() != null) {
                    startAppAd = new StartAppAd(context);
                }
            } else if (ProfileMatcher.matchesProfileName(appConfig, "Appodeal")) {
                if (appConfig.getSettings().getAppodealKey() != null) {
                    AppodealInitializer.initAppodeal(appConfig, (EasyPlexMainPlayer) context, 3);
                }
            }
            adShown = true;
        }

        // A new listener per bind ties the row to the title now at this position.
        holder.binding.rootLayout.setOnClickListener(new ClickDispatcher(holder, media));
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMediaBinding binding = ItemMediaBinding.inflate(
            LayoutInflater.from(parent.getContext()), parent, false);
        return new MediaViewHolder(binding);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // With adShown false and adMobAd null, a reattached adapter runs ad setup again and keeps
        // no old interstitial.
        adShown = false;
        adMobAd = null;

        // These destroy calls run unconditionally, whether or not Appodeal was initialised in
        // onBindViewHolder.
        Appodeal.destroy(4);
        Appodeal.destroy(3);
        Appodeal.destroy(128);
    }

    /**
     * Items match by id, so getId() must be non-null; contents match through Media.equals.
     */
    public static final DiffUtil.ItemCallback<Media> MEDIA_DIFF_CALLBACK = new DiffUtil.ItemCallback<>() {
        @Override
        public boolean areItemsTheSame(Media oldItem, Media newItem) {
            return oldItem.getId().equals(newItem.getId());
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NotNull Media oldItem, @NotNull Media newItem) {
            return oldItem.equals(newItem);
        }
    };

    @Override
    public void onViewDetachedFromWindow(@NonNull MediaViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Row for one title; its methods run the ad and playback flow, reading the adapter's context,
     * player and config through the implicit outer reference.
     */
    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public final ItemMediaBinding binding;
        public static final int VIEW_TYPE = 0;
        // The adapter the row belongs to, under both names its callers read it by.
        public final MediaInterstitialAdapter outer = MediaInterstitialAdapter.this;

        public MediaViewHolder(@NonNull ItemMediaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /** The answer to a title's stream request: the title's first episode plays (startPlayback). */
        public abstract class Callback implements io.reactivex.Observer<StreamResponse> {
            /**
             * Captures the enclosing holder so anonymous subclasses built in startPlayback can
             * still reach it as holder.
             */
            public final MediaViewHolder holder = MediaViewHolder.this;
            public final Media media;

            public Callback(Media media) {
                this.media = media;
            }
        }

        /** An AdMob interstitial's load for one title of this row: its dismiss callback plays the title. */
        public abstract class Loader extends InterstitialAdLoadCallback {
            public final MediaViewHolder holder = MediaViewHolder.this;
            public final Media media;

            public Loader(Media media) {
                this.media = media;
            }
        }

        // AdMob interstitial, shown as soon as it has loaded
        public final void showAdMobAd(Media media) {
            ((EasyPlexMainPlayer) player).setAdShowing(true);
            // The player is flagged as showing an ad before the request. On load failure the
            // reference is cleared, the flag is reset and the title plays.
            AdRequest adRequest = new AdRequest.Builder().build();
            // A fresh interstitial is requested on every call, and the anonymous Loader carries
            // this media so the right title plays afterwards.
            InterstitialAd.load(context, appConfig.getSettings().getAdmobInterstitialUnitId(), adRequest,
                new Loader(media) {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    // Inter. ad failed to load.
                    adMobAd = null;
                    ((EasyPlexMainPlayer) player).setAdShowing(false);
                    startPlayback(media);
                }

                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    // Inter. ad loaded and ready to show
                    adMobAd = interstitialAd;
                    // Shown at once, while the setAdShowing(true) set above is still in effect.
                    adMobAd.show((EasyPlexMainPlayer) context);
                    // The dismiss callback receives this loader, which gives it the holder and the
                    // media to play.
                    interstitialAd.setFullScreenContentCallback(new InterstitialDismissCallback2(this));
                }
            });
        }

        // Facebook Audience Network interstitial:
        public final void showFacebookAd(Media media) {
            // Unlike the AdMob and Unity paths, this one never calls setAdShowing, so the player
            // flag is left as it was.
            final com.facebook.ads.InterstitialAd facebookAd =
                new com.facebook.ads.InterstitialAd(context, appConfig.getSettings().getFacebookInterstitialId());
            // Playback starts after the user dismisses the ad, or at once if the ad fails.
            InterstitialAdListener listener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {}

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    startPlayback(media);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    startPlayback(media);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // facebookAd is final so this listener can show the same instance it is
                    // registered on.
                    facebookAd.show();
                }

                @Override
                public void onAdClicked(Ad ad) {}

                @Override
                public void onLoggingImpression(Ad ad) {}
            };
            // Loading starts here; every outcome arrives through the listener built above.
            facebookAd.loadAd(
                facebookAd.buildLoadAdConfig().withAdListener(listener).build());
        }

        // Unity Ads interstitial:
        public final void showUnityAd(Media media) {
            ((EasyPlexMainPlayer) player).setAdShowing(true);
            ((PlayerState) ((EasyPlexMainPlayer) context).getPlayerController()).setPlayWhenReady(false);
            // When no ad is ready nothing is shown, the flag is reset and the title plays at once.
            if (UnityAdsImplementation.isReady()) {
                // All four show callbacks are empty; finishing and errors are taken from the
                // listener added below.
                UnityAds.show((EasyPlexMainPlayer) context, "inter", new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError ads, String s1) {}
                    @Override
                    public void onUnityAdsShowStart(String s) {}
                    @Override
                    public void onUnityAdsShowClick(String s) {}
                    @Override
                    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState ads) {}
                });
            } else {
                ((EasyPlexMainPlayer) player).setAdShowing(false);
                startPlayback(media);
                // Returning here keeps the listener below from being added when no ad was shown.
                return;
            }
            // A listener is added for each shown ad and removed when it finishes. Playback starts
            // when a Unity ad finishes, and errors only show a message.
            UnityAds.addListener(new IUnityAdsListener() {
                @Override
                public void onUnityAdsReady(String s) {}
                @Override
                public void onUnityAdsStart(String s) {}
                @Override
                public void onUnityAdsFinish(String placementId, UnityAds.FinishState state) {
                    // Removing the listener first keeps a later Unity ad's finish from starting
                    // this title again.
                    UnityAds.removeListener(this);
                    startPlayback(media);
                }
                @Override
                public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                    UnityAds.removeListener(this);
                    MessageHelper.showError(context);
                }
            });
        }

        // Loads the stream of the media's first episode and starts playback.
        public final void startPlayback(Media media) {
            ((EasyPlexMainPlayer) player).binding.episodesLayout.setVisibility(View.GONE);
            ((EasyPlexMainPlayer) context).stopPlayback();
            ((EasyPlexMainPlayer) context).resetPlayer();
            // The player is stopped and reset before the request, so the previous stream ends even
            // if the request fails. Request errors show a message.
            mediaRepository.api.fetchEpisodeStream(media.getStreamId(),
                    AppSettings.apiToken)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Callback(media) {
                    @SuppressLint("StaticFieldLeak")
                    @Override
                    public void onNext(@NotNull StreamResponse response) {
                        // Everything here reads the first season's first episode and, for links
                        // and flags, its first video; a title lacking any of them makes get(0)
                        // throw.
                        String seasonId = String.valueOf(media.getSeasons().get(0).getId());
                        Integer episodeId = IntParser.parseId(media.getSeasons().get(0).getEpisodes().get(0));
                        String episodeName = media.getSeasons().get(0).getEpisodes().get(0).getName();
                        String episodeRef = String.valueOf(media.getSeasons().get(0).getEpisodes().get(0).getId());
                        String seasonNumber = String.valueOf(media.getSeasons().get(0).getSeasonNumber());
                        // Built from the season number, so seasonName always equals seasonNumber.
                        String seasonName = String.valueOf(media.getSeasons().get(0).getSeasonNumber());
                        // currentEpisode and episodeRef both hold the episode id as text.
                        String currentEpisode = String.valueOf(media.getSeasons().get(0).getEpisodes().get(0).getId());
                        String stillPath = media.getSeasons().get(0).getEpisodes().get(0).getPoster();
                        String serverName = media.getSeasons().get(0).getEpisodes().get(0).getVideos()
                            .get(0).getServer();
                        // The season number follows a literal S0, so season 1, episode 2 named
                        // Pilot gives S01E2 : Pilot, while season 12 gives S012E2 : Pilot.
                        String title = "S0" + seasonNumber + "E" +
                            media.getSeasons().get(0).getEpisodes().get(0).getEpisodeNumber() + " : " +
                            media.getSeasons().get(0).getEpisodes().get(0).getName();
                        String link = media.getSeasons().get(0).getEpisodes().get(0).getVideos()
                            .get(0).getLink();
                        // Taken from the current controller, not from the title.
                        String playerUrl =
                            ((PlayerState) ((EasyPlexMainPlayer) context).getPlayerController()).getPlayerUrl();
                        // The episode's start and end markers are passed on as trackIndex and
                        // skipSeconds.
                        Integer trackIndex = media.getSeasons().get(0).getEpisodes().get(0).getStartMarker();
                        Integer skipSeconds = media.getSeasons().get(0).getEpisodes().get(0).getEndMarker();
                        int hls = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getHls();
                        // The vote average text becomes the progress value: 7.5 gives 7.5f, and
                        // non-numeric text throws NumberFormatException.
                        float progress = Float.parseFloat(media.getSeasons().get(0).getEpisodes()
                            .get(0).getVoteAverage());
                        // Leaves genreName as the last genre's name; with an empty list the
                        // previous title's value stays.
                        for (Genre genre : media.getGenres()) {
                            genreName = genre.getName();
                        }
                        // An embed flag of 1 opens the link in EmbedActivity and skips the player;
                        // otherwise a supportedHosts flag of 1 resolves qualities first, and
                        // anything else plays the link directly.
                        if (media.getSeasons().get(0).getEpisodes().get(0).getVideos()
                            .get(0).getEmbed() == 1) {
                            Intent intent = new Intent(context, EmbedActivity.class);
                            intent.putExtra("link", link);
                            context.startActivity(intent);
                        } else if (media.getSeasons().get(0).getEpisodes().get(0).getVideos()
                                .get(0).getSupportedHosts() == 1) {
                            // A new loader per request replaces streamLoader, so the adapter holds
                            // only the latest title's loader.
                            streamLoader = new MediaQualityLoader(context);
                            // extraOption is assigned only when a resolver key is set and the
                            // check on appConfig returns false; otherwise it keeps its default.
                            if (appConfig.getSettings().getResolverKey() != null) {
                                if (!com.google.android.exoplayer2.ui.p_2.a(appConfig)) {
                                    streamLoader.extraOption =
                                        com.google.android.exoplayer2.ui.k_2.a(appConfig, streamLoader);
                                }
                            }
                            streamLoader.key = AppSettings.appKey;
                            // The loader reports only through callback, so the episode details
                            // gathered above are handed to it here.
                            streamLoader.callback = new QualitySelectionCallback2(
                                this, serverName, "anime", title, stillPath, episodeId, seasonNumber,
                                currentEpisode, seasonId, episodeName, seasonName, episodeRef, hls,
                                playerUrl, trackIndex, skipSeconds, progress);
                            // Resolution starts here; the result arrives in the callback, not in
                            // this method.
                            streamLoader.load(link);
                        } else {
                            // For direct links the item is kept in playbackItem and handed to
                            // loadMedia at once.
                            playbackItem = MediaModel.create(media.getId(), null,
                                serverName, "anime", title, link, stillPath,
                                null, episodeId, seasonNumber, currentEpisode, seasonId,
                                episodeName, seasonName, null, episodeRef,
                                media.getPremium(), hls, null, media.getBackdropPath(),
                                playerUrl, trackIndex, skipSeconds,
                                genreName, media.getTrailerUrl(), progress);
                            ((EasyPlexMainPlayer) context).loadMedia(playbackItem);
                        }
                    }

                    @Override
                    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {}

                    @Override
                    public void onError(Throwable e) {
                        // After an error the player stays stopped and reset, and the episodes
                        // layout stays hidden.
                        MessageHelper.showError(context);
                    }

                    @Override
                    public void onComplete() {}
                });
        }
    }
}
