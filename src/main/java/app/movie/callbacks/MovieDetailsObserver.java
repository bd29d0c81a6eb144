/*
 * Handles each LiveData emission for the movie details screen, choosing its behavior by the branch
 * number it was built with. Branch 0 receives the Media and does most of the work: it fills the
 * views, sets up ads, starts the related, credits, resume and watchlist requests through the view
 * models, and registers new instances of this class on the matching LiveData to receive their
 * results. Branches 1 and 2 render local or server resume progress, 3 the related titles, 4 the
 * server watchlist state, and any other number the cast credits. Every branch writes directly into
 * the activity's fields and binding.
 */
package app.movie.callbacks;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.DeviceHelper;
import adapters.DownloadAdapterHelper;

import app.callbacks.DetailLiveDataPoster;
import app.callbacks.LiveDataPoster;
import app.callbacks.LoginErrorHandler;
import app.callbacks.MovieDetailErrorHandler;
import app.ads.click.ScrollColorListener;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerSize;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.pritania.R;
import com.pritania.data.local.entity.Download;
import com.pritania.data.local.entity.Media;
import com.pritania.data.model.genres.Genre;
import com.pritania.data.model.media.Resume;
import com.pritania.ui.moviedetails.MovieDetailsActivity;
import com.pritania.ui.viewmodels.LoginViewModel;
import com.pritania.ui.viewmodels.MovieDetailViewModel;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.vungle.warren.AdConfig;
import com.vungle.warren.BannerAdConfig;
import com.vungle.warren.Banners;
import com.vungle.warren.Vungle;

import credits.CreditsResponse;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import io.reactivex.internal.functions.Functions;

import app.ads.click.AdErrorListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import managers.AdsManager;

import cast.CastMediaInfo;

import io.reactivex.internal.observers.LambdaObserver;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import repository.MediaHelperData;

import io.reactivex.schedulers.Schedulers;

import app.ads.click.AdClosedListener;
import app.ads.click.AdLoadedHandler;
import app.ads.click.AdOpenedHandler;

import util.DrawableUtil;
import app.util.GridSpacingDecoration;
import util.InterstitialListener;
import util.MaxInterstitialListener;
import util.VungleLoadCallback;
import util.VunglePlayCallback;

import verification.IntegrityKeys;

import watchlist.WatchlistResponse;

import java.text.ParseException;

/**
 * Observes Object so one class can be registered on LiveData of different element types; each
 * branch casts value to the type its source emits, and a mismatch throws ClassCastException.
 */
public final class MovieDetailsObserver implements Observer<Object> {
  /**
   * Screen whose fields and binding every branch reads and mutates.
   */
  public final MovieDetailsActivity activity;

  /**
   * Selects the handler in onChanged: 0 media, 1 local resume, 2 server resume, 3 related, 4
   * watchlist, anything else credits. It must match the LiveData the instance observes.
   */
  public final int branch;

  public MovieDetailsObserver(MovieDetailsActivity activity, int branchId) {

    this.branch = branchId;
    this.activity = activity;
  }

