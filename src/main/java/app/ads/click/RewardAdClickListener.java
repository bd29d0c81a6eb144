/*
 * Handles a click in the episode dialog by showing a rewarded ad from the network named in
 * settings, for the anime details screen (type 0) or the series screen (type 1). The chosen
 * network's listener receives the episode, its position and the forDownload flag, so the episode
 * action runs from that listener rather than from this class. The dialog is dismissed after every
 * click, whether or not a network matched or an ad could be shown. Some network names are compared
 * against string resources and others against fixed literals.
 */
package app.ads.click;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.pritania.R;
import com.pritania.ui.animes.AnimeDetailsActivity;
import com.pritania.ui.vallevo.ValleVoActivity;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import app.ads.AdErrorHandler2;
import app.listeners.AppNextClickCallbacks;
import app.listeners.AppNextLoadCallbacks;
import app.listeners.AppNextOpenCallbacks;
import app.vallevo.callbacks.AppLovinRewardListener;
import app.vallevo.callbacks.DownloadHandler;
import app.vallevo.callbacks.HostAppodealRewardListener;
import app.vallevo.callbacks.HostInterstitialLoadListener;
import app.vallevo.callbacks.HostIronSourceRewardListener;
import app.vallevo.callbacks.HostVideoEndListener;
import app.vallevo.callbacks.InterstitialDismissListener;
import app.vallevo.callbacks.SerieRewardVideoListener;
import app.vallevo.callbacks.StartAppAdListener;
import app.vallevo.callbacks.UnityAdsShowListener;
import episodes.EpisodeItem;

/**
 * type 0 pairs with a DetailsPresenter and any other value with an EpisodeRewardCallback; the
 * constructors set only 0 and 1.
 */
