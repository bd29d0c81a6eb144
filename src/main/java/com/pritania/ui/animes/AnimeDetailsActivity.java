/*
 * Builds the anime details screen from the Media in the intent. onCreate injects the managers,
 * binds the layout and asks AnimeViewModel to load the anime, and onAnimeLoaded fills the views
 * when the LiveData emits. A free account also gets the Unity, IronSource and AppLovin banners
 * that the settings switch on. The favourite state comes from the server or the local watchlist
 * over RxJava, and every subscription is held in one CompositeDisposable that onDestroy clears.
 * Every play path ends in playerIntent, which packs the Media and a History entry into a
 * MediaModel for the player; the rewarded-ad paths get there through onRewardCompleted.
 */
package com.pritania.ui.animes;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.applovin.mediation.ads.MaxAdView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.pritania.R;
import com.pritania.data.local.dao.AnimesDao;
import com.pritania.data.local.entity.Animes;
import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;
import com.pritania.data.model.genres.Genre;
import com.pritania.ui.viewmodels.AnimeViewModel;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;
import java.util.List;

import app.ads.click.DetailsActionClickListener;
import app.ads.click.MediaActionClickListener;
import app.ads.click.AdManager2;
import app.ads.click.AnimeDetailsBannerAdListener;
import app.ads.click.AnimeDetailsBannerListener;
import app.ads.click.AnimeSourceSelectionListener;
import app.ads.click.BannerAdListener;
import app.ads.click.RewardEarnedListener;
import app.ads.click.ScrollColorListener;
import cast.CastMediaInfo;
import config.PlayerSettings;
import databinding.ActivityAnimeDetailsBinding;
import extractor.MediaQualityLoader;
import injection.AppInitializer;
import subscription.SubscriptionChecker;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import managers.AdsManager;
import managers.ConfigHolder;
import model.MediaModel;
import repository.MediaHelperData;
import repository.StreamSettingsData;
import seasons.Season;
import settings.SettingsResponse;
import util.DrawableUtil;
import app.tasks.TaggedRunnable;

/**
 * Screen of one anime: loads it by the id of the Media under the "movie" extra and shows its
 * poster, title, genres and overview, its seasons in a spinner with the episodes of the chosen
 * season, and the favourite icon.
 */
