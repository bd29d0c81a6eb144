/*
 * The owner's outer object supplies the context, the settings and the preloaded AppLovin, StartApp
 * and AdMob ad objects. On the ad path, each network branch builds its callback from owner,
 * placement and media, so whatever runs after the ad sees the same pair this listener was given.
 * The direct paths skip ads and only hide the dialog, so it can be shown again later.
 */
package ui.search;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.criteo.publisher.q0_2;
import com.facebook.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.base.BaseActivity;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import app.listeners.AdClickListener;
import app.listeners.AdClosedListener;
import app.listeners.AdErrorToast;
import app.listeners.AdLoadedListener;
import app.listeners.AdOpenedListener;

/**
 * Kind 0 shows a rewarded ad from the configured network; other kinds open the media directly.
 */
public final class RewardedAdClickListener implements View.OnClickListener {
    /**
     * 0 selects the ad path, 1 calls openMedia and any other value calls openMediaAlternate; the
     * first constructor always stores 0.
     */
    public final int kind;
    public final MediaStreamActions.ActivityCounter owner;
    public final Media media;
    /**
     * Passed on to every ad callback, and given to DrawableUtil as its second argument on the
     * direct paths.
     */
    public final String placement;
    /**
     * Dismissed after the ad path, only hidden after the direct paths.
     */
    public final Dialog dialog;

    public RewardedAdClickListener(MediaStreamActions.ActivityCounter owner, Media media, String placement, Dialog dialog) { this.kind = 0; this.owner = owner; this.media = media; this.placement = placement; this.dialog = dialog; }
    /**
     * Takes placement before media, the reverse of the first constructor, and lets the caller
     * choose kind.
     */
    public RewardedAdClickListener(MediaStreamActions.ActivityCounter owner, String placement, Media media, Dialog dialog, int kind) { this.kind = kind; this.owner = owner; this.placement = placement; this.media = media; this.dialog = dialog;  }

    @Override public void onClick(final View view) {
        switch (kind) {
            case 0: {
                // The network name from settings is compared with names held in string resources;
                // the first equal one wins, and with no match no ad is shown although the dialog
                // still closes.
                final String adsName = owner.outer.settingsManager.getSettings().getRewardedNetwork();

                if (owner.outer.context.getString(R.string.applovin).equals(adsName)) {
                    // The AppLovin ad is shown only when it is already loaded; the listener is
                    // attached in both cases.
                    if (owner.outer.maxRewardedAd.isReady()) {
                        owner.outer.maxRewardedAd.showAd();
                    }

                    owner.outer.maxRewardedAd.setListener(new AppLovinRewardListener(owner, placement, media));
                } else if (owner.outer.context.getString(R.string.vungle).equals(adsName)) {
                    // Both the load and the play call read the same placement id from settings;
                    // only AdEndListener, the play callback, gets placement and media.
                    Vungle.loadAd(owner.outer.settingsManager.getSettings().getVunglePlacementId(),
                            new EmptyAdLoadListener(owner));
                    Vungle.playAd(owner.outer.settingsManager.getSettings().getVunglePlacementId(),
                            new AdConfig(), new AdEndListener(owner, placement, media));
                } else if (owner.outer.context.getString(R.string.ironsource).equals(adsName)) {
                    IronSource.showRewardedVideo(owner.outer.settingsManager.getSettings().getIronsourcePlacementName());
                    IronSource.setRewardedVideoListener(new IronSourceRewardListener(owner, placement, media));
                } else if (owner.outer.context.getString(R.string.appnext).equals(adsName)) {
                    // A new Appnext RewardedVideo is built on each click; AdClosedListener gets
                    // placement and media, and AdErrorToast reports errors through the owner.
                    RewardedVideo rewardedVideo = new RewardedVideo(owner.outer.context, owner.outer.settingsManager.getSettings().getAppNextPlacementId());
                    rewardedVideo.loadAd();
                    rewardedVideo.showAd();
                    rewardedVideo.setOnAdLoadedCallback(AdLoadedListener.FIFTH);
                    rewardedVideo.setOnAdOpenedCallback(AdOpenedListener.FIFTH);
                    rewardedVideo.setOnAdClickedCallback(AdClickListener.FOUR);
                    rewardedVideo.setOnAdClosedCallback(new AdClosedListener(owner,
                            placement, media));
                    rewardedVideo.setOnAdErrorCallback(new AdErrorToast(owner));
                    rewardedVideo.setOnVideoEndedCallback(q0_2.l);
                } else if (owner.outer.context.getString(R.string.startapp).equals(adsName)) {
                    // The video listener is set before the load in rewarded-video mode, with
                    // EpisodeClickListenerF as the load callback.
                    owner.outer.startAppAd.setVideoListener(new RewardedMediaListener(owner, placement, media, 0));
                    owner.outer.startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO,
                            new EpisodeClickListenerF(owner));
                } else if (owner.outer.context.getString(R.string.unityads).equals(adsName)) {
                    // Unity shows only when ready; like the AdMob and Appodeal branches it casts
                    // the outer context to BaseActivity, so any other context type makes the cast
                    // throw.
                    if (UnityAdsImplementation.isReady()) {
                        UnityAds.show(((BaseActivity) owner.outer.context),
                                "rewardedVideo", new UnityAdsShowListener(owner, placement, media));
                    }
                } else if (owner.outer.context.getString(R.string.admob).equals(adsName)) {
                    // With no AdMob ad object the user only gets a short toast; otherwise the
                    // full-screen callback is set before show() so it is in place when the ad
                    // opens.
                    if (owner.outer.rewardedAd == null) {
                        Toast.makeText(owner.outer.context,
                                "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                    } else {
                        owner.outer.rewardedAd.setFullScreenContentCallback(new AdMobFullScreenCallback(owner));
                        owner.outer.rewardedAd.show(((BaseActivity) owner.outer.context),
                                new RewardedMediaListener(owner, placement, media, 1));
                    }
                } else if (owner.outer.context.getString(R.string.facebook).equals(adsName)) {
                    // The Facebook ad is only loaded here; the listener receives the ad object
                    // along with placement and media.
                    InterstitialAd i = new InterstitialAd(owner.outer.context,
                            owner.outer.settingsManager.getSettings().getFacebookInterstitialId());
                    FacebookInterstitialListener listener = new FacebookInterstitialListener(owner, i,
                            placement, media);
                    i.loadAd(i.buildLoadAdConfig()
                            .withAdListener(listener).build());
                } else if (owner.outer.context.getString(R.string.appodeal).equals(adsName)) {
                    // Appodeal shows from the BaseActivity, then its rewarded callbacks are set
                    // with placement and media.
                    Appodeal.show(((BaseActivity) owner.outer.context),
                            128);
                    Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener(owner, placement, media));
                }

                // Runs after every network branch, including when no ad was shown.
                dialog.dismiss();
                break;
            }
            case 1: {
                util.DrawableUtil.openMedia(owner.outer.context, placement, media, owner.outer.settingsManager);
                // hide() keeps the dialog for a later show(), unlike the dismiss() of kind 0.
                dialog.hide();
                break;
            }
            default: {
                util.DrawableUtil.openMediaAlternate(owner.outer.context, placement, media, owner.outer.settingsManager);
                dialog.hide();
                break;
            }
        }
    }
}
