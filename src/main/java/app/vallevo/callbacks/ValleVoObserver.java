/*
 * Mode 0 fills the series screen from a Media, then starts three further loads whose results come
 * back through new instances of this observer: related series (mode 2), remote credits (mode 1)
 * and favorite status (mode 3). Every branch writes straight into fields and views of the held
 * activity, such as series, castAdapter, internalCast and isFavorite. Remote requests run on the
 * io scheduler, deliver on the main thread, post into view model LiveData and are added to a
 * CompositeDisposable. For users whose premium value is not 1, mode 0 also sets up banners,
 * interstitials and native ads for each enabled network.
 */
package app.vallevo.callbacks;

import a9.ValleVoBinding;

import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.applovin.mediation.ads.MaxAdView;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BaseBannerView;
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
import com.pritania.data.local.entity.Media;
import com.pritania.data.local.entity.Series;
import com.pritania.data.model.genres.Genre;
import com.pritania.ui.vallevo.ValleVoActivity;
import com.pritania.ui.viewmodels.LoginViewModel;
import com.pritania.ui.viewmodels.SerieDetailViewModel;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.vungle.warren.AdConfig;
import com.vungle.warren.BannerAdConfig;
import com.vungle.warren.Banners;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleBanner;

import io.reactivex.internal.observers.LambdaObserver;
import app.ads.click.ActionClickListener;
import app.ads.click.AdClickHandler;
import app.ads.click.AdLoadedHandler;
import app.ads.click.AdOpenedHandler;
import app.ads.click.ObserverCallback;
import verification.IntegrityKeys;
import app.movie.callbacks.MovieScrollListener;
import adapters.DownloadAdapterHelper;
import cast.CastMediaInfo;
import io.reactivex.schedulers.Schedulers;
import credits.CreditsResponse;
import watchlist.WatchlistResponse;
import app.ads.AdErrorHandler;
import app.callbacks.DetailLiveDataPoster;
import app.callbacks.LiveDataPoster;
import app.callbacks.LoginErrorHandler;
import app.callbacks.SerieDetailErrorHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import util.DrawableUtil;
import app.util.GridSpacingDecoration;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import throwing.ThrowingConsumer;
import repository.MediaHelperData;
import io.reactivex.internal.functions.Functions;

import java.text.ParseException;
import java.util.Iterator;
import java.util.List;

/**
 * LiveData observer for the series details screen. The mode picks the type of value expected: 0 a
 * Media, 1 a CreditsResponse, 2 a CastMediaInfo, and any other value (3 is registered below) a
 * WatchlistResponse. If the mode and the observed LiveData disagree, the cast throws
 * ClassCastException.
 */
public final class ValleVoObserver implements Observer {
    public final int mode;
    /**
     * Screen whose views and fields each branch updates; it is also the lifecycle owner for the
     * observers registered below.
     */
    public final ValleVoActivity activity;

    public ValleVoObserver(ValleVoActivity valleVoActivity, int n10) {
        this.mode = n10;
        this.activity = valleVoActivity;
    }