public class AnimeDetailsActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;
    public static final int DEFAULT_ID = 0;
    /**
     * Static, so the value is shared by every instance of this screen and lasts as long as the
     * process does.
     */
    public static int adLoadState;
    public static int adClickState;

    /**
     * onCreate's ViewModelProvider call reads this factory, so injection must have set it before
     * that line runs.
     */
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * settingsManager supplies the banner flags and the server-watchlist flag; appSettings
     * supplies the Unity placement and Facebook interstitial ids.
     */
    public AdsManager settingsManager;
    public AdsManager appSettings;
    public AdsManager session;
    /**
     * Supplies the signed-in user, whose premium flag decides whether banners load, and is handed
     * to SubscriptionChecker.
     */
    public ConfigHolder authManager;
    /**
     * Its api answers the server favourite query, and it is also handed to SubscriptionChecker.
     */
    public StreamSettingsData streamSettings;
    public MediaHelperData repository;
    /**
     * A null access token from this manager means nobody is signed in, which sends the favourite
     * check to the local watchlist.
     */
    public PlayerSettings tokenManager;
    /** The subscription check of a premium account's premium play. */
    public SubscriptionChecker subscriptionChecker;
    public SharedPreferences preferences;

    public ActivityAnimeDetailsBinding binding;
    public AnimeViewModel animeViewModel;
    public AdManager2 episodeAdapter;
    /**
     * Holds every Rx subscription this screen starts; clearing it in onDestroy stops replies from
     * reaching views that are gone.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public Media media;
    public Animes currentAnime;
    /**
     * Changed only when a favourite reply arrives; until then it is false and the favourite icon
     * has no click listener.
     */
    public boolean inFavorites;
    /** The local watchlist, where the favourite icon keeps the anime when the server does not. */
    public AnimesDao watchlist;
    /**
     * Set once the view model is wired up, just before the banners start loading.
     */
    public boolean initialized;
    public MediaQualityLoader qualityLoader;
    public CastContext castContext;
    public MenuItem mediaRouteMenuItem;
    public IntroductoryOverlay introOverlay;
    public RewardedAd rewardedAd;
    public NativeAd adMobNativeAd;
    public com.facebook.ads.NativeAd facebookNativeAd;
    public MediaView nativeAdMedia;
    public AdOptionsView adOptionsView;
    public IronSourceBannerLayout bannerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The injected managers are read below, so they are set before super.onCreate.
        AppInitializer.inject(this);
        super.onCreate(savedInstanceState);
        // Built after injection, because it needs streamSettings and authManager from the graph.
        subscriptionChecker = new SubscriptionChecker(streamSettings, authManager);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_anime_details);
        // Read back as a Parcelable; if the extra is missing, media is null and media.getId() two
        // lines down throws.
        media = getIntent().getParcelableExtra("movie");
        animeViewModel = new ViewModelProvider(this, viewModelFactory).get(AnimeViewModel.class);
        // This is the same local DAO that onAnimeLoaded reads again for the favourite check.
        watchlist = animeViewModel.animeRepository.localDao;
        // Starting the load before observing is fine: LiveData hands its latest value to a newly
        // active observer, and the observer is tied to this activity's lifecycle.
        animeViewModel.loadMedia(media.getId());
        animeViewModel.media.observe(this, this::onAnimeLoaded);
        initialized = true;
        // Banners load at once, without waiting for the anime to arrive.
        loadBanners();
    }

    /**
     * Shows a free account the banners of the networks the settings enable, under the details.
     */
    public void loadBanners() {
        SettingsResponse settings = settingsManager.getSettings();
        // Premium 1 returns before any banner is made, and any other value counts as a free
        // account.
        if (authManager.getUser().getPremium() == 1) {
            return;
        }
        // Each network is checked on its own, so with several flags set to 1 all their banners
        // stack in the same container, in the order Unity, IronSource, AppLovin.
        if (settings.getUnityBannerEnabled() == 1) {
            // 320 by 50 is the standard phone banner size.
            BannerView banner = new BannerView(this, settings.getUnityBannerId(), new UnityBannerSize(320, 50));
            banner.setListener(new AnimeDetailsBannerListener(this));
            binding.bannerContainer.addView(banner);
            // The listener is set and the view added before load, so the load callbacks find the
            // banner in place.
            banner.load();
        }
        if (settings.getIronSourceBannerEnabled() == 1) {
            // Unlike the other two banners, this one is kept in a field.
            bannerView = IronSource.createBanner(this, ISBannerSize.BANNER);
            binding.bannerContainer.addView(bannerView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            bannerView.setBannerListener(new BannerAdListener(this));
            // The placement name comes from the settings, next to the enabled flag checked above.
            IronSource.loadBanner(bannerView, settings.getIronSourceBannerPlacement());
        }
        if (settings.getApplovinBannerEnabled() == 1) {
            MaxAdView banner = new MaxAdView(settings.getApplovinBannerId(), this);
            banner.setListener(new AnimeDetailsBannerAdListener(this));
            binding.bannerContainer.addView(banner);
            banner.loadAd();
        }
    }

    /**
     * Fills the screen with the loaded anime, lists its seasons and shows whether it is in the
     * account's favourites.
     */
    public void onAnimeLoaded(Media anime) {
        // The loader is hidden and the content shown as soon as any value arrives, before the
        // fields are filled.
        binding.loader.setVisibility(View.GONE);
        binding.contentView.setVisibility(View.VISIBLE);
        // A snapshot of the anime as a watchlist row, with its arguments passed as id, tmdb id,
        // title, poster path.
        currentAnime = new Animes(anime.getId(), anime.getTmdbId(), anime.getTitle(), anime.getPosterPath());
        DrawableUtil.loadImage(this, binding.posterImage, anime.getPosterPath());
        binding.titleText.setText(anime.getTitle());
        binding.overviewText.setText(anime.getOverview());
        List<String> genres = new ArrayList<>();
        // Null genres leave the list empty, so the text becomes an empty string; genres Action and
        // Drama give "Action, Drama".
        if (anime.getGenres() != null) {
            for (Genre genre : anime.getGenres()) {
                genres.add(genre.getName());
            }
        }
        binding.genresText.setText(String.join(", ", genres));
        // The toolbar darkens, and shows the title, as the details scroll under it.
        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollColorListener(this, anime));

        // With no seasons the spinner gets an empty adapter, so no season can be picked and the
        // episode list stays unfilled.
        List<Season> seasons = anime.getSeasons() != null ? anime.getSeasons() : new ArrayList<>();
        // ArrayAdapter labels each Season in the spinner with its toString().
        ArrayAdapter<Season> seasonsAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, seasons);
        seasonsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.seasonsSpinner.setAdapter(seasonsAdapter);
        // The chosen season's episodes fill the list; the first season is chosen as it shows.
        binding.seasonsSpinner.setOnItemSelectedListener(new AnimeSourceSelectionListener(this, anime));
        binding.reportIcon.setOnClickListener(new DetailsActionClickListener(this, anime, 0));
        // Share and download use the same listener class; the int argument, 0 or 1, is all that
        // tells them apart.
        binding.shareIcon.setOnClickListener(new MediaActionClickListener(this, anime, 0));
        binding.downloadIcon.setOnClickListener(new MediaActionClickListener(this, anime, 1));

        // The account's favourites are asked when they are kept on the server and someone is
        // signed in, else the local watchlist; the icon answers taps once it shows the state.
        if (settingsManager.getSettings().getEnableServerWatchlist() == 1
                && tokenManager.getToken().getAccessToken() != null) {
            // The query runs on the io scheduler and the reply is handled on the main thread,
            // where the views may be touched.
            disposables.add(streamSettings.api.isAnimeFavorite(anime.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(reply -> {
                        // Only status 1 counts as a favourite; any other status shows the add
                        // icon.
                        inFavorites = reply.getStatus() == 1;
                        binding.favoriteIcon.setImageResource(inFavorites ? R.drawable.ic_in_favorite : R.drawable.add_from_queue);
                        binding.favoriteIcon.setOnClickListener(new DetailsActionClickListener(this, anime, 1));
                    }, error -> { }));
        } else {
            AnimesDao watchlist = animeViewModel.animeRepository.localDao;
            // Room queries must stay off the main thread, hence the io scheduler. A non-numeric id
            // makes Integer.parseInt throw inside fromCallable, and that exception reaches the
            // empty error handler instead of crashing the screen.
            disposables.add(Single.fromCallable(() -> watchlist.isInWatchlist(Integer.parseInt(anime.getId())))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(inWatchlist -> {
                        inFavorites = inWatchlist;
                        binding.favoriteIcon.setImageResource(inFavorites ? R.drawable.ic_in_favorite : R.drawable.add_from_queue);
                        binding.favoriteIcon.setOnClickListener(new DetailsActionClickListener(this, anime, 1));
                    }, error -> { }));
        }
    }

    /**
     * Plays the anime from the history entry's link, once nothing (a premium check, an ad) stands
     * before it any more.
     */
    public void playFromHistory(History history, Media media) {
        // The link comes from the history entry, while the media supplies the title, poster and
        // ids.
        startActivity(playerIntent(this, history, media, history.link));
    }

    /** A watched rewarded ad unlocks the entry it was shown for. */
    public void onRewardCompleted(History history, Media media) {
        playFromHistory(history, media);
    }

    /** Shows the loaded AdMob rewarded ad; its reward unlocks the entry. */
    public void showAdmobRewardedAd(History history, Media media) {
        // With no loaded ad nothing is shown and the entry stays locked.
        if (rewardedAd != null) {
            rewardedAd.show(this, new RewardEarnedListener(this, history, media, 0));
        }
    }

    /** Shows Unity's rewarded ad; a completed one unlocks the entry. */
    public void showUnityRewardedAd(History history, Media media) {
        UnityAds.show(this, appSettings.getSettings().getUnityAdsPlacementId(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowComplete(String id, UnityAds.UnityAdsShowCompletionState state) {
                // Any completion state, skipped as well as completed, reaches onRewardCompleted.
                onRewardCompleted(history, media);
            }

            // A failed show leaves the entry locked and shows no message.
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

    /** Loads Facebook's interstitial and shows it once loaded; closing it unlocks the entry. */
    public void showFacebookRewardedAd(History history, Media media) {
        // A new interstitial is made on every call, using the interstitial id from the settings.
        InterstitialAd ad = new InterstitialAd(this, appSettings.getSettings().getFacebookInterstitialId());
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad loaded) {
                // The ad is shown as soon as it loads, so one call of this method both loads it
                // and shows it.
                ad.show();
            }

            @Override
            public void onInterstitialDismissed(Ad dismissed) {
                // An interstitial has no reward callback, so dismissing it is what unlocks the
                // entry.
                onRewardCompleted(history, media);
            }

            @Override
            public void onInterstitialDisplayed(Ad shown) {
            }

            @Override
            public void onError(Ad failed, AdError error) {
                // A load error shows the ad error message and never plays, so the entry stays
                // locked.
                util.MessageHelper.showAdError(AnimeDetailsActivity.this);
            }

            @Override
            public void onAdClicked(Ad clicked) {
            }

            @Override
            public void onLoggingImpression(Ad shown) {
            }
        }).build());
    }

    /** Plays the video link the user chose for an episode. */
    public static void playEpisode(AnimeDetailsActivity activity, String url, History history, CastMediaInfo info, Media media) {
        // The caller's url replaces history.link; the history entry still supplies the episode
        // fields.
        activity.startActivity(playerIntent(activity, history, media, url));
    }

    /** Plays the quality the user chose for an episode. */
    public static void playStream(AnimeDetailsActivity activity, String url, History history, CastMediaInfo info, Media media) {
        // Same intent as playEpisode: the chosen quality's url is the link that gets played.
        activity.startActivity(playerIntent(activity, history, media, url));
    }

    /** Plays the history entry's link in the built-in player. */
    public static void startPlayer(AnimeDetailsActivity activity, History history, CastMediaInfo info, Media media) {
        activity.startActivity(playerIntent(activity, history, media, history.link));
    }

    /** The player's intent: the anime and the episode of the history entry, played from link. */
    public static Intent playerIntent(Context context, History h, Media media, String link) {
        // A null episodeNumber stays null instead of going through Integer.valueOf.
        Integer episode = h.episodeNumber != null ? Integer.valueOf(h.episodeNumber) : null;
        // The kind is fixed to "anime", and h.episodeId fills two of the slots.
        MediaModel model = MediaModel.create(media.getId(), media.getTmdbId(), h.getServerName(), "anime",
                media.getTitle(), link, media.getPosterPath(), null, episode, null, h.episodeId, h.seasonId,
                h.episodeName, null, h.position, h.episodeId, media.getPremium(), 0, null,
                media.getBackdropPath(), null, 0, 0, h.genreName, h.linkType, media.getVoteAverage());
        // The player is opened by the class name in AdManager2.PLAYER, and it must read the model
        // under this same extra key.
        return new Intent().setClassName(context, AdManager2.PLAYER).putExtra("easyplex_media_key", model);
    }

    /**
     * Acts on the video the user chose for an episode, on this screen.
     */
    public class StreamHandler {
        /**
         * Gives AnimeEpisodeHolder the enclosing activity, which it uses as the context of its
         * dialog and toast and hands to playStream.
         */
        public final AnimeDetailsActivity outer = AnimeDetailsActivity.this;
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Once a cast device is found (AnimeDetailsListener), the cast button gets its introduction:
     * any earlier overlay goes, and the overlay is built after the menu has been laid out.
     */
    public final void showIntroductoryOverlay() {
        // Removing the earlier overlay first keeps two from stacking.
        if (introOverlay != null) {
            introOverlay.remove();
        }
        // A null menu item means the menu is not built yet, so no overlay is made; a hidden item
        // gets none either.
        if (mediaRouteMenuItem != null && mediaRouteMenuItem.isVisible()) {
            // A zero delay still queues the TaggedRunnable on the main thread's message queue
            // instead of running it at once.
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new TaggedRunnable(this), 0);
        }
    }
}