  /**
   * Dispatches with an if chain; the final else catches 5 and also any other unlisted number,
   * negatives included, treating them as credits.
   */
  @Override
  public final void onChanged(Object value) {

    if (branch == 0) {
      MovieDetailsActivity m;
      m = activity;
      // Branch 0 expects the Media; a null value fails at the first getter call with
      // NullPointerException.
      Media media = (Media) value;
      {
        // Builds the activity's download record from this Media, with an empty string as the last
        // constructor argument.
        m.download =
            new Download(
                media.getId(), media.getTmdbId(), media.getBackdropPath(),
                media.getTitle(), "");
        // The server name is copied only for media with a tmdb id; otherwise lastServerName keeps
        // its previous value.
        if (media.getTmdbId() != null) {
          m.lastServerName = media.getServerName();
        }
        // Each iteration overwrites sourceReferer, so it ends holding the last genre's name; an
        // empty genre list leaves it untouched.
        for (Genre genre : media.getGenres()) {
          m.sourceReferer = genre.getName();
        }
        String posterUrl = media.getPosterPath();
        DrawableUtil.loadImage(m,
            m.binding.posterImage,
            posterUrl);
        String title = media.getTitle();
        m.binding
            .titleText
            .setText(title);
        // A release date that fails to parse is logged and skipped, leaving the year view as it
        // was, and setup continues.
        try {
          m.showReleaseYear(media.getReleaseDate());
        }
        catch (ParseException e) {
          e.printStackTrace();
        }
        String tagline = media.getOverview();
        m.binding
            .overviewText
            .setText(tagline);
        // setText replaces rather than appends, so with genres Drama then Crime the label shows
        // only Crime.
        for (Genre genre : media.getGenres()) {
          m.binding
              .genreText
              .setText(genre.getName());
        }
        // finishAffinity finishes the task's activities but does not return from this method, so
        // the rest of the setup below still runs on a finishing activity.
        if (!m.isVpnChecked) {
          m.finishAffinity();
        }
        m.binding
            .backButton
            .setOnClickListener(
                new DetailClickListener(
                    m, 1));
        // Integer.parseInt throws NumberFormatException for a non-numeric or out-of-int-range id,
        // which aborts the rest of this branch before the content is revealed.
        int mediaId =
            Integer.parseInt(
                media.getId());
        MovieDetailViewModel detailViewModel = m.movieDetailViewModel;
        CompositeDisposable disposables = detailViewModel.compositeDisposable;
        MediaHelperData repository = detailViewModel.mediaRepository;
        String token = detailViewModel.settingsManager.getSettings().apiToken;
        // Related titles are requested with the API token from settings; subscribeOn runs the call
        // on the IO scheduler and observeOn delivers the result on the main thread.
        Observable<CastMediaInfo> relatedSource =
            repository.api.fetchRelatedMedia(mediaId, token);
        Scheduler ioScheduler = Schedulers.io();
        // cache() makes the source run once and replay its result to any later subscriber instead
        // of repeating the request.
        Observable relatedObservable =
            relatedSource.subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).cache();
        MutableLiveData<CastMediaInfo> relatedLiveData = detailViewModel.mediaInfoLiveData;
        LiveDataPoster relatedPoster = new LiveDataPoster(relatedLiveData, 2);
        MovieDetailErrorHandler relatedErrorHandler = new MovieDetailErrorHandler(detailViewModel, 2);
        Action emptyAction = Functions.EMPTY_ACTION;
        Consumer emptyConsumer = Functions.emptyConsumer();
        // LambdaObserver takes onNext, onError, onComplete and onSubscribe handlers in that order:
        // results go to the poster, errors to the view model's handler, and completion and
        // subscription are ignored.
        LambdaObserver relatedObserver =
            new LambdaObserver<>(relatedPoster, relatedErrorHandler, emptyAction, emptyConsumer);
        relatedObservable.subscribe(relatedObserver);
        // Adding the observer to the view model's CompositeDisposable lets disposing that
        // container cancel the in-flight request.
        disposables.add(relatedObserver);
        // Each branch-0 emission registers another branch-3 observer on mediaInfoLiveData; it is
        // bound to the activity's lifecycle and removed when the activity is destroyed.
        m.movieDetailViewModel
            .mediaInfoLiveData.observe(
                m,
                new app.movie.callbacks.MovieDetailsObserver(m, 3));
        // The null check guards the equals call. Only the exact checked literal, compared
        // case-sensitively, takes the credits path; any other value, including null, uses the cast
        // carried in the Media.
        if ((m.settingsProvider
            .getSettings()
            .getCastProvider()
            != null) && m.settingsProvider
            .getSettings()
            .getCastProvider()
            .equals("IMDB")) {
          // With the credits provider but no tmdb id, neither path runs, so no cast adapter is
          // attached and adapterHelper keeps whatever it held.
          if (media.getTmdbId() != null) {
            // isCastAvailable false is later passed into the adapter built by the credits branch.
            m.isCastAvailable = false;
            m.adapterHelper =
                new DownloadAdapterHelper(m.settingsProvider, m,
                    false);
            MovieDetailViewModel creditsViewModel = m.movieDetailViewModel;
            int tmdbId = Integer.parseInt(media.getTmdbId());
            CompositeDisposable creditsDisposables = creditsViewModel.compositeDisposable;
            MediaHelperData creditsRepository = creditsViewModel.mediaRepository;
            // Credits are fetched by tmdb id with the cast API key rather than the API token, and
            // posted to mediaSourceLiveData, which the observer built with 5 renders.
            Observable creditsObservable =
                creditsRepository.api
                    .fetchMovieCredits(tmdbId, creditsViewModel.settingsManager.getSettings().getCastApiKey())
                    .subscribeOn(ioScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .cache();
            MutableLiveData<CreditsResponse> creditsLiveData = creditsViewModel.mediaSourceLiveData;
            LiveDataPoster creditsPoster = new LiveDataPoster(creditsLiveData, 5);
            MovieDetailErrorHandler creditsErrorHandler = new MovieDetailErrorHandler(creditsViewModel, 5);
            LambdaObserver creditsObserver =
                new LambdaObserver<>(creditsPoster, creditsErrorHandler, emptyAction, emptyConsumer);
            creditsObservable.subscribe(creditsObserver);
            creditsDisposables.add(creditsObserver);
            m.movieDetailViewModel.mediaSourceLiveData.observe(
                m,
                new app.movie.callbacks.MovieDetailsObserver(m, 5));
          }
        } else {
          // This path fills the cast list synchronously from media.getCast() and sets up a
          // horizontal, non-nested list.
          m.isCastAvailable = true;
          m.adapterHelper =
              new DownloadAdapterHelper(m.settingsProvider, m, true);
          m.adapterHelper.casts = media.getCast();
          m.adapterHelper.notifyDataSetChanged();
          m.binding
              .castRecyclerView
              .setAdapter(m.adapterHelper);
          m.binding
              .castRecyclerView
              .setHasFixedSize(true);
          m.binding
              .castRecyclerView
              .setNestedScrollingEnabled(false);
          m.binding
              .castRecyclerView
              .setLayoutManager(new LinearLayoutManager(m, LinearLayoutManager.HORIZONTAL, false));
          // Spacing decoration with span 1 and 0 dp spacing; addItemDecoration appends, so running
          // this again stacks another decoration.
          m.binding
              .castRecyclerView
              .addItemDecoration(
                  new GridSpacingDecoration(1, DrawableUtil.dpToPx(m, 0), true));
        }
        // The rating is halved for the bar: 7.4 sets 3.7 on the bar while the text shows 7.4.
        float rating = media.getVoteAverage();
        m.binding.ratingBar.setRating(rating / 2);
        m.binding.ratingText.setText(String.valueOf(rating));
        String views = media.getViews();
        // Views arrives as a string and is parsed before formatting; a null or non-numeric value
        // throws NumberFormatException here.
        m.binding
            .viewsText
            .setText(
                ((m.getString(R.string.views)) + (DrawableUtil.formatCount(
                    Integer.parseInt(views)))));
        String id = media.getId();
        // The loader is shown before choosing the resume source; branches 1 and 2 hide it once a
        // result arrives.
        m.binding.resumeLoader.setVisibility(View.VISIBLE);
        // A value of 1 reads the resume entry from the local helper, observed by branch 1; any
        // other value fetches it from the API with the token and observes it with branch 2.
        if (m.settingsProvider.getSettings().getResumeOffline()
            == 1) {
          m.mediaHelper.getResumeLocal(Integer.parseInt(id)).observe(m,
              new app.movie.callbacks.MovieDetailsObserver(m, 1));
        } else {
          m.binding.resumeLoader.setVisibility(View.VISIBLE);
          MovieDetailViewModel resumeViewModel = m.movieDetailViewModel;
          CompositeDisposable resumeDisposables = resumeViewModel.compositeDisposable;
          MediaHelperData resumeRepository = resumeViewModel.mediaRepository;
          String resumeToken = resumeViewModel.settingsManager.getSettings().apiToken;
          Observable resumeObservable =
              resumeRepository.api.fetchMovieResume(id, resumeToken)
                  .subscribeOn(ioScheduler)
                  .observeOn(AndroidSchedulers.mainThread())
                  .cache();
          MutableLiveData<Resume> resumeLiveData = resumeViewModel.resumeLiveData;
          LiveDataPoster resumePoster = new LiveDataPoster(resumeLiveData, 3);
          MovieDetailErrorHandler resumeErrorHandler = new MovieDetailErrorHandler(resumeViewModel, 3);
          LambdaObserver resumeObserver =
              new LambdaObserver<>(resumePoster, resumeErrorHandler, emptyAction, emptyConsumer);
          resumeObservable.subscribe(resumeObserver);
          resumeDisposables.add(resumeObserver);
          m.movieDetailViewModel.resumeLiveData.observe(m,
              new app.movie.callbacks.MovieDetailsObserver(m, 2));
        }
        // Ads are set up only for users whose premium flag is not 1; premium users instead get
        // several ad containers hidden in the else branch.
        if (m.deviceChecker.getUser().getPremium() != 1) {
          DrawableUtil.initInterstitialAds(m,
              m.settingsProvider.getSettings().getInterstitialNetwork(),
              m.settingsProvider.getSettings().getAdmobInterstitialUnitId(),
              m.settingsProvider.getSettings().getFacebookInterstitialId());
          // The custom banner needs both an image URL and the enabled flag equal to 1; otherwise
          // the image view is left as laid out.
          if ((m.settingsProvider.getSettings().getCustomBannerImage()
              != null) && (m.settingsProvider.getSettings().getCustomBannerEnabled()
              == 1)) {
            {
              DrawableUtil.loadImage(m,
                  m.binding.customBannerImage,
                  m.settingsProvider.getSettings().getCustomBannerImage());
            }
          }
          // The Facebook banner is created in code at 50 dp height and added to its container
          // before loading, with FacebookBannerListener receiving its load events; when disabled
          // the container is hidden.
          if (m.settingsProvider.getSettings().getFacebookBannerEnabled()
              == 1) {
            FacebookBannerListener adListener = new FacebookBannerListener(m);
            AdView adView = new AdView(m, (m.settingsProvider.getSettings().getFacebookBannerId()),
                AdSize.BANNER_HEIGHT_50);
            m.binding
                .facebookBannerContainer
                .addView(adView);
            adView.loadAd(
                adView.buildLoadAdConfig()
                    .withAdListener(adListener)
                    .build());
          } else {
            m.binding
                .facebookBannerContainer.setVisibility(View.GONE);
          }
          if (m.settingsProvider.getSettings().getAppodealBannerEnabled()
                  == 1) {
            {
              // The banner view id is set before show so the banner goes into that layout view.
              Appodeal.setBannerViewId(R.id.appodealBannerView);
              Appodeal.show(m, Appodeal.BANNER_VIEW);
            }
          }
          if (m.settingsProvider.getSettings().getAppodealInterstitialEnabled()
                == 1) {
            {
              // The Appodeal and StartApp interstitials are shown on each opening while enabled,
              // with no show counter.
              Appodeal.show(m, Appodeal.INTERSTITIAL);
            }
          }
          if (m.settingsProvider.getSettings().getStartAppBannerEnabled()
                == 1) {
            {
              m.binding
                  .startAppBanner.setVisibility(View.VISIBLE);
            }
          } else {
            m.binding
                .startAppBanner.setVisibility(View.GONE);
          }
          if (m.settingsProvider.getSettings().getStartAppInterstitialEnabled()
                == 1) {
            {
              StartAppAd.showAd(m);
            }
          }
          // Readiness is sampled now and passed in, so the helper decides from the state at this
          // moment.
          DrawableUtil.showUnityInterstitial(m,
              m.settingsProvider.getSettings().getUnityInterstitialEnabled(),
              m.settingsProvider.getSettings().getUnityInterstitialId(),
              UnityAdsImplementation.isReady(), m.settingsProvider);
          if (m.settingsProvider.getSettings().getUnityBannerEnabled()
                == 1) {
            {
              // The Unity banner is fixed at 320 by 50, added to its container, and only then
              // loaded.
              BannerView bottomBanner = new BannerView(m,
                  (m.settingsProvider.getSettings().getUnityBannerId()),
                  new UnityBannerSize(320, 50));
              bottomBanner.setListener(new UnityBannerListener(
                  m));
              m.binding
                  .unityBannerContainer.addView(bottomBanner);
              bottomBanner.load();
            }
          }
          // The AdMob native loader uses default video options; NativeAdLoadedHandler with kind 2
          // receives the loaded ad and AdmobNativeAdListener the loader's ad events.
          if (m.settingsProvider.getSettings().getAdmobNativeEnabled() == 1) {
            AdLoader.Builder builder = new AdLoader.Builder(m,
                m.settingsProvider.getSettings().getAdmobNativeId());
            builder.forNativeAd(
                new NativeAdLoadedHandler(
                    m, 2));
            VideoOptions videoOptions =
                new VideoOptions.Builder().build();
            NativeAdOptions adOptions =
                new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(adOptions);
            builder.withAdListener(new AdmobNativeAdListener(
                m)).build().loadAd(new AdRequest.Builder().build());
          }
          // Either a flag other than 1 or a null id hides both native containers instead of
          // loading.
          if ((m.settingsProvider.getSettings().getFacebookNativeEnabled()
                  == 1) && (m.settingsProvider.getSettings().getFacebookNativeId()
              != null)
          ) {
            m.facebookNativeAd =
                new NativeAd(m, (m.settingsProvider.getSettings().getFacebookNativeId()));
            m.facebookNativeAd.loadAd(m.facebookNativeAd.buildLoadAdConfig().withAdListener(new FacebookNativeAdListener(
                    m))
                .build());
          } else {
            m.binding
                .facebookNativeAdContainer.setVisibility(View.GONE);
            m.binding
                .facebookNativeAdLayout.setVisibility(View.GONE);
          }
          if (m.settingsProvider.getSettings().getIronSourceBannerEnabled()
                == 1) {
            // The IronSource banner is kept on the activity, inserted at index 0 of its container
            // with full width and wrap-content height, and loaded with the configured placement.
            m.bannerLayout =
                IronSource.createBanner(m, ISBannerSize.BANNER);
            FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            m.binding.ironSourceBannerContainer.addView(
                m.bannerLayout, 0, layoutParams);
            m.bannerLayout.setBannerListener(new IronSourceBannerListener(
                m));
            IronSource.loadBanner(m.bannerLayout,
                m.settingsProvider.getSettings().getIronSourceBannerPlacement());
          }
          // Interstitial pacing: the shared static counter is incremented on each opening, even
          // when the network is disabled, and the ad loads once the counter reaches the show
          // count. With a show count of 3, openings one and two give 1 and 2 and skip, opening
          // three gives 3 and loads; nothing here resets the counter, so each later opening also
          // loads.
          int showInterstitial =
              m.settingsProvider.getSettings().getIronSourceInterstitialEnabled();
          int count =
              m.settingsProvider.getSettings().getIronSourceInterstitialShowCount();
          AdsManager settingsProvider = m.settingsProvider;
          int updatedCount = DrawableUtil.ironSourceInterstitialCount = DrawableUtil.ironSourceInterstitialCount + 1;
          if ((showInterstitial
                == 1) && (count <= updatedCount)
          ) {
            IronSource.loadInterstitial();
            IronSource.setInterstitialListener(
                new InterstitialListener(settingsProvider));
          }
          if (m.settingsProvider.getSettings().getAppnextBannerEnabled()
                == 1) {
            {
              com.appnext.banners.BannerView top =
                  m.binding.appnextBannerView;
              top.setPlacementId(m.settingsProvider.getSettings().getAppNextPlacementId());
              top.setBannerSize(BannerSize.BANNER);
              m.binding
                  .appnextBannerView
                  .loadAd(new BannerAdRequest());
            }
          }
          int showBanner =
              m.settingsProvider.getSettings().getAppnextInterstitialEnabled();
          int showBannerCount =
              m.settingsProvider.getSettings().getAppnextInterstitialShowCount();
          AdsManager settingsProviderData = m.settingsProvider;
          // Appnext uses its own counter with the same rule as above; a show count of 0 or 1
          // passes on the first opening.
          int value1 = DrawableUtil.appnextInterstitialCount = DrawableUtil.appnextInterstitialCount + 1;
          if ((showBanner
                == 1) && (showBannerCount <= value1)
          ) {
            {
              // A new Interstitial is built on each qualifying opening; the shared callbacks set
              // on it include AdClickedListener.DEFAULT, which does nothing on click.
              Interstitial interstitialAd =
                  new Interstitial(m, (settingsProviderData.getSettings().getAppNextPlacementId()));
              interstitialAd.loadAd();
              interstitialAd.showAd();
              interstitialAd.setOnAdLoadedCallback(AdLoadedHandler.MOVIE);
              interstitialAd.setOnAdOpenedCallback(AdOpenedHandler.MOVIE);
              interstitialAd.setOnAdClickedCallback(AdClickedListener.DEFAULT);
              interstitialAd.setOnAdClosedCallback(
                  AdClosedListener.INSTANCE);
              interstitialAd.setOnAdErrorCallback(
                  AdErrorListener.INSTANCE);
            }
          }
          if (m.settingsProvider.getSettings().getVungleBannerEnabled() == 1) {
            {
              BannerAdConfig adConfig =
                  new BannerAdConfig();
              adConfig.setAdSize(AdConfig.AdSize.BANNER);
              // The Vungle banner is fetched and added only when canPlayAd reports an ad for the
              // placement and banner size; otherwise the container stays empty.
              if (Banners.canPlayAd(
                  m.settingsProvider.getSettings().getVungleBannerPlacementId(),
                  adConfig.getAdSize())) {
                m.vungleAd = Banners.getBanner(
                    m.settingsProvider.getSettings().getVungleBannerPlacementId(), adConfig,
                    new VungleBannerCallback(m));
                m.binding
                    .vungleBannerContainer
                    .addView(m.vungleAd);
              }
            }
          }
          int showBannerAd = m.settingsProvider.getSettings().getVungleInterstitialEnabled();
          int bannerCount = m.settingsProvider.getSettings().getVungleInterstitialShowCount();
          AdsManager settingsProviderDatac = m.settingsProvider;
          // Same counter rule with vungleInterstitialCount; when it passes, loadAd and playAd are
          // both issued for the same placement.
          int newData = DrawableUtil.vungleInterstitialCount = DrawableUtil.vungleInterstitialCount + 1;
          if ((showBannerAd == 1) && (bannerCount <= newData)) {
            {
              Vungle.loadAd(settingsProviderDatac.getSettings().getVungleInterstitialPlacementId(), new VungleLoadCallback());
              AdConfig adConfig = new AdConfig();
              Vungle.playAd(settingsProviderDatac.getSettings().getVungleInterstitialPlacementId(),
                  adConfig, new VunglePlayCallback());
            }
          }
          // This block runs only for a non-empty unit id, so the AppLovin counter advances only
          // then; showing also needs maxInterstitialAd to report ready at this moment.
          if (m.settingsProvider.getSettings().getApplovinInterstitialUnitId() != null
              && !m.settingsProvider.getSettings().getApplovinInterstitialUnitId().isEmpty()) {
            int showBannerAdStart =
                m.settingsProvider.getSettings().getApplovinInterstitialEnabled();
            int bannerCountStart =
                m.settingsProvider.getSettings().getApplovinInterstitialShowCount();
            boolean isAdReady =
                m.maxInterstitialAd.isReady();
            MaxInterstitialAd interstitialAd = m.maxInterstitialAd;
            int newStartDara = DrawableUtil.maxInterstitialCount = DrawableUtil.maxInterstitialCount + 1;
            if ((showBannerAdStart
                == 1) && (bannerCountStart <= newStartDara) && isAdReady
            ) {
              {
                interstitialAd.showAd();
                interstitialAd.setListener(new MaxInterstitialListener());
              }
            }
          }
          if (m.settingsProvider.getSettings().getApplovinBannerEnabled()
                == 1) {
            {
              // The MAX banner is built with the banner unit id, added to its container and
              // loaded, with MaxBannerListener receiving its events.
              MaxAdView adView = new MaxAdView(m.settingsProvider.getSettings().getApplovinBannerId(), m);
              m.binding
                  .maxBannerContainer.addView(adView);
              adView.loadAd();
              adView.setListener(new MaxBannerListener(m));
              adView.setRevenueListener(ad -> { });
            }
          }
        } else {
          {
            // Premium users get five ad views hidden; the StartApp, Unity, IronSource, Vungle and
            // MAX containers are not touched here.
            m.binding
                .facebookBannerContainer.setVisibility(View.GONE);
            m.binding
                .customBannerImage.setVisibility(View.GONE);
            m.binding
                .admobNativeContainer.setVisibility(View.GONE);
            m.binding
                .facebookNativeAdContainer.setVisibility(View.GONE);
            m.binding
                .facebookNativeAdLayout.setVisibility(View.GONE);
          }
        }
        // The premium badge follows the media's own premium flag, independent of the user's
        // premium status checked above.
        if (media.getPremium() == 1) {
          m.binding
              .premiumBadge.setVisibility(View.VISIBLE);
        } else {
          m.binding
              .premiumBadge.setVisibility(View.GONE);
        }

        // Each branch-0 run adds one more scroll listener to the scroll view's tree observer.
        m.binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollColorListener(m.binding.scrollView, m.binding.toolbar));
        DrawableUtil.setupToolbar(m,
            m.binding.toolbar,
            m.binding.appBar);
        // Disabled downloads only swap the icon; the click listener is still attached below.
        if (m.settingsProvider.getSettings().getEnableDownload() == 0) {
          m.binding
              .downloadButton.setImageResource(R.drawable.ic_notavailable);
        }
        // MediaActionClickListener kinds go to the download (0), favorite (1) and play (2)
        // buttons; MediaOptionClickListener kinds to report (0) and share (1).
        m.binding
            .downloadButton.setOnClickListener(
                new MediaActionClickListener(m,
                    media, 0));
        m.binding
            .reportButton.setOnClickListener(
                new MediaOptionClickListener(m,
                    media, 0));
        m.binding
            .trailerButton.setOnClickListener(
                new TrailerClickListener(m,
                    media));
        m.binding
            .favoriteButton.setOnClickListener(
                new MediaActionClickListener(m,
                    media, 1));
        m.binding
            .shareButton.setOnClickListener(
                new MediaOptionClickListener(m,
                    media, 1));
        // Server watchlist state is queried only when enabled and an access token exists;
        // otherwise the favorite icon comes from the local watchlist DAO, queried directly inside
        // this callback.
        if (m.settingsProvider.getSettings().getEnableServerWatchlist()
                == 1
            &&
            m.playerSettings.getToken().getAccessToken()
                != null
        ) {
          LoginViewModel loginViewModel = m.loginViewModel;
          String mediaKey = media.getId();
          CompositeDisposable loginDisposables = loginViewModel.disposables;
          Observable watchlistObservable =
              loginViewModel.repository.api.isMovieFavorite(mediaKey)
                  .subscribeOn(ioScheduler)
                  .observeOn(AndroidSchedulers.mainThread())
                  .cache();
          MutableLiveData<WatchlistResponse> watchlistLiveData = loginViewModel.watchListResponse;
          // The watchlist result is posted to watchListResponse and rendered by the branch-4
          // observer.
          DetailLiveDataPoster watchlistPoster = new DetailLiveDataPoster(watchlistLiveData, 29);
          LoginErrorHandler watchlistErrorHandler = new LoginErrorHandler(loginViewModel, 6);
          LambdaObserver watchlistObserver =
              new LambdaObserver<>(watchlistPoster, watchlistErrorHandler, emptyAction, emptyConsumer);
          watchlistObservable.subscribe(watchlistObserver);
          loginDisposables.add(watchlistObserver);
          m.loginViewModel.watchListResponse.observe(
              m,
              new app.movie.callbacks.MovieDetailsObserver(m, 4));
        } else {

          if (m.mediaHelper.mediaDao.isInWatchlist(
              Integer.parseInt((media.getId())))) {
            m.binding
                .favoriteButton.setImageResource(R.drawable.ic_in_favorite);
          } else {
            m.binding
                .favoriteButton.setImageResource(R.drawable.add_from_queue);
          }
        }
        // The downloaded shortcut appears only if a download exists for this id;
        // DetailClickListener kind 0 handles its click, while kind 1 went to the back button.
        if (m.mediaHelper.downloadDao.hasDownload(
            Integer.parseInt((media.getId())))) {
          m.binding
              .downloadedButton.setVisibility(View.VISIBLE);
          m.binding.downloadedButton.setOnClickListener(
              new DetailClickListener(
                  m, 0));
        } else {
          m.binding
              .downloadedButton.setVisibility(View.GONE);
        }
        m.binding
            .playButton.setOnClickListener(
                new MediaActionClickListener(m,
                    media, 2));
        // Content is revealed only after all setup above has run; an exception earlier in this
        // branch leaves the progress bar showing and the scroll view in its prior state.
        m.isLoading = true;
        m.binding
            .progressBar.setVisibility(View.GONE);
        m.binding
            .scrollView.setVisibility(View.VISIBLE);
        m.binding
            .playButton.setVisibility(View.VISIBLE);
        m.binding
            .actionsLayout.setVisibility(View.VISIBLE);
      }
    } else if (branch == 1) {
      MovieDetailsActivity m;
      m = activity;
      // Branch 1 renders the locally stored resume entry; a null entry hides every resume view and
      // the loader.
      Resume resume = (Resume) value;
      {
        if (resume != null) {
          m.binding.resumeLoader.setVisibility(View.GONE);
          // Progress is filled only when a position exists, the current user id is non-null and
          // equals the entry's user id, and the entry's device id matches this device.
          if (resume.getResumePosition() != null
              && m.deviceChecker.getUser().getId() !=
              null
              && m.deviceChecker.getUser().getId().intValue() ==
              resume.getUserId()
              && (resume.getDeviceId()
              .equals(DrawableUtil.getDeviceId(m)))
          ) {
            // Percent watched as a double: position 1800 of duration 3600 gives 50.0, set as
            // progress 50. The numerator is a double, so a zero duration yields Infinity or NaN
            // rather than throwing.
            double resumeValue = ((resume.getResumePosition()).intValue() * 100.0) /
                (resume.getMovieDuration()).intValue();
            m.binding
                .resumeTitle.setText(m.media.getTitle());
            // Remaining time is duration minus position, 3600 minus 1800 giving 1800 in the
            // example above, formatted with the flag true.
            m.binding
                .remainingTimeText.setText(
                    DrawableUtil.formatTime(
                        ((resume.getMovieDuration()).intValue()) - ((resume.getResumePosition()).intValue()),
                        true));
            m.binding
                .resumeProgress.setProgress((int) resumeValue);
          } else {
            m.binding
                .resumeProgress.setProgress(0);
            m.binding
                .resumeProgress.setVisibility(View.GONE);
          }
          // Unlike the check above, this visibility check skips the device match. A null user id
          // hides the resume views.
          if ((resume.getResumePosition() != null) &&
              (m.deviceChecker.getUser().getId() != null) &&
              (m.deviceChecker.getUser().getId().intValue()
                  == resume.getUserId())
          ) {
            m.binding
                .resumeProgress.setVisibility(View.VISIBLE);
            m.binding
                .remainingTimeText.setVisibility(View.VISIBLE);
            m.binding
                .resumeLayout.setVisibility(View.VISIBLE);
          } else {
            m.binding
                .resumeProgress.setVisibility(View.GONE);
            m.binding.remainingTimeText.setVisibility(View.GONE);
            m.binding.resumeLayout.setVisibility(View.GONE);
          }
        } else {
          m.binding.resumeProgress.setVisibility(View.GONE);
          m.binding.remainingTimeText.setVisibility(View.GONE);
          m.binding.resumeLayout.setVisibility(View.GONE);
          m.binding.resumeLoader.setVisibility(View.GONE);
        }
      }
    } else if (branch == 2) {
      MovieDetailsActivity m;
      m = activity;
      // Branch 2 renders the resume entry fetched from the server, combining the null check with
      // the full user and device match in one condition.
      Resume resume = (Resume) value;
      {
        if ((resume != null) &&
            (resume.getResumePosition() != null) && (m.deviceChecker.getUser().getId() != null) &&
            (m.deviceChecker.getUser().getId() .intValue()
                == resume.getUserId()) && (resume.getDeviceId().equals(DrawableUtil.getDeviceId(m)))
        ) {
          // The loader is hidden both here and in the else below, so either outcome clears it.
          m.binding
              .resumeLoader.setVisibility(View.GONE);
          double resumeValue = ((resume.getResumePosition()).intValue() * 100.0) /
              (resume.getMovieDuration()).intValue();
          m.binding
              .resumeTitle.setText(m.media.getTitle());
          m.binding
              .remainingTimeText.setText(DrawableUtil.formatTime(
                  ((resume.getMovieDuration()).intValue()) - ((resume.getResumePosition()).intValue()),
                  true));
          m.binding
              .resumeProgress.setProgress((int) resumeValue);
        } else {
          m.binding
              .resumeProgress.setProgress(0);
          m.binding
              .resumeProgress.setVisibility(View.GONE);
          m.binding
              .resumeLoader.setVisibility(View.GONE);
        }
        // This test omits the device match, so an entry from another device of the same user shows
        // the resume layout with progress reset to 0.
        if ((resume.getResumePosition()
            != null) && (m.deviceChecker.getUser().getId() != null)
            && (m.deviceChecker.getUser().getId().intValue()
            == resume.getUserId())
        ) {
          m.binding
              .resumeProgress.setVisibility(View.VISIBLE);
          m.binding
              .remainingTimeText.setVisibility(View.VISIBLE);
          m.binding
              .resumeLayout.setVisibility(View.VISIBLE);
        } else {
          m.binding
              .resumeProgress.setVisibility(View.GONE);
          m.binding
              .remainingTimeText.setVisibility(View.GONE);
          m.binding
              .resumeLayout.setVisibility(View.GONE);
        }
      }
    } else if (branch == 3) {
      MovieDetailsActivity m;
      m = activity;
      // Branch 3 receives the related titles; a new DeviceHelper adapter is created on each
      // emission and filled from the items.
      CastMediaInfo castMediaInfo = (CastMediaInfo) value;
      {
        m.deviceHelper = new DeviceHelper();
        m.deviceHelper.items =
            castMediaInfo.getItems();
        m.deviceHelper.notifyDataSetChanged();
        // Finishes the task when the preference is absent or holds its default value; as with the
        // VPN check, the rest of this branch still runs.
        if (m.preferences.getString(IntegrityKeys.getPreferenceKey(),
            IntegrityKeys.getDefaultValue()).equals(
                IntegrityKeys.getDefaultValue())) {
          m.finishAffinity();
        }
        m.binding
            .relatedRecyclerView.setAdapter(m.deviceHelper);
        m.binding
            .relatedRecyclerView.setHasFixedSize(
                true);
        m.binding
            .relatedRecyclerView.setNestedScrollingEnabled(false);
        m.binding
            .relatedRecyclerView.setLayoutManager(new LinearLayoutManager(m, LinearLayoutManager.HORIZONTAL, false));
        m.binding
            .relatedRecyclerView.addItemDecoration(
                new GridSpacingDecoration(1, DrawableUtil.dpToPx(m, 0), true));
        // An empty items list shows the no-related message; any item hides it.
        if (m.deviceHelper.getItemCount() == 0) {
          m.binding
              .noRelatedFound.setVisibility(View.VISIBLE);
        } else {
          m.binding
              .noRelatedFound.setVisibility(View.GONE);
        }
      }
    } else if (branch == 4) {
      MovieDetailsActivity m;
      m = activity;
      WatchlistResponse watchlistResponse = (WatchlistResponse) value;
      {
        // Status 1 selects the in-favorite icon and sets isAdShown; any other status clears the
        // flag and shows the add icon.
        if (watchlistResponse.getStatus() == 1) {
          m.isAdShown = true;
          m.binding
              .favoriteButton.setImageResource(R.drawable.ic_in_favorite);
        } else {
          m.isAdShown = false;
          m.binding
              .favoriteButton.setImageResource(R.drawable.add_from_queue);
        }
      }
    } else {
      MovieDetailsActivity m;
      m = activity;
      // The default branch, registered with 5, receives credits and rebuilds the cast adapter with
      // the isCastAvailable value set before the fetch, false on that path, using the same
      // horizontal list setup as the Media path.
      CreditsResponse tmdbResultObject = (CreditsResponse) value;
      {
        m.adapterHelper =
            new DownloadAdapterHelper(m.settingsProvider, m, m.isCastAvailable);
        m.adapterHelper.casts = tmdbResultObject.getCast();
        m.adapterHelper.notifyDataSetChanged();
        m.binding
            .castRecyclerView.setAdapter(m.adapterHelper);
        m.binding
            .castRecyclerView.setHasFixedSize(true);
        m.binding
            .castRecyclerView.setNestedScrollingEnabled(
                false);
        m.binding
            .castRecyclerView.setLayoutManager(new LinearLayoutManager(m, LinearLayoutManager.HORIZONTAL, false));
        m.binding
            .castRecyclerView.addItemDecoration(
                new GridSpacingDecoration(1, DrawableUtil.dpToPx(m, 0), true));
      }
    }
  }
}