    @Override
    public final void onChanged(Object object) {
        // Case 0 has no body and falls out of the switch to the Media code below. The default case
        // comes first but only catches values other than 0, 1 and 2.
        switch (this.mode) {
            default: {
                ValleVoActivity valleVoActivity = this.activity;
                WatchlistResponse watchlistResponse = (WatchlistResponse) object;
                int n10 = ValleVoActivity.STATE;
                // Status 1 marks the series as a favorite: isFavorite is set and the filled icon
                // is shown. Any other status clears isFavorite and shows the add icon.
                if (watchlistResponse.getStatus() == 1) {
                    valleVoActivity.isFavorite = true;
                    valleVoActivity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                    return;
                }
                valleVoActivity.isFavorite = false;
                valleVoActivity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                return;
            }
            case 2: {
                CastMediaInfo castMediaInfo = (CastMediaInfo) object;
                ValleVoActivity valleVoActivity = this.activity;
                int n11 = ValleVoActivity.STATE;
                // A fresh adapter is built on every emission and given the related items before it
                // is attached.
                EpisodeHandlerC episodeHandler = new EpisodeHandlerC();
                episodeHandler.items = castMediaInfo.getItems();
                episodeHandler.notifyDataSetChanged();
                // finishAffinity finishes this activity and those below it in the task with the
                // same affinity. It does not return from this method, so the list setup below
                // still runs.
                if (!valleVoActivity.appVerified) {
                    valleVoActivity.finishAffinity();
                }
                valleVoActivity.binding.relatedRecycler.setAdapter(episodeHandler);
                valleVoActivity.binding.relatedRecycler.setHasFixedSize(true);
                valleVoActivity.binding.relatedRecycler.setNestedScrollingEnabled(false);
                // Orientation 0 is horizontal, giving a single sideways row.
                valleVoActivity.binding.relatedRecycler.setLayoutManager(new LinearLayoutManager(valleVoActivity, 0, false));
                // One span with 0 dp spacing, edges included.
                valleVoActivity.binding.relatedRecycler.addItemDecoration(new GridSpacingDecoration(1, DrawableUtil.dpToPx(valleVoActivity, 0), true));
                // The screen is also closed when the stored integrity preference still holds its
                // default value.
                if (valleVoActivity.sharedPreferences.getString(IntegrityKeys.getPreferenceKey(), IntegrityKeys.getDefaultValue()).equals(IntegrityKeys.getDefaultValue())) {
                    valleVoActivity.finishAffinity();
                }
                // The empty view is shown only when the related list has no items.
                if (episodeHandler.getItemCount() == 0) {
                    valleVoActivity.binding.relatedEmptyView.setVisibility(0);
                    return;
                }
                valleVoActivity.binding.relatedEmptyView.setVisibility(8);
                return;
            }
            case 1: {
                CreditsResponse castMember = (CreditsResponse) object;
                ValleVoActivity valleVoActivity = this.activity;
                // Uses internalCast as set by the mode 0 branch, which is false when remote
                // credits were requested. The new adapter replaces the empty one created there.
                DownloadAdapterHelper downloadAdapterHelper = new DownloadAdapterHelper(valleVoActivity.settingsManager, valleVoActivity, valleVoActivity.internalCast);
                valleVoActivity.castAdapter = downloadAdapterHelper;
                downloadAdapterHelper.casts = castMember.getCast();
                downloadAdapterHelper.notifyDataSetChanged();
                valleVoActivity.binding.castRecycler.setAdapter(valleVoActivity.castAdapter);
                return;
            }
            case 0:
        }
        ValleVoActivity valleVoActivity = this.activity;
        Media media = (Media) object;
        int n12 = ValleVoActivity.STATE;
        // The media id fills both id arguments of the Series.
        valleVoActivity.series = new Series(media.getId(), media.getId(), media.getPosterPath(), media.getName());
        valleVoActivity.extraInfo = media.getExtraInfo();
        String posterPath = media.getPosterPath();
        DrawableUtil.loadImage(valleVoActivity, valleVoActivity.binding.imagePoster, posterPath);
        String name = media.getName();
        valleVoActivity.binding.serieName.setText(name);
        // Seasons are shown only for a non-empty list. The spinner starts on the first season, and
        // its listener is given this media.
        if (media.getSeasons() != null && !media.getSeasons().isEmpty()) {
            valleVoActivity.binding.seasonsCount.setText("Seasons: " + media.getSeasons().size());
            valleVoActivity.binding.seasonSpinner.setItem(media.getSeasons());
            valleVoActivity.binding.seasonSpinner.setSelection(0);
            valleVoActivity.binding.seasonSpinner.setOnItemSelectedListener(new SeasonSelectedListener(valleVoActivity, media));
        }
        // The media part is marked as loaded before updateLoadingState is called.
        valleVoActivity.mediaLoaded = true;
        valleVoActivity.updateLoadingState();
        // A date that fails to parse is only printed, and the rest of the screen still loads.
        try {
            valleVoActivity.setReleaseDate(media.getFirstAirDate());
        }
        catch (ParseException parseException) {
            parseException.printStackTrace();
        }
        String overview = media.getOverview();
        valleVoActivity.binding.overview.setText(overview);
        // genres must be non-null. Each pass overwrites the label, so only the last name stays:
        // for [Drama, Comedy] it reads Comedy. An empty list leaves the label unchanged.
        List<Genre> genres = media.getGenres();
        for (Genre genre : genres) {
            valleVoActivity.binding.genreText.setText(genre.getName());
        }
        // mediaGenre ends as the last genre name in the same way, and keeps its earlier value for
        // an empty list.
        Iterator<Genre> iterator = genres.iterator();
        while (iterator.hasNext()) {
            valleVoActivity.mediaGenre = iterator.next().getName();
        }
        valleVoActivity.binding.actionButton.setOnClickListener(new ActionClickListener(valleVoActivity));
        // The rating bar gets half the vote average; for example, 8.4 becomes 4.2 stars.
        float f10 = media.getVoteAverage();
        valleVoActivity.binding.voteAverage.setText(String.valueOf(f10));
        valleVoActivity.binding.ratingBar.setRating(f10 / 2.0f);
        String views = media.getViews();
        // views must be a decimal integer string. parseInt throws NumberFormatException for null
        // or non-numeric text, which stops the rest of this method.
        valleVoActivity.binding.viewsCount.setText(valleVoActivity.getString(R.string.views) + DrawableUtil.formatCount(Integer.valueOf(Integer.parseInt(views))));
        // The media id must also parse as an int, because it is used for the related-series
        // request.
        int serieId = Integer.parseInt(media.getId());
        SerieDetailViewModel serieDetailViewModel = valleVoActivity.serieDetailViewModel;
        CompositeDisposable compositeDisposable = serieDetailViewModel.compositeDisposable;
        MediaHelperData mediaHelperData = serieDetailViewModel.mediaRepository;
        String apiKey = serieDetailViewModel.settingsManager.getSettings().apiToken;
        Observable<CastMediaInfo> relatedRequest = mediaHelperData.api.fetchRelatedSeries(serieId, apiKey);
        Scheduler ioScheduler = Schedulers.io();
        // Work runs on the io scheduler, results arrive on the main thread, and cache() replays
        // the one response to any later subscriber.
        Observable relatedObservable = relatedRequest.subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).cache();
        MutableLiveData<CastMediaInfo> relatedSeriesData = serieDetailViewModel.relatedSeriesData;
        DetailLiveDataPoster detailLiveDataPoster = new DetailLiveDataPoster(relatedSeriesData, 23);
        SerieDetailErrorHandler serieDetailErrorHandler = new SerieDetailErrorHandler(serieDetailViewModel, 1);
        Action completionAction = Functions.EMPTY_ACTION;
        io.reactivex.functions.Consumer subscribeConsumer;
        // Each value is posted into relatedSeriesData, and each error goes to the view model's
        // error handler. subscribeConsumer is assigned inline here and reused for the cast and
        // watchlist requests below.
        LambdaObserver callbackObserver = new LambdaObserver<>(detailLiveDataPoster, serieDetailErrorHandler, completionAction, subscribeConsumer = Functions.emptyConsumer());
        relatedObservable.subscribe(callbackObserver);
        // Adding the observer to the view model's CompositeDisposable lets this request be
        // disposed together with the other view model work.
        compositeDisposable.add(callbackObserver);
        // The mode 2 observer fills the related list when the posted value arrives. Observing with
        // the activity ties it to the screen's lifecycle.
        valleVoActivity.serieDetailViewModel.relatedSeriesData.observe(valleVoActivity, new ValleVoObserver(valleVoActivity, 2));
        // With the IMDB provider, credits are fetched remotely, but only when the media has an
        // external id. Any other provider shows the cast carried by the media itself.
        if (valleVoActivity.settingsManager.getSettings().getCastProvider().equals("IMDB")) {
            if (media.getExternalId() != null) {
                valleVoActivity.internalCast = false;
                // An empty adapter is set up first, and the mode 1 observer replaces it once the
                // credits arrive.
                valleVoActivity.castAdapter = new DownloadAdapterHelper(valleVoActivity.settingsManager, valleVoActivity, false);
                SerieDetailViewModel castViewModel = valleVoActivity.serieDetailViewModel;
                // externalId must parse as an int.
                int externalId = Integer.parseInt(media.getExternalId());
                CompositeDisposable castDisposable = castViewModel.compositeDisposable;
                MediaHelperData castRepository = castViewModel.mediaRepository;
                Observable castObservable = castRepository.api.fetchTvCredits(externalId, castViewModel.settingsManager.getSettings().getCastApiKey()).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).cache();
                MutableLiveData<CreditsResponse> castData = castViewModel.castData;
                DetailLiveDataPoster castPoster = new DetailLiveDataPoster(castData, 24);
                SerieDetailErrorHandler castErrorHandler = new SerieDetailErrorHandler(castViewModel, 2);
                LambdaObserver castObserver = new LambdaObserver<>(castPoster, castErrorHandler, completionAction, subscribeConsumer);
                castObservable.subscribe(castObserver);
                castDisposable.add(castObserver);
                valleVoActivity.serieDetailViewModel.castData.observe(valleVoActivity, new ValleVoObserver(valleVoActivity, 1));
            }
        } else {
            // The adapter is put in internal mode and filled directly from media.getCast().
            valleVoActivity.internalCast = true;
            DownloadAdapterHelper downloadAdapterHelper = new DownloadAdapterHelper(valleVoActivity.settingsManager, valleVoActivity, true);
            valleVoActivity.castAdapter = downloadAdapterHelper;
            downloadAdapterHelper.casts = media.getCast();
            downloadAdapterHelper.notifyDataSetChanged();
            valleVoActivity.binding.castRecycler.setAdapter(valleVoActivity.castAdapter);
        }
        // Ad setup below runs only when the user's premium value is not 1. The three checks each
        // read the user again.
        if (valleVoActivity.authManager.getUser().getPremium() != 1) {
            // The AdMob interstitial needs both the enabled flag equal to 1 and a non-null unit
            // id. The enabled flag and network are still passed to the helper.
            if (valleVoActivity.settingsManager.getSettings().getInterstitialEnabled() == 1) {
                if (valleVoActivity.settingsManager.getSettings().getAdmobInterstitialUnitId() != null) {
                    DrawableUtil.showInterstitial(valleVoActivity, valleVoActivity.settingsManager.getSettings().getInterstitialEnabled(), valleVoActivity.settingsManager.getSettings().getInterstitialNetwork(), valleVoActivity.settingsManager.getSettings().getAdmobInterstitialUnitId());
                }
            }
        }
        if (valleVoActivity.authManager.getUser().getPremium() != 1) {
            // The fullscreen helper receives its enabled flag, option and unit id, and decides for
            // itself what to show.
            DrawableUtil.showFullscreenAd(valleVoActivity, valleVoActivity.settingsManager.getSettings().getFullscreenAdEnabled(), valleVoActivity.settingsManager.getSettings().getFullscreenAdOption(), valleVoActivity.settingsManager.getSettings().getFullscreenAdUnitId());
        }
        if (valleVoActivity.authManager.getUser().getPremium() != 1) {
            if (valleVoActivity.settingsManager.getSettings().getBannerUnitId() != null && valleVoActivity.settingsManager.getSettings().getBannerEnabled() == 1) {
                DrawableUtil.loadBanner(valleVoActivity, valleVoActivity.binding.bannerContainer, valleVoActivity.settingsManager.getSettings().getBannerUnitId());
            }
            // The Facebook banner is 50 dp tall and is kept on the activity. Its listener is
            // attached through the load config, and the container is hidden when the banner is
            // disabled.
            if (valleVoActivity.settingsManager.getSettings().getFacebookBannerEnabled() == 1) {
                AdViewListener adViewListener = new AdViewListener(valleVoActivity);
                AdView adView = valleVoActivity.facebookBanner = new AdView(valleVoActivity, valleVoActivity.settingsManager.getSettings().getFacebookBannerId(), AdSize.BANNER_HEIGHT_50);
                valleVoActivity.binding.facebookBannerContainer.addView(adView);
                AdView facebookBanner = valleVoActivity.facebookBanner;
                facebookBanner.loadAd(facebookBanner.buildLoadAdConfig().withAdListener(adViewListener).build());
            } else {
                valleVoActivity.binding.facebookBannerContainer.setVisibility(8);
            }
            if (valleVoActivity.settingsManager.getSettings().getAppodealBannerEnabled() == 1) {
                // The banner view id is set before the banner is shown.
                Appodeal.setBannerViewId(R.id.appodealBannerView);
                Appodeal.show(valleVoActivity, 64);
            }
            if (valleVoActivity.settingsManager.getSettings().getAppodealInterstitialEnabled() == 1) {
                Appodeal.show(valleVoActivity, 3);
            }
            // The StartApp banner is already part of the layout; only its visibility is switched
            // here.
            if (valleVoActivity.settingsManager.getSettings().getStartAppBannerEnabled() == 1) {
                valleVoActivity.binding.startAppBanner.setVisibility(0);
            } else {
                valleVoActivity.binding.startAppBanner.setVisibility(8);
            }
            if (valleVoActivity.settingsManager.getSettings().getStartAppInterstitialEnabled() == 1) {
                StartAppAd.showAd(valleVoActivity);
            }
            // Unity readiness is read at this moment and passed in, together with the game and
            // interstitial ids.
            DrawableUtil.showUnityAd(valleVoActivity, valleVoActivity.settingsManager.getSettings().getUnityGameId(), valleVoActivity.settingsManager.getSettings().getUnityInterstitialId(), UnityAdsImplementation.isReady(), valleVoActivity.settingsManager);
            // The 320 by 50 Unity banner is stored on the activity, given its listener, and added
            // to its container before load is called.
            if (valleVoActivity.settingsManager.getSettings().getUnityBannerEnabled() == 1) {
                (valleVoActivity.unityBanner = new BannerView(valleVoActivity, valleVoActivity.settingsManager.getSettings().getUnityBannerId(), new UnityBannerSize(320, 50)))
                        .setListener(new UnityBannerListener(valleVoActivity));
                valleVoActivity.binding.unityBannerContainer.addView(valleVoActivity.unityBanner);
                valleVoActivity.unityBanner.load();
            }
            // The Facebook native ad needs both the enabled flag and a non-null id; otherwise both
            // native containers are hidden.
            if (valleVoActivity.settingsManager.getSettings().getFacebookNativeEnabled() == 1 && valleVoActivity.settingsManager.getSettings().getFacebookNativeId() != null) {
                NativeAd nativeAd = new NativeAd(valleVoActivity, valleVoActivity.settingsManager.getSettings().getFacebookNativeId());
                valleVoActivity.facebookNativeAd = nativeAd;
                nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener(valleVoActivity)).build());
            } else {
                valleVoActivity.binding.nativeAdContainer.setVisibility(8);
                valleVoActivity.binding.nativeAdLayout.setVisibility(8);
            }
            if (valleVoActivity.settingsManager.getSettings().getAdmobNativeEnabled() == 1) {
                // Loaded AdMob native ads go to WebCastClickListener in mode 2, with default video
                // options. Load events go to SeriesBannerAdListener.
                AdLoader.Builder builder = new AdLoader.Builder(valleVoActivity, valleVoActivity.settingsManager.getSettings().getAdmobNativeId());
                builder.forNativeAd(new WebCastClickListener(valleVoActivity, 2));
                VideoOptions options = new VideoOptions.Builder().build();
                builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(options).build());
                builder.withAdListener(new SeriesBannerAdListener(valleVoActivity)).build().loadAd(new AdRequest.Builder().build());
            }
            if (valleVoActivity.settingsManager.getSettings().getIronSourceBannerEnabled() == 1) {
                // The banner is stored on the activity before its listener is set, because
                // IronSourceBannerListener reaches the banner through that field.
                valleVoActivity.ironSourceBanner = IronSource.createBanner(valleVoActivity, ISBannerSize.BANNER);
                // The layout is full width with wrap-content height, and the banner is inserted at
                // index 0 of its container.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
                valleVoActivity.binding.ironSourceBannerContainer.addView(valleVoActivity.ironSourceBanner, 0, params);
                valleVoActivity.ironSourceBanner.setBannerListener(new IronSourceBannerListener(valleVoActivity));
                IronSource.loadBanner(valleVoActivity.ironSourceBanner, valleVoActivity.settingsManager.getSettings().getIronSourceBannerPlacement());
            }
            if (valleVoActivity.settingsManager.getSettings().getIronSourceInterstitialEnabled() == 1) {
                // The interstitial is only loaded here; IronSourceInterstitialListener shows it
                // once IronSource reports it ready.
                IronSource.loadInterstitial();
                IronSource.setInterstitialListener(new IronSourceInterstitialListener(valleVoActivity));
            }
            // One AppNext placement id drives both the banner here and the interstitial below.
            if (valleVoActivity.settingsManager.getSettings().getAppNextPlacementId() != null) {
                BaseBannerView bannerView = valleVoActivity.binding.appnextBanner;
                bannerView.setPlacementId(valleVoActivity.settingsManager.getSettings().getAppNextPlacementId());
                bannerView.setBannerSize(BannerSize.BANNER);
                valleVoActivity.binding.appnextBanner.loadAd(new BannerAdRequest());
            }
            if (valleVoActivity.settingsManager.getSettings().getAppNextPlacementId() != null) {
                Interstitial interstitial = new Interstitial(valleVoActivity, valleVoActivity.settingsManager.getSettings().getAppNextPlacementId());
                interstitial.loadAd();
                interstitial.showAd();
                interstitial.setOnAdLoadedCallback(AdLoadedHandler.SERIES);
                interstitial.setOnAdOpenedCallback(AdOpenedHandler.SERIES);
                interstitial.setOnAdClickedCallback(AdClickHandler.SERIES);
                // Closing the interstitial reaches the shared AdClosedListener.INSTANCE.
                interstitial.setOnAdClosedCallback(AdClosedListener.INSTANCE);
                interstitial.setOnAdErrorCallback(AdErrorHandler.TYPE_THREE);
            }
            if (valleVoActivity.settingsManager.getSettings().getVungleBannerEnabled() == 1) {
                BannerAdConfig bannerAdConfig = new BannerAdConfig();
                bannerAdConfig.setAdSize(AdConfig.AdSize.BANNER);
                // The Vungle banner is added only when canPlayAd confirms an ad for this placement
                // and banner size. Its errors appear as toasts through AdErrorToastListener.
                if (Banners.canPlayAd(valleVoActivity.settingsManager.getSettings().getVungleBannerPlacementId(), bannerAdConfig.getAdSize())) {
                    VungleBanner vungleBanner = Banners.getBanner(valleVoActivity.settingsManager.getSettings().getVungleBannerPlacementId(), bannerAdConfig, new AdErrorToastListener(valleVoActivity));
                    valleVoActivity.binding.vungleBannerContainer.addView(vungleBanner);
                }
            }
            if (valleVoActivity.settingsManager.getSettings().getVungleInterstitialEnabled() == 1) {
                // The interstitial is requested with a load listener and played right after, with
                // a listener that ignores all events.
                Vungle.loadAd(valleVoActivity.settingsManager.getSettings().getVungleInterstitialPlacementId(), new SeriesInterstitialLoadListener(valleVoActivity));
                Vungle.playAd(valleVoActivity.settingsManager.getSettings().getVungleInterstitialPlacementId(), new AdConfig(), new EmptyVideoAdListener(valleVoActivity));
            }
            // The AppLovin interstitial is shown only if the activity's maxInterstitialAd already
            // reports ready.
            if (valleVoActivity.settingsManager.getSettings().getApplovinEnabled() == 1 && valleVoActivity.maxInterstitialAd.isReady()) {
                valleVoActivity.maxInterstitialAd.showAd();
            }
            if (valleVoActivity.settingsManager.getSettings().getApplovinEnabled() == 1) {
                // A new MAX banner is created and added to its container each time this branch
                // runs. Its revenue events are ignored.
                MaxAdView maxAdView = new MaxAdView(valleVoActivity.settingsManager.getSettings().getApplovinBannerId(), valleVoActivity);
                valleVoActivity.binding.maxBannerContainer.addView(maxAdView);
                maxAdView.loadAd();
                maxAdView.setListener(new BannerAdListener(valleVoActivity));
                maxAdView.setRevenueListener(ad -> { });
            }
        } else {
            // For premium users, every ad container is hidden instead.
            valleVoActivity.binding.facebookBannerContainer.setVisibility(8);
            valleVoActivity.binding.bannerContainer.setVisibility(8);
            valleVoActivity.binding.adContainer.setVisibility(8);
            valleVoActivity.binding.adPlaceholder.setVisibility(8);
            valleVoActivity.binding.nativeAdContainer.setVisibility(8);
            valleVoActivity.binding.nativeAdLayout.setVisibility(8);
        }
        valleVoActivity.binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new MovieScrollListener(valleVoActivity, media));
        ValleVoBinding binding = valleVoActivity.binding;
        DrawableUtil.setupToolbar(valleVoActivity, binding.toolbar, binding.toolbarContainer);
        // The menu and favorite buttons get mode 0 click listeners, while the icon and text
        // buttons get mode 1 variants at the end.
        valleVoActivity.binding.menuButton.setOnClickListener(new SerieMenuClickListener(valleVoActivity, media, 0));
        valleVoActivity.binding.favoriteButton.setOnClickListener(new SerieActionClickListener(valleVoActivity, media, 0));
        // With login on and an access token, favorite status comes from the server, and the mode 3
        // observer sets both isFavorite and the icon. Otherwise the local watchlist sets only the
        // icon, and isFavorite keeps its value.
        if (valleVoActivity.settingsManager.getSettings().getLoginEnabled() == 1 && valleVoActivity.tokenManager.getToken().getAccessToken() != null) {
            LoginViewModel loginViewModel = valleVoActivity.loginViewModel;
            String id = media.getId();
            CompositeDisposable loginDisposable = loginViewModel.disposables;
            Observable watchlistObservable = loginViewModel.repository.api.isSerieFavorite(id).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).cache();
            MutableLiveData<WatchlistResponse> watchlistData = loginViewModel.watchListResponse;
            LiveDataPoster liveDataPoster = new LiveDataPoster(watchlistData, 27);
            LoginErrorHandler loginErrorHandler = new LoginErrorHandler(loginViewModel, 4);
            LambdaObserver watchlistObserver = new LambdaObserver<>(liveDataPoster, loginErrorHandler, completionAction, subscribeConsumer);
            watchlistObservable.subscribe(watchlistObserver);
            loginDisposable.add(watchlistObserver);
            valleVoActivity.loginViewModel.watchListResponse.observe(valleVoActivity, new ValleVoObserver(valleVoActivity, 3));
        } else if (valleVoActivity.mediaRepository.seriesDao.isInWatchlist(Integer.parseInt(media.getId()))) {
            valleVoActivity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
        } else {
            valleVoActivity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
        }
        MediaHelperData mediaRepository = valleVoActivity.mediaRepository;
        int mediaId = Integer.parseInt(media.getId());
        // Locally stored media for this id is observed with ObserverCallback, which is also given
        // this media.
        mediaRepository.mediaDao.getMedia(mediaId, "1").observe(valleVoActivity, new ObserverCallback(valleVoActivity, media));
        valleVoActivity.binding.actionIcon.setOnClickListener(new SerieActionClickListener(valleVoActivity, media, 1));
        valleVoActivity.binding.menuTextButton.setOnClickListener(new SerieMenuClickListener(valleVoActivity, media, 1));
    }
}
