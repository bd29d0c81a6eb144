/*
 * Series details screen. onCreate injects dependencies, builds the subscription checker, binds the
 * valle_vo layout, gets the detail and login view models and hides the scroll view. It then
 * requests the serie by the id of the Media extra, and ValleVoObserver fills the screen when
 * serieLiveData emits. Every way of playing an episode ends in playStream, which packs a History
 * entry and a URL into a MediaModel for the player. StreamHandler casts a chosen URL instead, and
 * loadInterstitialAd keeps the next interstitial ready.
 */
package com.pritania.ui.vallevo;

import cast.CastMediaInfo;
import android.content.Intent;
import app.dispatch.QueueItemFactory;
import castutils.QueueUtils;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.pritania.ui.player.cast.ExpandedControlsActivity;
import episodes.EpisodeItem;
import extractor.MediaQualityLoader;
import a9.ValleVoBinding;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.pritania.R;
import com.pritania.data.local.dao.SeriesDao;
import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;
import com.pritania.data.local.entity.Series;
import com.pritania.ui.viewmodels.LoginViewModel;
import com.pritania.ui.viewmodels.SerieDetailViewModel;
import com.unity3d.services.banners.BannerView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import app.vallevo.callbacks.ValleVoObserver;
import config.PlayerSettings;
import downloads.DownloadUtils;
import injection.AppInitializer;
import repository.StreamSettingsData;
import subscription.SubscriptionChecker;
import managers.AdsManager;
import managers.ConfigHolder;
import model.MediaModel;
import repository.MediaHelperData;
import util.DrawableUtil;

/**
 * The series details screen: started with the serie under the "movie" extra, it loads the serie by
 * id; ValleVoObserver fills it (poster, name, year, seasons, overview, genres, cast, vote, views,
 * related series, the favourite and other buttons, and the ad containers of valle_vo).
 */
public class ValleVoActivity extends AppCompatActivity {
    // Read by the screen's callbacks before they use the activity
    public static final int STATE = 0;
    public static final int REQUEST_CODE = 0;
    public static final int DEFAULT_REQUEST_CODE = 0;
    public static final int DEFAULT_ID = 0;
    public static final int initFlag = 0;
    public static final int adState = 0;

    // Filled by AppInitializer.inject
    public ViewModelProvider.Factory viewModelFactory;
    public AdsManager settingsManager;
    public ConfigHolder authManager;
    public PlayerSettings tokenManager;
    public MediaHelperData mediaRepository;
    public SharedPreferences sharedPreferences;
    public StreamSettingsData accountRepository;
    /** The subscription check of a premium account's premium play. */
    public SubscriptionChecker subscriptionChecker;

    /**
     * binding is null until onCreate's setContentView, so updateLoadingState and setReleaseDate
     * must not run before that.
     */
    public ValleVoBinding binding;
    public SerieDetailViewModel serieDetailViewModel;
    public LoginViewModel loginViewModel;
    public SeriesDao watchlistDao;
    public RecyclerView.Adapter castAdapter;

    // The serie shown, as the local watchlist keeps it
    public Series series;
    public String extraInfo;
    public String mediaGenre;
    public boolean isFavorite;
    public boolean internalCast;
    /**
     * mediaLoaded starts false, so the updateLoadingState call in onCreate hides the details until
     * it is set and the method runs again.
     */
    public boolean mediaLoaded;
    public boolean appVerified;
    /** Resolves the hosted video chosen for an episode into its qualities. */
    public MediaQualityLoader qualityLoader;