public final class RewardAdClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    /**
     * The episode, position and forDownload fields are stored only to be handed unchanged to the
     * network listeners.
     */
    public final EpisodeItem episode;
    public final int position;
    public final boolean forDownload;
    /**
     * Dismissed at the end of every click, after the ad call has been made.
     */
    public final Dialog dialog;

    /**
     * Anime variant: the branches that need an Activity cast the outer context to
     * AnimeDetailsActivity, so it must be one.
     */
    public RewardAdClickListener(AdManager2.DetailsPresenter detailsPresenter, EpisodeItem episodeItem, int position, boolean forDownload, Dialog dialog) {
        this.type = 0;
        this.target = detailsPresenter;
        this.episode = episodeItem;
        this.position = position;
        this.forDownload = forDownload;
        this.dialog = dialog;
    }

    /**
     * Series variant. The handler context is cast to ValleVoActivity in the same branches, so
     * it must be one.
     */
    public RewardAdClickListener(DownloadHandler.EpisodeRewardCallback episodeRewardCallback, EpisodeItem episodeItem, int position, boolean forDownload, Dialog dialog) {
        this.type = 1;
        this.target = episodeRewardCallback;
        this.episode = episodeItem;
        this.position = position;
        this.forDownload = forDownload;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AdManager2.DetailsPresenter detailsPresenter = (AdManager2.DetailsPresenter) this.target;
                EpisodeItem episodeItem = this.episode;
                int position = this.position;
                boolean forDownload = this.forDownload;
                Dialog dialog = this.dialog;
                // Read on each click, so a settings change applies from the next tap; a name that
                // matches no branch shows no ad.
                String network = detailsPresenter.outer.settingsManager.getSettings().getRewardedNetwork();
                if (detailsPresenter.outer.context.getString(R.string.applovin).equals(network)) {
                    // A MaxRewardedAd is fetched and stored on the outer object on every click.
                    detailsPresenter.outer.maxRewardedAd = MaxRewardedAd.getInstance(detailsPresenter.outer.settingsManager.getSettings().getApplovinRewardUnitId(), (AnimeDetailsActivity) detailsPresenter.outer.context);
                    detailsPresenter.outer.maxRewardedAd.loadAd();
                    // isReady is checked right after loadAd, so showAd runs only if an ad is ready
                    // at that moment; the listener is attached after the show call.
                    if (detailsPresenter.outer.maxRewardedAd.isReady()) {
                        detailsPresenter.outer.maxRewardedAd.showAd();
                    }
                    detailsPresenter.outer.maxRewardedAd.setListener(new RewardedAdCompletionListener(detailsPresenter, forDownload, episodeItem, position));
                } else if ("Vungle".equals(network)) {
                    // The load listener and the play listener are separate objects; only the play
                    // listener gets the episode data.
                    Vungle.loadAd(detailsPresenter.outer.settingsManager.getSettings().getVunglePlacementId(), new FallbackAdLoadListener(detailsPresenter));
                    Vungle.playAd(detailsPresenter.outer.settingsManager.getSettings().getVunglePlacementId(), new AdConfig(), new RewardedAdEndListener(detailsPresenter, forDownload, episodeItem, position));
                } else if ("AppNext".equals(network)) {
                    RewardedVideo rewardedVideo = new RewardedVideo(detailsPresenter.outer.context, detailsPresenter.outer.settingsManager.getSettings().getAppNextPlacementId());
                    // loadAd and showAd are called before any callback is set; only the closed
                    // callback carries the episode data, and the others are shared constants.
                    rewardedVideo.loadAd();
                    rewardedVideo.showAd();
                    rewardedVideo.setOnAdLoadedCallback(AdLoadedHandler.ANIME);
                    rewardedVideo.setOnAdOpenedCallback(AdOpenedHandler.ANIME);
                    rewardedVideo.setOnAdClickedCallback(AdClickHandler.ANIME);
                    rewardedVideo.setOnAdClosedCallback(new AdClosedHandler(detailsPresenter, forDownload, episodeItem, position));
                    rewardedVideo.setOnAdErrorCallback(AdErrorHandler.ANIME);
                    rewardedVideo.setOnVideoEndedCallback(com.criteo.publisher.q0_2.h);
                } else if ("Ironsource".equals(network)) {
                    // The ad is shown with the placement name from settings before the listener is
                    // set.
                    IronSource.showRewardedVideo(detailsPresenter.outer.settingsManager.getSettings().getIronsourcePlacementName());
                    IronSource.setRewardedVideoListener(new RewardedVideoRewardListener(detailsPresenter, forDownload, episodeItem, position));
                } else if (detailsPresenter.outer.context.getString(R.string.startapp).equals(network)) {
                    detailsPresenter.outer.startAppAd = new StartAppAd(detailsPresenter.outer.context);
                    // The video listener is set before loading; RewardVideoListener takes variant
                    // 0 here and variant 1 in the AdMob branch.
                    detailsPresenter.outer.startAppAd.setVideoListener(new RewardVideoListener(detailsPresenter, forDownload, episodeItem, position, 0));
                    detailsPresenter.outer.startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new RewardedAdListener(detailsPresenter));
                } else if (detailsPresenter.outer.context.getString(R.string.unityads).equals(network)) {
                    // If Unity Ads is not ready nothing is shown, but the dialog is still
                    // dismissed.
                    if (UnityAdsImplementation.isReady()) {
                        UnityAds.show((AnimeDetailsActivity) detailsPresenter.outer.context, detailsPresenter.outer.settingsManager.getSettings().getUnityAdsPlacementId(), new AnimeUnityAdsShowListener(detailsPresenter, forDownload, episodeItem, position));
                    }
                } else if (detailsPresenter.outer.context.getString(R.string.admob).equals(network)) {
                    // AdMob uses an ad loaded earlier and held on the outer object; when none is
                    // held, a toast is shown instead.
                    RewardedAd rewardedAd = detailsPresenter.outer.rewardedAd;
                    if (rewardedAd == null) {
                        Toast.makeText(detailsPresenter.outer.context, "The rewarded ad wasn't ready yet", 0).show();
                    } else {
                        // The full-screen callback is set before show is called.
                        rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(detailsPresenter));
                        detailsPresenter.outer.rewardedAd.show((AnimeDetailsActivity) detailsPresenter.outer.context, new RewardVideoListener(detailsPresenter, forDownload, episodeItem, position, 1));
                    }
                } else if (detailsPresenter.outer.context.getString(R.string.appodeal).equals(network)) {
                    // The callbacks are registered only after show has been called.
                    Appodeal.show((AnimeDetailsActivity) detailsPresenter.outer.context, 128);
                    Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener(detailsPresenter, forDownload, episodeItem, position));
                } else if (detailsPresenter.outer.context.getString(R.string.facebook).equals(network)) {
                    // This branch loads a Facebook interstitial rather than a rewarded ad; no show
                    // call is made here, and the listener receives the ad object together with the
                    // episode data.
                    InterstitialAd interstitialAd = new InterstitialAd(detailsPresenter.outer.context, detailsPresenter.outer.settingsManager.getSettings().getFacebookInterstitialId());
                    InterstitialAdCallback facebookAdListener = new InterstitialAdCallback(detailsPresenter, interstitialAd, forDownload, episodeItem, position);
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(facebookAdListener).build());
                }
                // Runs for every network, including when none matched.
                dialog.dismiss();
                return;
            default:
                // Same flow as the anime branch, but with the series listener classes and
                // ValleVoActivity casts.
                DownloadHandler.EpisodeRewardCallback episodeRewardCallback = (DownloadHandler.EpisodeRewardCallback) this.target;
                EpisodeItem episodeItem2 = this.episode;
                int position2 = this.position;
                boolean forDownload2 = this.forDownload;
                Dialog dialog2 = this.dialog;
                // Same settings lookup as the anime branch, made through the handler instead of
                // the presenter's outer object.
                String network2 = episodeRewardCallback.handler.settingsManager.getSettings().getRewardedNetwork();
                if (episodeRewardCallback.handler.context.getString(R.string.applovin).equals(network2)) {
                    episodeRewardCallback.handler.maxRewardedAd = MaxRewardedAd.getInstance(episodeRewardCallback.handler.settingsManager.getSettings().getApplovinRewardUnitId(), (ValleVoActivity) episodeRewardCallback.handler.context);
                    episodeRewardCallback.handler.maxRewardedAd.loadAd();
                    if (episodeRewardCallback.handler.maxRewardedAd.isReady()) {
                        episodeRewardCallback.handler.maxRewardedAd.showAd();
                    }
                    episodeRewardCallback.handler.maxRewardedAd.setListener(new AppLovinRewardListener(episodeRewardCallback, forDownload2, episodeItem2, position2));
                } else if ("Vungle".equals(network2)) {
                    Vungle.loadAd(episodeRewardCallback.handler.settingsManager.getSettings().getVunglePlacementId(), new HostInterstitialLoadListener(episodeRewardCallback));
                    Vungle.playAd(episodeRewardCallback.handler.settingsManager.getSettings().getVunglePlacementId(), new AdConfig(), new HostVideoEndListener(episodeRewardCallback, forDownload2, episodeItem2, position2));
                } else if ("AppNext".equals(network2)) {
                    RewardedVideo rewardedVideo2 = new RewardedVideo(episodeRewardCallback.handler.context, episodeRewardCallback.handler.settingsManager.getSettings().getAppNextPlacementId());
                    rewardedVideo2.loadAd();
                    rewardedVideo2.showAd();
                    // The AppNext constants differ from the anime branch, while AdClosedHandler is
                    // shared by both branches.
                    rewardedVideo2.setOnAdLoadedCallback(AppNextLoadCallbacks.variant3);
                    rewardedVideo2.setOnAdOpenedCallback(AppNextOpenCallbacks.variant3);
                    rewardedVideo2.setOnAdClickedCallback(AppNextClickCallbacks.DOWNLOAD);
                    rewardedVideo2.setOnAdClosedCallback(new AdClosedHandler(episodeRewardCallback, forDownload2, episodeItem2, position2));
                    rewardedVideo2.setOnAdErrorCallback(AdErrorHandler2.BANNER_HANDLER);
                    rewardedVideo2.setOnVideoEndedCallback(com.criteo.publisher.o0_2.n);
                } else if ("Ironsource".equals(network2)) {
                    IronSource.showRewardedVideo(episodeRewardCallback.handler.settingsManager.getSettings().getIronsourcePlacementName());
                    IronSource.setRewardedVideoListener(new HostIronSourceRewardListener(episodeRewardCallback, forDownload2, episodeItem2, position2));
                } else if (episodeRewardCallback.handler.context.getString(R.string.startapp).equals(network2)) {
                    episodeRewardCallback.handler.startAppAd = new StartAppAd(episodeRewardCallback.handler.context);
                    episodeRewardCallback.handler.startAppAd.setVideoListener(new SerieRewardVideoListener(episodeRewardCallback, forDownload2, episodeItem2, position2, 0));
                    episodeRewardCallback.handler.startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new StartAppAdListener(episodeRewardCallback));
                } else if (episodeRewardCallback.handler.context.getString(R.string.unityads).equals(network2)) {
                    if (UnityAdsImplementation.isReady()) {
                        UnityAds.show((ValleVoActivity) episodeRewardCallback.handler.context, episodeRewardCallback.handler.settingsManager.getSettings().getUnityAdsPlacementId(), new UnityAdsShowListener(episodeRewardCallback, forDownload2, episodeItem2, position2));
                    }
                } else if (episodeRewardCallback.handler.context.getString(R.string.admob).equals(network2)) {
                    RewardedAd rewardedAd2 = episodeRewardCallback.handler.rewardedAd;
                    if (rewardedAd2 == null) {
                        Toast.makeText(episodeRewardCallback.handler.context, "The rewarded ad wasn't ready yet", 0).show();
                    } else {
                        // This FullScreenAdCallback comes from app.vallevo.callbacks and is
                        // distinct from the unqualified one used in the anime branch.
                        rewardedAd2.setFullScreenContentCallback(new app.vallevo.callbacks.FullScreenAdCallback(episodeRewardCallback));
                        episodeRewardCallback.handler.rewardedAd.show((ValleVoActivity) episodeRewardCallback.handler.context, new SerieRewardVideoListener(episodeRewardCallback, forDownload2, episodeItem2, position2, 1));
                    }
                } else if (episodeRewardCallback.handler.context.getString(R.string.appodeal).equals(network2)) {
                    Appodeal.show((ValleVoActivity) episodeRewardCallback.handler.context, 128);
                    Appodeal.setRewardedVideoCallbacks(new HostAppodealRewardListener(episodeRewardCallback, forDownload2, episodeItem2, position2));
                } else if (episodeRewardCallback.handler.context.getString(R.string.facebook).equals(network2)) {
                    InterstitialAd interstitialAd2 = new InterstitialAd(episodeRewardCallback.handler.context, episodeRewardCallback.handler.settingsManager.getSettings().getFacebookInterstitialId());
                    InterstitialDismissListener interstitialDismissListener = new InterstitialDismissListener(episodeRewardCallback, interstitialAd2, forDownload2, episodeItem2, position2);
                    interstitialAd2.loadAd(interstitialAd2.buildLoadAdConfig().withAdListener(interstitialDismissListener).build());
                }
                dialog2.dismiss();
                return;
        }
    }
}