    // Ads and cast, set up once the serie is shown
    public AdView facebookBanner;
    public NativeAd facebookNativeAd;
    public com.google.android.gms.ads.nativead.NativeAd nativeAd;
    public BannerView unityBanner;
    public IronSourceBannerLayout ironSourceBanner;
    public MaxInterstitialAd maxInterstitialAd;
    public MaxRewardedAd applovinAd;
    public RewardedAd rewardedAd;
    public InterstitialAd interstitialAd;
    public MenuItem mediaRouteMenuItem;
    public IntroductoryOverlay introOverlay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The managers are read right after super.onCreate, so they are set before it.
        AppInitializer.inject(this);
        super.onCreate(savedInstanceState);
        // Built only after inject, since it takes two of the injected fields.
        subscriptionChecker = new SubscriptionChecker(accountRepository, authManager);
        // DataBindingUtil sets the layout and returns the binding whose views (scrollView,
        // releaseYear) the other methods use.
        binding = DataBindingUtil.setContentView(this, R.layout.valle_vo);
        // watchlistDao comes from the injected mediaRepository, so this also needs inject to have
        // run.
        watchlistDao = mediaRepository.seriesDao;
        // A provider scoped to this activity returns the same SerieDetailViewModel after a
        // configuration change, so a rotation keeps the loaded serie instead of starting over.
        serieDetailViewModel = new ViewModelProvider(this, viewModelFactory).get(SerieDetailViewModel.class);
        // Both view models come from the injected viewModelFactory.
        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        // The details stay hidden until the serie has loaded.
        updateLoadingState();
        // Only the id of this Media is used; what the screen shows comes from the backend load.
        Media media = getIntent().getParcelableExtra("movie");
        serieDetailViewModel.loadSerie(media.getId());
        // Observing after the load has started still gets the result, because LiveData hands its
        // latest value to a new active observer; the observer stops with this activity's
        // lifecycle.
        serieDetailViewModel.serieLiveData.observe(this, new ValleVoObserver(this, 0));
    }

    /**
     * Plays the episode of a history entry from its saved link, once nothing (the premium gate, an
     * ad) stands before it any more. The player screen is started by its name: it comes into the
     * build with the circle of merged classes.
     */
    public final void continueAfterAd(History history, Media media) {
        // Uses the history entry's saved link and passes no cast info.
        playStream(this, history.link, history, null, media);
    }

    /**
     * Plays the episode of a history entry from the given link (its saved link, or a quality resolved
     * from the video the user chose).
     */
    public static void playStream(ValleVoActivity activity, String url, History history, CastMediaInfo info, Media media) {
        // A null episode number stays null in the model instead of going through Integer.valueOf.
        Integer episode = history.episodeNumber != null ? Integer.valueOf(history.episodeNumber) : null;
        // Apart from the premium flag, taken from media, and the given URL as the stream, every
        // value comes from the history entry; history.episodeId fills two slots.
        MediaModel model = MediaModel.create(history.getId(), history.getTmdbId(), history.getServerName(), history.type, history.getTitle(), url,
                history.getPosterPath(), null, episode, null, history.episodeId, history.seasonId, history.episodeName, null, history.position,
                history.episodeId, media.getPremium(), 0, null, history.getBackdropPath(), null, 0, 0, history.genreName, history.linkType, 0f);
        // The given activity, not a fixed one, starts the intent, so this static method also
        // serves the quality callbacks that hold only a StreamHandler.
        activity.startActivity(DownloadUtils.playerIntent(activity, model));
    }

    /** The screen's handler of a chosen video of an episode. */
    public class StreamHandler {
        /**
         * Gives holders of a StreamHandler, such as SerieEpisodeHolder, a way to reach the
         * enclosing activity.
         */
        public final ValleVoActivity outer = ValleVoActivity.this;

        /**
         * Plays a chosen video of the serie's episode (the first of the info's episodes) on the
         * connected cast device, under the episode's and the serie's names, and opens the cast controls.
         */
        public void cast(CastMediaInfo info, String url) {
            // getCurrentCastSession returns null when no device is connected, so cast is only
            // valid while a session is active.
            CastSession session = CastContext.getSharedInstance(outer).getSessionManager().getCurrentCastSession();
            // Only the first episode of info is cast, and an empty episode list throws here.
            EpisodeItem episode = info.getEpisodes().get(0);
            // If series has not been set, the title and poster go to the cast device as null.
            MediaInfo mediaInfo = QueueUtils.buildMediaInfo(url, episode.getName(), outer.series != null ? outer.series.getTitle() : null,
                    outer.series != null ? outer.series.getPosterPath() : null);
            // A single queue item is loaded, starting at index 0 with repeat mode 0
            // (MediaStatus.REPEAT_MODE_REPEAT_OFF) and no custom data.
            session.getRemoteMediaClient().queueLoad(new MediaQueueItem[]{QueueItemFactory.create(mediaInfo, true, 20)}, 0, 0, null);
            // The expanded controls open as soon as the load is requested, without waiting for it
            // to finish.
            outer.startActivity(new Intent(outer, ExpandedControlsActivity.class));
        }
    }

    /**
     * Shows the details once the serie has loaded.
     */
    public final void updateLoadingState() {
        // GONE rather than INVISIBLE, so the hidden details take no space in the layout.
        binding.scrollView.setVisibility(mediaLoaded ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the year of a first air date in yyyy-MM-dd form; a null or blank date clears it.
     * Malformed input throws ParseException.
     */
    public final void setReleaseDate(String date) throws ParseException {
        // trim makes a whitespace-only date count as blank.
        if (date != null && !date.trim().isEmpty()) {
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat outputFormat = new SimpleDateFormat("yyyy");
            // For example, "2019-04-12" parses to a Date and shows as "2019", while "2019/04/12"
            // fails at the first '/' and throws ParseException to the caller.
            binding.releaseYear.setText(outputFormat.format(inputFormat.parse(date)));
        } else {
            binding.releaseYear.setText("");
        }
    }

    /**
     * An episode's row of the screen; its cast menu (ActionDispatcher kind 7) plays the episode on
     * the cast device now, next or at the end of its queue, with the screen as this$0.
     */
    public class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public final ValleVoActivity this$0 = ValleVoActivity.this;

        public EpisodeViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Loads the screen's next AdMob interstitial (the settings' unit) and keeps it in interstitialAd;
     * once it is dismissed, SeriesFullScreenCallback drops it and loads the next.
     */
    public void loadInterstitialAd() {
        // The unit id is read from the injected settings each time an ad is loaded.
        InterstitialAd.load(this, settingsManager.getSettings().getAdmobInterstitialUnitId(),
                new com.google.android.gms.ads.AdRequest.Builder().build(),
                new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // interstitialAd is only set here, so it stays null until a load succeeds,
                        // and a show must test it first.
                        interstitialAd = ad;
                        // The callback is attached on load, so the dismissal handling is in place
                        // before the ad can be shown.
                        ad.setFullScreenContentCallback(new app.vallevo.callbacks.SeriesFullScreenCallback(ValleVoActivity.this));
                    }

                    @Override
                    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
                        // After a failure the field holds no ad from an earlier load.
                        interstitialAd = null;
                    }
                });
    }
}
