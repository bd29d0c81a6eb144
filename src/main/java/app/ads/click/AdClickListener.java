/*
 * Routes clicks from many screens through one View.OnClickListener: each constructor stores a
 * fixed integer tag plus three objects, and onClick switches on that tag and casts the objects
 * back to the types that constructor took. Most branches read an ad network name from app settings
 * and start that network's interstitial or rewarded ad. The callback object they pass holds the
 * media to play once the ad finishes, and the branch then dismisses the dialog that held the
 * button. Other branches gate playback on premium flags, cancel a subscription by payment type,
 * delete library entries on a background scheduler, open a payment screen or toggle view
 * visibility. The "Auto" setting draws a network with java.util.Random on every click. Because the
 * fields are typed Object, a tag and its casts must stay in step with the constructor that sets
 * it; a mismatch fails only at click time with a ClassCastException.
 */
package app.ads.click;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.ads.interstitial.Interstitial;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.pritania.R;
import com.pritania.data.local.entity.Animes;
import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;
import com.pritania.data.local.entity.Series;
import com.pritania.data.local.entity.Stream;
import com.pritania.data.model.episode.LatestEpisodes;
import com.pritania.data.model.plans.Plan;
import com.pritania.ui.animes.AnimeDetailsActivity;
import com.pritania.ui.base.BaseActivity;
import com.pritania.ui.downloadmanager.ui.main.DownloadItem;
import com.pritania.ui.moviedetails.MovieNotificationLaunchActivity;
import com.pritania.ui.payment.Payment;
import com.pritania.ui.payment.PaymentPaypal;
import com.pritania.ui.payment.PaymentStripe;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;
import com.pritania.ui.vallevo.ValleVoActivity;
import com.pritania.ui.settings.SettingsActivity;
import com.pritania.ui.streaming.StreamingetailsActivity;
import com.paypal.pyplcheckout.utils.DialogMaker;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import app.actions.StreamAction;
import app.ads.AdErrorHandler2;
import app.ads.AdMobLoadCallback;
import app.ads.MaxMediaAdListener;
import app.ads.AppodealInterstitialCallback;
import app.ads.callbacks.AnimeFacebookListener;
import app.ads.IronSourceListener;
import app.ads.StartAppAdListener;
import app.ads.UnityAdListener2;
import app.ads.callbacks.AnimeUnityShowListener;
import app.ads.NoOpAdListener;
import app.ads.RewardAdEndListener;
import app.ads.DialogDismissListenerB;
import app.ads.AppLovinAdListener;
import app.ads.callbacks.EpisodeAppodealCallbacks;
import app.ads.IronSourceAdapterListener;
import app.ads.AdDisplayCallback;
import app.ads.AdLoadCallback;
import app.ads.callbacks.EpisodeVunglePlayCallback;
import app.ads.GetCodeClickListener;
import app.ads.InterstitialAdLoader;
import app.ads.UnlockAdListener;
import app.ads.AppodealInterstitialListener;
import app.ads.FacebookAdListener;
import app.ads.callbacks.MediaIronSourceListener;
import app.ads.StartAppDisplayListener2;
import app.ads.UnityAdsFinishListener;
import app.ads.callbacks.MediaUnityShowListener;
import app.ads.RewardedAdLoadListener;
import app.ads.RewardedAdEndListener;
import app.ads.MediaInterstitialAdapter;
import app.ads.PlayerHost;
import app.ads.MediaListAdapter2;
import app.ads.MediaAdListener;
import app.ads.InterstitialMediaCallbacks;
import app.ads.IronSourceAdListener;
import app.ads.StartAppDisplayListener;
import app.ads.callbacks.SeasonVungleLoadCallback;
import app.ads.callbacks.SeasonVunglePlayCallback;
import videos.EpisodeData;
import app.downloads.DownloadObserver;
import downloads.DownloadListPresenter;
import app.episodes.EpisodesAdapter;
import app.home.HomeFallbackObserver;
import app.home.HomeFragment;
import app.home.HomePaypalObserver;
import app.home.HomeStripeObserver;
import app.library.AnimesAdapter;
import ui.media.MediaAdapter;
import app.library.MediaRemovedObserver;
import app.library.MovieRemovedObserver;
import app.library.MoviesAdapter;
import app.library.SeriesAdapter;
import ui.media.StreamAdapter;
import media.WatchlistAdapter;
import ui.media.WatchlistRemovedObserver;
import app.listeners.AdClickedListener;
import app.listeners.AdClosedAction;
import app.listeners.AppNextClickCallbacks;
import app.listeners.AppNextLoadCallbacks;
import app.listeners.AppNextOpenCallbacks;
import app.listeners.AppLovinRewardListener;
import app.listeners.AppodealRewardListener;
import app.listeners.EpisodeAdListener2;
import app.listeners.AdConfigHolder;
import app.listeners.AdErrorToast;
import subscription.SubscriptionInfo;
import app.movie.callbacks.NotificationAdClosedListener;
import app.movie.callbacks.NotificationApplovinListener;
import app.movie.callbacks.NotificationAppodealCallbacks;
import app.movie.callbacks.NotificationIronSourceListener;
import app.movie.callbacks.NotificationVungleLoadCallback;
import app.movie.callbacks.NotificationVunglePlayCallback;
import app.plans.PlansAdapter;
import app.player.PlayerState;
import player.dialogs.InterstitialAdCallback;
import player.dialogs.IronSourceInterstitialListener;
import app.player.callbacks.PlayerStartAppListener;
import player.dialogs.EmptyAdListener;
import player.dialogs.AdEndListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.schedulers.Schedulers;
import app.settings.SettingsPaypalObserver;
import app.settings.SettingsStripeObserver;
import app.streaming.callbacks.StreamingApplovinListener;
import app.streaming.callbacks.StreamingAppodealCallbacks;
import app.streaming.callbacks.StreamingIronSourceListener;
import app.streaming.callbacks.StreamingStartAppLoadListener;
import app.tasks.TaggedCallback;
import app.tasks.TaggedRunnable;
import app.ads.click.DialogClickListener;
import util.MessageHelper;

import java.util.Random;

/** Click listener shared by many screens; {@link #variant} selects which action runs. */
public final class AdClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; each constructor writes one fixed value from 0 to 22, and the
     * matching case casts owner, item and extra back to exactly that constructor's parameter
     * types, so tags and constructors must be changed together.
     */
    public final int variant;
    /**
     * First constructor argument, in most tags the screen, adapter holder or view that owns the ad
     * objects and settings; typed Object so one listener class can serve every caller.
     */
    public final Object owner;
    /**
     * Second constructor argument, in most tags the media, episode, series or subscription record
     * the click acts on; for tag 13 it holds the Context and for tags 2 and 22 a view.
     */
    public final Object item;
    /**
     * Third constructor argument, in most tags the dialog to dismiss; for tags 0 and 19 it is the
     * History entry, for tag 1 a Context, for tag 2 an ImageButton, for tag 13 the Plan and for
     * tag 22 a ProgressBar.
     */
    public final Object extra;

    /**
     * Tag 18: onClick hands off to showPlayerMediaInterstitial, which flags the player as showing
     * an ad, starts the configured interstitial and passes this media to the ad callbacks.
     */
    public AdClickListener(PlayerHost.ViewHolder viewHolder, Media media, Dialog dialog) {
        this.variant = 18;
        this.owner = viewHolder;
        this.item = media;
        this.extra = dialog;
    }

    /**
     * Tag 17: takes the holder of app.ads.MediaAdapter, a different type from the imported
     * ui.media MediaAdapter used by the tag 10 overload, so the static type of the holder decides
     * which tag is stored.
     */
    public AdClickListener(app.ads.MediaAdapter.MediaViewHolder viewHolder, Media media, Dialog dialog) {
        this.variant = 17;
        this.owner = viewHolder;
        this.item = media;
        this.extra = dialog;
    }

    /**
     * Tag 15: player-side interstitial flow for MediaInterstitialAdapter rows, ending with the
     * dialog dismissed.
     */
    public AdClickListener(MediaInterstitialAdapter.MediaViewHolder viewHolder, Media media, Dialog dialog) {
        this.variant = 15;
        this.owner = viewHolder;
        this.item = media;
        this.extra = dialog;
    }

    /**
     * Tag 16: the same interstitial flow as tag 15, driven by MediaListAdapter2 and its
     * configProvider settings.
     */
    public AdClickListener(MediaListAdapter2.MediaViewHolder viewHolder, Media media, Dialog dialog) {
        this.variant = 16;
        this.owner = viewHolder;
        this.item = media;
        this.extra = dialog;
    }

    /**
     * Tag 0: premium and watch-ads gate before resuming an anime title from its History entry;
     * extra is the History, not a dialog.
     */
    public AdClickListener(AnimeDetailsActivity animeDetailsActivity, Media media, History history) {
        this.variant = 0;
        this.owner = animeDetailsActivity;
        this.item = media;
        this.extra = history;
    }

    /**
     * Tag 1: observes the stored download for this item; extra is a Context that must also be a
     * BaseActivity.
     */
    public AdClickListener(DownloadListPresenter.DownloadItemHolder downloadViewHolder, DownloadItem downloadItem, Context context) {
        this.variant = 1;
        this.owner = downloadViewHolder;
        this.item = downloadItem;
        this.extra = context;
    }

    /**
     * Tag 2: owner is the text view to reveal, item and extra are the two buttons to hide; no
     * dialog is involved.
     */
    public AdClickListener(TextView textView, Button button, ImageButton imageButton) {
        this.variant = 2;
        this.owner = textView;
        this.item = button;
        this.extra = imageButton;
    }

    /**
     * Tag 3: cancels the home screen user's subscription through the payment provider recorded in
     * the SubscriptionInfo.
     */
    public AdClickListener(HomeFragment homeFragment, SubscriptionInfo userAuthInfo, Dialog dialog) {
        this.variant = 3;
        this.owner = homeFragment;
        this.item = userAuthInfo;
        this.extra = dialog;
    }

    /**
     * Tag 4: rewarded or interstitial ad for a latest-episodes row, chosen by the interstitial
     * network setting.
     */
    public AdClickListener(AdConfigHolder.AdConfigKeys viewHolder, LatestEpisodes latestEpisodes, Dialog dialog) {
        this.variant = 4;
        this.owner = viewHolder;
        this.item = latestEpisodes;
        this.extra = dialog;
    }

    /**
     * Tag 5: rewarded ad on the notification launch screen, chosen by the rewarded network setting
     * and matched against string resources.
     */
    public AdClickListener(MovieNotificationLaunchActivity movieNotificationLaunchActivity, Media media, Dialog dialog) {
        this.variant = 5;
        this.owner = movieNotificationLaunchActivity;
        this.item = media;
        this.extra = dialog;
    }

    /**
     * Tag 6: plays the episode straight away with no ad step.
     */
    public AdClickListener(EpisodesAdapter.EpisodeViewHolder episodeViewHolder, EpisodeData episodeData, Dialog dialog) {
        this.variant = 6;
        this.owner = episodeViewHolder;
        this.item = episodeData;
        this.extra = dialog;
    }

    /**
     * Tag 14: interstitial started directly from the player activity using its own userSettings.
     */
    public AdClickListener(EasyPlexMainPlayer easyPlexMainPlayer, Media media, Dialog dialog) {
        this.variant = 14;
        this.owner = easyPlexMainPlayer;
        this.item = media;
        this.extra = dialog;
    }

    /**
     * Tag 19: the same premium and watch-ads gate as tag 0, for ValleVoActivity.
     */
    public AdClickListener(ValleVoActivity valleVoActivity, Media media, History history) {
        this.variant = 19;
        this.owner = valleVoActivity;
        this.item = media;
        this.extra = history;
    }

    /**
     * Tag 20: subscription cancel from the settings screen; unlike tag 3 it has no fallback
     * request.
     */
    public AdClickListener(SettingsActivity settingsActivity, SubscriptionInfo userAuthInfo, Dialog dialog) {
        this.variant = 20;
        this.owner = settingsActivity;
        this.item = userAuthInfo;
        this.extra = dialog;
    }

    /**
     * Tag 21: onClick hands off to showStreamingRewarded for the streaming details screen.
     */
    public AdClickListener(StreamingetailsActivity streamingetailsActivity, Media media, Dialog dialog) {
        this.variant = 21;
        this.owner = streamingetailsActivity;
        this.item = media;
        this.extra = dialog;
    }

    /**
     * Tag 22: argument roles differ from every other constructor; owner is a DialogMaker, item a
     * TextView and extra a ProgressBar, all handed to the default branch.
     */
    public AdClickListener(DialogMaker dialogMaker, TextView textView, ProgressBar progressBar) {
        this.variant = 22;
        this.owner = dialogMaker;
        this.item = textView;
        this.extra = progressBar;
    }

    /**
     * Tag 12: removes the media from the watchlist through the repository's api and schedules a
     * delayed follow-up.
     */
    public AdClickListener(WatchlistAdapter.WatchlistViewHolder watchlistViewHolder, Media media, Dialog dialog) {
        this.variant = 12;
        this.owner = watchlistViewHolder;
        this.item = media;
        this.extra = dialog;
    }

    /**
     * Tag 7: runs a background action for an anime entry in the library adapter.
     */
    public AdClickListener(AnimesAdapter.AnimeViewHolder animeViewHolder, Animes animes, Dialog dialog) {
        this.variant = 7;
        this.owner = animeViewHolder;
        this.item = animes;
        this.extra = dialog;
    }

    /**
     * Tag 8: deletes a movie from the library and schedules a delayed follow-up on the main
     * thread.
     */
    public AdClickListener(MoviesAdapter.MovieViewHolder movieViewHolder, Media media, Dialog dialog) {
        this.variant = 8;
        this.owner = movieViewHolder;
        this.item = media;
        this.extra = dialog;
    }

    /**
     * Tag 9: runs a background action for a series entry, mirroring tag 7.
     */
    public AdClickListener(SeriesAdapter.SerieViewHolder serieViewHolder, Series series, Dialog dialog) {
        this.variant = 9;
        this.owner = serieViewHolder;
        this.item = series;
        this.extra = dialog;
    }

    /**
     * Tag 10: deletes media through the ui.media adapter's repository, mirroring tag 8.
     */
    public AdClickListener(MediaAdapter.MediaViewHolder mediaViewHolder, Media media, Dialog dialog) {
        this.variant = 10;
        this.owner = mediaViewHolder;
        this.item = media;
        this.extra = dialog;
    }

    /**
     * Tag 11: runs StreamAction in the background for a stream entry.
     */
    public AdClickListener(StreamAdapter.StreamViewHolder streamViewHolder, Stream stream, Dialog dialog) {
        this.variant = 11;
        this.owner = streamViewHolder;
        this.item = stream;
        this.extra = dialog;
    }

    /**
     * Tag 13: argument order differs from the stored roles; item receives the Context and extra
     * the Plan, which onClick casts accordingly.
     */
    public AdClickListener(PlansAdapter.PlanViewHolder planViewHolder, Context context, Plan plan) {
        this.variant = 13;
        this.owner = planViewHolder;
        this.item = context;
        this.extra = plan;
    }

    /**
     * Tag 18 path. Flags the player as showing an ad, reads the interstitial network name and
     * starts the matching network, passing the holder or its outer PlayerHost together with the
     * media to each callback. Every path ends with the dialog dismissed, including an unmatched
     * network name.
     */
    private void showPlayerMediaInterstitial(View view) {
        PlayerHost.ViewHolder viewHolder = (PlayerHost.ViewHolder) this.owner;
        Media media = (Media) this.item;
        Dialog dialog = (Dialog) this.extra;
        ((EasyPlexMainPlayer) viewHolder.outer.context).setAdShowing(true);
        // Compared below against literal names such as "Vungle"; only the AppLovin name comes from
        // a string resource. A null or unlisted value matches no branch, since equals on a literal
        // returns false for null.
        String network = viewHolder.outer.settingsManager.getSettings().getInterstitialNetwork();
        if (viewHolder.outer.context.getString(R.string.applovin).equals(network)) {
            ((EasyPlexMainPlayer) viewHolder.outer.context).setAdShowing(true);
            // The host's pre-built AppLovin interstitial is shown directly; UnlockAdListener is
            // then attached with the holder and the media.
            viewHolder.outer.appLovinInterstitial.showAd();
            viewHolder.outer.appLovinInterstitial.setListener(new UnlockAdListener(viewHolder, media));
        } else if ("Vungle".equals(network)) {
            ((EasyPlexMainPlayer) viewHolder.outer.context).setAdShowing(true);
            ((PlayerState) ((EasyPlexMainPlayer) viewHolder.outer.context).getPlayerController()).setPlayWhenReady(false);
            // Playback is paused just above, then a load and a play request go out back to back
            // for the same placement id; only the play callback, RewardedAdEndListener, is given
            // the media, while the load callback gets just the holder.
            Vungle.loadAd(viewHolder.outer.settingsManager.getSettings().getVunglePlacementId(), new RewardedAdLoadListener(viewHolder));
            Vungle.playAd(viewHolder.outer.settingsManager.getSettings().getVunglePlacementId(), new AdConfig(), new RewardedAdEndListener(viewHolder, media));
        } else if ("Ironsource".equals(network)) {
            ((EasyPlexMainPlayer) viewHolder.outer.context).setAdShowing(true);
            ((PlayerState) ((EasyPlexMainPlayer) viewHolder.outer.context).getPlayerController()).setPlayWhenReady(false);
            // Starts the IronSource interstitial load; no show call is made in this branch, and
            // MediaIronSourceListener receives the holder and media.
            IronSource.loadInterstitial();
            IronSource.setInterstitialListener(new MediaIronSourceListener(viewHolder, media));
        } else if ("StartApp".equals(network)) {
            // Shorthand for the holder's outer PlayerHost, used for pausing and for its StartApp
            // ad object.
            PlayerHost adapter = viewHolder.outer;
            ((EasyPlexMainPlayer) adapter.context).setAdShowing(true);
            ((PlayerState) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).setPlayWhenReady(false);
            // The StartApp ad is shown at once; StartAppDisplayListener2 gets the host rather than
            // the holder, along with the media.
            adapter.startAppAd.showAd(new StartAppDisplayListener2(adapter, media));
        } else if ("UnityAds".equals(network)) {
            PlayerHost adapter = viewHolder.outer;
            ((EasyPlexMainPlayer) adapter.context).setAdShowing(true);
            ((PlayerState) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).setPlayWhenReady(false);
            // Show is skipped when Unity is not ready; the media then plays at once and no
            // listener is added.
            if (UnityAdsImplementation.isReady()) {
                // Shown under the placement name "inter"; this show listener holds only the host,
                // while the media reaches UnityAdsFinishListener added after the call.
                UnityAds.show((EasyPlexMainPlayer) adapter.context, "inter", new MediaUnityShowListener(adapter));
            } else {
                // The early return below skips the shared dismiss at the end of the method, so
                // this fallback must close the dialog itself.
                PlayerHost.playMedia(adapter, media);
                dialog.dismiss();
                return;
            }
            // Registered on every click that reaches this line, and only after show() has been
            // called.
            UnityAds.addListener(new UnityAdsFinishListener(adapter, media));
        } else if ("Admob".equals(network)) {
            PlayerHost adapter = viewHolder.outer;
            ((EasyPlexMainPlayer) adapter.context).setAdShowing(true);
            ((PlayerState) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).setPlayWhenReady(false);
            // An AdMob interstitial is loaded per click; InterstitialAdLoader receives the
            // loaded ad and the media to play afterwards.
            AdRequest build = new AdRequest.Builder().build();
            // The ad unit id is read from settings on each click, and a fresh request with default
            // options is built just above.
            InterstitialAd.load(adapter.context, adapter.settingsManager.getSettings().getAdmobInterstitialUnitId(), build, new InterstitialAdLoader(adapter, media));
        } else if ("Facebook".equals(network)) {
            PlayerHost adapter = viewHolder.outer;
            ((EasyPlexMainPlayer) adapter.context).setAdShowing(true);
            ((PlayerState) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).setPlayWhenReady(false);
            // A new Facebook interstitial is created per click for the configured placement id;
            // FacebookAdListener receives this same instance together with the host and media.
            com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(adapter.context, adapter.settingsManager.getSettings().getFacebookInterstitialId());
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new FacebookAdListener(adapter, interstitialAd, media)).build());
        } else if ("Appodeal".equals(network)) {
            PlayerHost adapter = viewHolder.outer;
            ((EasyPlexMainPlayer) adapter.context).setAdShowing(true);
            ((PlayerState) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).setPlayWhenReady(false);
            // Only the Appodeal interstitial callbacks are set; this branch makes no Appodeal.show
            // call.
            Appodeal.setInterstitialCallbacks(new AppodealInterstitialListener(adapter, media));
        }
        // Shared exit, reached by every branch except the Unity not-ready fallback, which
        // dismisses on its own.
        dialog.dismiss();
    }

    /**
     * Tag 21 path. Reads the rewarded network name from the streaming details screen's settings
     * and starts that network's flow, mostly through helper methods on the activity that take the
     * media. The dialog is dismissed after any branch, and "Auto" draws a network at random on
     * each click.
     */
    private void showStreamingRewarded(View view) {
        StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) this.owner;
        Media media = (Media) this.item;
        Dialog dialog = (Dialog) this.extra;
        // Uses getRewardedNetwork, not the interstitial setting that the player-side paths read.
        String network = streamingetailsActivity.settingsRepository.getSettings().getRewardedNetwork();
        if (streamingetailsActivity.getString(R.string.applovin).equals(network)) {
            // The AppLovin rewarded ad is shown only if it is already ready; the listener is
            // installed either way, so a not-ready ad shows nothing from this click.
            if (streamingetailsActivity.applovinRewardedAd.isReady()) {
                streamingetailsActivity.applovinRewardedAd.showAd();
            }
            streamingetailsActivity.applovinRewardedAd.setListener(new StreamingApplovinListener(streamingetailsActivity, media));
        } else if ("Vungle".equals(network)) {
            streamingetailsActivity.showVungleAd(media);
        } else if ("Ironsource".equals(network)) {
            // Show is requested with the configured IronSource placement name before the listener
            // is set; StreamingIronSourceListener carries the activity and media.
            IronSource.showRewardedVideo(streamingetailsActivity.settingsRepository.getSettings().getIronsourcePlacementName());
            IronSource.setRewardedVideoListener(new StreamingIronSourceListener(streamingetailsActivity, media));
        } else if ("AppNext".equals(network)) {
            streamingetailsActivity.showRewardedVideo(media);
        } else if ("StartApp".equals(network)) {
            // The video listener, which holds the media, is set before loadAd; the load listener
            // gets only the activity.
            streamingetailsActivity.startAppAd.setVideoListener(new TaggedCallback(streamingetailsActivity, media));
            streamingetailsActivity.startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new StreamingStartAppLoadListener(streamingetailsActivity));
        } else if ("UnityAds".equals(network)) {
            streamingetailsActivity.showUnityAd(media);
        } else if ("Admob".equals(network)) {
            streamingetailsActivity.showRewardedAd(media);
        } else if ("Facebook".equals(network)) {
            streamingetailsActivity.showInterstitialAd(media);
        } else if ("Appodeal".equals(network)) {
            // Appodeal is shown with type value 128 and rewarded-video callbacks holding the media
            // are attached after the call; tags 4 and 5 use the same pair.
            Appodeal.show(streamingetailsActivity, 128);
            Appodeal.setRewardedVideoCallbacks(new StreamingAppodealCallbacks(streamingetailsActivity, media));
        } else if ("Auto".equals(network)) {
            // nextInt(7) yields 0 to 6, one per case, so each listed network has a one-in-seven
            // chance; for example 4 calls showVungleAd and 6 goes to IronSource.
            switch (new Random().nextInt(7)) {
                case 0:
                    streamingetailsActivity.startAppAd.setVideoListener(new TaggedCallback(streamingetailsActivity, media));
                    streamingetailsActivity.startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new StreamingStartAppLoadListener(streamingetailsActivity));
                    break;
                case 1:
                    streamingetailsActivity.showUnityAd(media);
                    break;
                case 2:
                    Appodeal.show(streamingetailsActivity, 128);
                    Appodeal.setRewardedVideoCallbacks(new StreamingAppodealCallbacks(streamingetailsActivity, media));
                    break;
                case 3:
                    streamingetailsActivity.showInterstitialAd(media);
                    break;
                case 4:
                    streamingetailsActivity.showVungleAd(media);
                    break;
                case 5:
                    streamingetailsActivity.showRewardedVideo(media);
                    break;
                case 6:
                    IronSource.showRewardedVideo(streamingetailsActivity.settingsRepository.getSettings().getIronsourcePlacementName());
                    IronSource.setRewardedVideoListener(new StreamingIronSourceListener(streamingetailsActivity, media));
                    break;
                default:
                    streamingetailsActivity.showRewardedAd(media);
                    break;
            }
        }
        // Runs after every branch, including an unmatched network name, so the dialog closes on
        // each click.
        dialog.dismiss();
    }

    /**
     * Dispatches on the tag the constructor set. Every case casts owner, item and extra to the
     * types its constructor took, so a tag paired with other argument types fails here rather than
     * at construction. Tags 18 and 21 are delegated to private methods; tag 22 reaches the default
     * branch.
     */
    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity) this.owner;
                Media media = (Media) this.item;
                History history = (History) this.extra;
                // Checked in order: premium media with a premium user plays after a subscription
                // check; a non-premium title with ads-to-unlock on and a free user gets the choice
                // dialog; ads-to-unlock off with a free title plays; a premium user with a free
                // title plays; anything else, such as premium media for a free user, shows the
                // premium-required message.
                if (media.getPremium() == 1 && animeDetailsActivity.authManager.getUser().getPremium() == 1) {
                    // The subscription check runs before playback starts; both calls go to the
                    // activity.
                    animeDetailsActivity.subscriptionChecker.check();
                    animeDetailsActivity.playFromHistory(history, media);
                    return;
                } else if (animeDetailsActivity.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && media.getPremium() != 1 && animeDetailsActivity.authManager.getUser().getPremium() == 0) {
                    // Built fresh on each click; feature 1 is Window.FEATURE_NO_TITLE, and
                    // setCancelable(false) keeps back presses and outside touches from closing it.
                    Dialog dialog = new Dialog(animeDetailsActivity);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_subscribe);
                    dialog.setCancelable(false);
                    // ColorDrawable(0) is fully transparent, so only the layout's own drawing is
                    // visible.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT for both sizes, so the
                    // dialog window fills the screen anchored at the bottom.
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    // The go-pro, watch-ads and close buttons each get a listener holding this
                    // dialog; the watch-ads listener also receives the History entry and media.
                    dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new GoProClickListener(animeDetailsActivity, dialog));
                    dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new RewardDialogClickListener(animeDetailsActivity, history, media, dialog));
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog, 2));
                    dialog.show();
                    // The edited params are a copy, so nothing changes until they are written
                    // back; doing it after show() applies them to the visible window.
                    dialog.getWindow().setAttributes(layoutParams);
                    return;
                } else if (animeDetailsActivity.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && media.getPremium() == 0) {
                    animeDetailsActivity.playFromHistory(history, media);
                    return;
                } else if (animeDetailsActivity.authManager.getUser().getPremium() == 1 && media.getPremium() == 0) {
                    animeDetailsActivity.playFromHistory(history, media);
                    return;
                } else {
                    // Reached for premium titles when the user is not premium, and for any flag
                    // combination the branches above miss.
                    MessageHelper.showPremiumRequired(animeDetailsActivity);
                    return;
                }
            case 1:
                DownloadListPresenter.DownloadItemHolder downloadViewHolder = (DownloadListPresenter.DownloadItemHolder) this.owner;
                DownloadItem downloadItem = (DownloadItem) this.item;
                Context context = (Context) this.extra;
                // Looks up the download by the item's media id parsed as a base-10 int, so a
                // non-numeric id throws NumberFormatException before anything is observed. The
                // context is cast to BaseActivity and passed as the observation's owner, and
                // DownloadObserver receives the holder, context and item.
                downloadViewHolder.outer.downloadRepository.downloadDao.getDownload(Integer.parseInt(downloadItem.info.mediaId)).observe((BaseActivity) context, new DownloadObserver(downloadViewHolder, context, downloadItem));
                return;
            case 2:
                TextView textView = (TextView) this.owner;
                Button button = (Button) this.item;
                ImageButton imageButton = (ImageButton) this.extra;
                // 0 is View.VISIBLE and 8 is View.GONE, so the text view appears and both buttons
                // leave the layout, taking no space.
                textView.setVisibility(0);
                button.setVisibility(8);
                imageButton.setVisibility(8);
                return;
            case 3:
                HomeFragment homeFragment = (HomeFragment) this.owner;
                SubscriptionInfo userAuthInfo = (SubscriptionInfo) this.item;
                Dialog dialog2 = (Dialog) this.extra;
                // Payment type picks the cancel call: "paypal" uses cancelSubscription with the
                // PayPal observer, "stripe" uses cancelStripeSubscription, and null, empty or any
                // other value falls back to cancelSubscription with HomeFallbackObserver. The
                // match is case-sensitive, so "PayPal" takes the fallback.
                if (userAuthInfo.getPaymentType() != null && !userAuthInfo.getPaymentType().isEmpty() && userAuthInfo.getPaymentType().equals("paypal")) {
                    // The request is subscribed on the io scheduler and its result is delivered to
                    // the observer on the Android main thread.
                    homeFragment.authRepository.cancelSubscription().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HomePaypalObserver(homeFragment));
                } else if (userAuthInfo.getPaymentType() != null && !userAuthInfo.getPaymentType().isEmpty() && userAuthInfo.getPaymentType().equals("stripe")) {
                    homeFragment.authRepository.cancelStripeSubscription().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HomeStripeObserver(homeFragment));
                } else {
                    homeFragment.authRepository.cancelSubscription().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HomeFallbackObserver(homeFragment));
                }
                // Dismissed as soon as the request is subscribed, without waiting for it to
                // complete.
                dialog2.dismiss();
                return;
            case 4:
                AdConfigHolder.AdConfigKeys latestEpisodesViewHolder = (AdConfigHolder.AdConfigKeys) this.owner;
                LatestEpisodes latestEpisodes = (LatestEpisodes) this.item;
                Dialog dialog3 = (Dialog) this.extra;
                // Interstitial network name from the adapter's settings; several branches below
                // use rewarded formats, mostly through helper methods on the holder that take the
                // episode.
                String network = latestEpisodesViewHolder.outer.settingsManager.getSettings().getInterstitialNetwork();
                if (latestEpisodesViewHolder.outer.context.getString(R.string.applovin).equals(network)) {
                    AdConfigHolder latestEpisodesAdapter = latestEpisodesViewHolder.outer;
                    // Fetches a MaxRewardedAd for the configured reward unit and stores it on the
                    // adapter, replacing the field's previous value; the adapter's context must be
                    // a BaseActivity.
                    latestEpisodesAdapter.maxRewardedAd = MaxRewardedAd.getInstance(latestEpisodesAdapter.settingsManager.getSettings().getApplovinRewardUnitId(), (BaseActivity) latestEpisodesViewHolder.outer.context);
                    // loadAd() is called just before the isReady() check, and the ad is shown only
                    // if that check already passes; otherwise only the listener is installed on
                    // this click.
                    latestEpisodesViewHolder.outer.maxRewardedAd.loadAd();
                    if (latestEpisodesViewHolder.outer.maxRewardedAd.isReady()) {
                        latestEpisodesViewHolder.outer.maxRewardedAd.showAd();
                    }
                    latestEpisodesViewHolder.outer.maxRewardedAd.setListener(new AppLovinRewardListener(latestEpisodesViewHolder, latestEpisodes));
                } else if ("Vungle".equals(network)) {
                    latestEpisodesViewHolder.showVungle(latestEpisodes);
                } else if ("Ironsource".equals(network)) {
                    latestEpisodesViewHolder.showIronsource(latestEpisodes);
                } else if ("AppNext".equals(network)) {
                    latestEpisodesViewHolder.showAppNext(latestEpisodes);
                } else if ("StartApp".equals(network)) {
                    latestEpisodesViewHolder.outer.startAppAd.showAd(new EpisodeAdListener2(latestEpisodesViewHolder, latestEpisodes));
                } else if ("UnityAds".equals(network)) {
                    latestEpisodesViewHolder.showUnityAds(latestEpisodes);
                } else if ("Admob".equals(network)) {
                    latestEpisodesViewHolder.showAdmob(latestEpisodes);
                } else if ("Facebook".equals(network)) {
                    latestEpisodesViewHolder.showFacebook(latestEpisodes);
                } else if ("Appodeal".equals(network)) {
                    // Same Appodeal type value 128 and rewarded callbacks as the streaming path,
                    // with the adapter's context cast to BaseActivity.
                    Appodeal.show((BaseActivity) latestEpisodesViewHolder.outer.context, 128);
                    Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener(latestEpisodesViewHolder, latestEpisodes));
                } else if ("Auto".equals(network)) {
                    // One of seven networks per click, each with a one-in-seven chance; for
                    // example 3 calls showFacebook and 5 calls showAppNext.
                    switch (new Random().nextInt(7)) {
                        case 0:
                            latestEpisodesViewHolder.outer.startAppAd.showAd(new EpisodeAdListener2(latestEpisodesViewHolder, latestEpisodes));
                            break;
                        case 1:
                            latestEpisodesViewHolder.showUnityAds(latestEpisodes);
                            break;
                        case 2:
                            Appodeal.show((BaseActivity) latestEpisodesViewHolder.outer.context, 128);
                            Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener(latestEpisodesViewHolder, latestEpisodes));
                            break;
                        case 3:
                            latestEpisodesViewHolder.showFacebook(latestEpisodes);
                            break;
                        case 4:
                            latestEpisodesViewHolder.showVungle(latestEpisodes);
                            break;
                        case 5:
                            latestEpisodesViewHolder.showAppNext(latestEpisodes);
                            break;
                        case 6:
                            latestEpisodesViewHolder.showIronsource(latestEpisodes);
                            break;
                        default:
                            latestEpisodesViewHolder.showAdmob(latestEpisodes);
                            break;
                    }
                }
                // Closed after any branch, including a network name that matches none.
                dialog3.dismiss();
                return;
            case 5:
                MovieNotificationLaunchActivity movieNotificationLaunchActivity = (MovieNotificationLaunchActivity) this.owner;
                Media media2 = (Media) this.item;
                Dialog dialog4 = (Dialog) this.extra;
                // Rewarded network name, matched here against string resources such as
                // R.string.vungle rather than the literals used by tags 4 and 21.
                String network2 = movieNotificationLaunchActivity.settingsProvider.getSettings().getRewardedNetwork();
                if (movieNotificationLaunchActivity.getString(R.string.applovin).equals(network2)) {
                    if (movieNotificationLaunchActivity.maxRewardedAd.isReady()) {
                        movieNotificationLaunchActivity.maxRewardedAd.showAd();
                    }
                    movieNotificationLaunchActivity.maxRewardedAd.setListener(new NotificationApplovinListener(movieNotificationLaunchActivity, media2));
                } else if (movieNotificationLaunchActivity.getString(R.string.vungle).equals(network2)) {
                    // Load and play are both requested at once for the same Vungle placement; only
                    // the play callback gets the media.
                    Vungle.loadAd(movieNotificationLaunchActivity.settingsProvider.getSettings().getVunglePlacementId(), new NotificationVungleLoadCallback(movieNotificationLaunchActivity));
                    Vungle.playAd(movieNotificationLaunchActivity.settingsProvider.getSettings().getVunglePlacementId(), new AdConfig(), new NotificationVunglePlayCallback(movieNotificationLaunchActivity, media2));
                } else if (movieNotificationLaunchActivity.getString(R.string.ironsource).equals(network2)) {
                    IronSource.showRewardedVideo(movieNotificationLaunchActivity.settingsProvider.getSettings().getIronsourcePlacementName());
                    IronSource.setRewardedVideoListener(new NotificationIronSourceListener(movieNotificationLaunchActivity, media2));
                } else if (movieNotificationLaunchActivity.getString(R.string.appnext).equals(network2)) {
                    // A new AppNext rewarded video per click; loadAd and showAd are called before
                    // the callbacks are attached. Loaded, opened and clicked events go to shared
                    // static handlers, the close callback carries the activity and media, and
                    // errors go to AdErrorToast.
                    RewardedVideo rewardedVideo = new RewardedVideo(movieNotificationLaunchActivity, movieNotificationLaunchActivity.settingsProvider.getSettings().getAppNextPlacementId());
                    rewardedVideo.loadAd();
                    rewardedVideo.showAd();
                    rewardedVideo.setOnAdLoadedCallback(AdLoadedHandler.MOVIE);
                    rewardedVideo.setOnAdOpenedCallback(AdOpenedHandler.MOVIE);
                    rewardedVideo.setOnAdClickedCallback(AdClickHandler.MOVIE);
                    rewardedVideo.setOnAdClosedCallback(new NotificationAdClosedListener(movieNotificationLaunchActivity, media2));
                    rewardedVideo.setOnAdErrorCallback(new AdErrorToast(movieNotificationLaunchActivity));
                    rewardedVideo.setOnVideoEndedCallback(com.criteo.publisher.f0_2.j);
                } else if (movieNotificationLaunchActivity.getString(R.string.startapp).equals(network2)) {
                    throw null;
                } else {
                    if (movieNotificationLaunchActivity.getString(R.string.unityads).equals(network2)) {
                        movieNotificationLaunchActivity.showUnityAds(media2);
                    } else if (movieNotificationLaunchActivity.getString(R.string.admob).equals(network2)) {
                        movieNotificationLaunchActivity.showAdmob(media2);
                    } else if (movieNotificationLaunchActivity.getString(R.string.appodeal).equals(network2)) {
                        Appodeal.show(movieNotificationLaunchActivity, 128);
                        Appodeal.setRewardedVideoCallbacks(new NotificationAppodealCallbacks(movieNotificationLaunchActivity, media2));
                    } else if (movieNotificationLaunchActivity.getString(R.string.facebook).equals(network2)) {
                        movieNotificationLaunchActivity.showFacebook(media2);
                    } else if (movieNotificationLaunchActivity.getString(R.string.auto).equals(network2)) {
                        // nextInt(4) picks 0 to 3: 0 AdMob, 1 Unity, 2 Appodeal rewarded, 3
                        // Facebook, each with a one-in-four chance.
                        int randomIndex = new Random().nextInt(4);
                        if (randomIndex == 0) {
                            movieNotificationLaunchActivity.showAdmob(media2);
                        } else if (randomIndex == 1) {
                            movieNotificationLaunchActivity.showUnityAds(media2);
                        } else if (randomIndex == 2) {
                            Appodeal.show(movieNotificationLaunchActivity, 128);
                            Appodeal.setRewardedVideoCallbacks(new NotificationAppodealCallbacks(movieNotificationLaunchActivity, media2));
                        } else if (randomIndex == 3) {
                            movieNotificationLaunchActivity.showFacebook(media2);
                        } else {
                            movieNotificationLaunchActivity.showAdmob(media2);
                        }
                    }
                }
                // Closes the dialog after each branch that completes normally.
                dialog4.dismiss();
                return;
            case 6:
                EpisodesAdapter.EpisodeViewHolder episodeViewHolder = (EpisodesAdapter.EpisodeViewHolder) this.owner;
                EpisodeData episodeData = (EpisodeData) this.item;
                Dialog dialog5 = (Dialog) this.extra;
                // Plays the episode through its own link with no ad step, then closes the dialog.
                episodeViewHolder.playEpisode(episodeData, episodeData.getLink());
                dialog5.dismiss();
                return;
            case 7:
                AnimesAdapter.AnimeViewHolder animeViewHolder = (AnimesAdapter.AnimeViewHolder) this.owner;
                Animes animes = (Animes) this.item;
                Dialog dialog6 = (Dialog) this.extra;
                // The TaggedCallback action runs on the io scheduler inside a Completable; its
                // Disposable goes into the adapter's composite so it can be disposed with the
                // adapter's other work.
                animeViewHolder.outer.disposables.add(new CompletableFromAction(new TaggedCallback(animeViewHolder, animes)).subscribeOn(Schedulers.io()).subscribe());
                dialog6.dismiss();
                return;
            case 8:
                MoviesAdapter.MovieViewHolder movieViewHolder = (MoviesAdapter.MovieViewHolder) this.owner;
                Media media3 = (Media) this.item;
                Dialog dialog7 = (Dialog) this.extra;
                // Deletes by media id on io and delivers the result to MovieRemovedObserver on the
                // main thread; cache() shares one upstream run among subscribers, and one
                // subscriber is attached here.
                movieViewHolder.outer.repository.deleteMovie(media3.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache().subscribe(new MovieRemovedObserver(movieViewHolder));
                dialog7.dismiss();
                // Posted to the main looper to run 300 ms later with the holder; the delay is
                // counted from this line, not from the deletion completing.
                new Handler(Looper.getMainLooper()).postDelayed(new TaggedRunnable(movieViewHolder), 300L);
                return;
            case 9:
                SeriesAdapter.SerieViewHolder serieViewHolder = (SeriesAdapter.SerieViewHolder) this.owner;
                Series series = (Series) this.item;
                Dialog dialog8 = (Dialog) this.extra;
                // Same background pattern as tag 7, with the series entry passed to
                // TaggedCallback.
                serieViewHolder.outer.disposables.add(new CompletableFromAction(new TaggedCallback(serieViewHolder, series)).subscribeOn(Schedulers.io()).subscribe());
                dialog8.dismiss();
                return;
            case 10:
                MediaAdapter.MediaViewHolder mediaViewHolder = (MediaAdapter.MediaViewHolder) this.owner;
                Media media4 = (Media) this.item;
                Dialog dialog9 = (Dialog) this.extra;
                // Same delete-then-delay pattern as tag 8, through this adapter's mediaRepository
                // and MediaRemovedObserver.
                mediaViewHolder.outer.mediaRepository.deleteMovie(media4.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache().subscribe(new MediaRemovedObserver(mediaViewHolder));
                dialog9.dismiss();
                new Handler(Looper.getMainLooper()).postDelayed(new TaggedRunnable(mediaViewHolder), 300L);
                return;
            case 11:
                StreamAdapter.StreamViewHolder streamViewHolder = (StreamAdapter.StreamViewHolder) this.owner;
                Stream stream = (Stream) this.item;
                Dialog dialog10 = (Dialog) this.extra;
                // StreamAction runs on io; this holder reaches its adapter through the field
                // owner, where the other library holders use outer.
                streamViewHolder.owner.disposables.add(new CompletableFromAction(new StreamAction(streamViewHolder, stream)).subscribeOn(Schedulers.io()).subscribe());
                dialog10.dismiss();
                return;
            case 12:
                WatchlistAdapter.WatchlistViewHolder watchlistViewHolder = (WatchlistAdapter.WatchlistViewHolder) this.owner;
                Media media5 = (Media) this.item;
                Dialog dialog11 = (Dialog) this.extra;
                // Calls removeMovieFromFavorites on the repository's api with the media id, then
                // follows the same io and main-thread split and 300 ms follow-up as tags 8 and 10.
                watchlistViewHolder.outer.mediaRepository.api.removeMovieFromFavorites(media5.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache().subscribe(new WatchlistRemovedObserver(watchlistViewHolder));
                dialog11.dismiss();
                new Handler(Looper.getMainLooper()).postDelayed(new TaggedRunnable(watchlistViewHolder), 300L);
                return;
            case 13:
                PlansAdapter.PlanViewHolder planViewHolder = (PlansAdapter.PlanViewHolder) this.owner;
                Context context2 = (Context) this.item;
                Plan plan = (Plan) this.extra;
                // Payment method setting, matched case-sensitively: "All" opens Payment, "Stripe"
                // opens PaymentStripe, "Paypal" opens PaymentPaypal or a warning dialog, and any
                // other value does nothing.
                String paymentMethod = planViewHolder.outer.settingsManager.getSettings().getPaymentMethod();
                if ("All".equals(paymentMethod)) {
                    Intent intent = new Intent(context2, Payment.class);
                    // The plan is attached under the key "payment", the same key used for all
                    // three payment screens.
                    intent.putExtra("payment", plan);
                    context2.startActivity(intent);
                } else if ("Paypal".equals(paymentMethod)) {
                    // Only a null client id shows the warning; an empty string still opens
                    // PaymentPaypal.
                    if (planViewHolder.outer.settingsManager.getSettings().getPaypalClientId() != null) {
                        Intent intent2 = new Intent(context2, PaymentPaypal.class);
                        intent2.putExtra("payment", plan);
                        context2.startActivity(intent2);
                    } else {
                        // Cancelable warning dialog sized to its content, since -2 is
                        // WRAP_CONTENT, with the same untitled, transparent window as the
                        // subscribe dialog.
                        Dialog dialog12 = new Dialog(context2);
                        dialog12.requestWindowFeature(1);
                        dialog12.setContentView(R.layout.dialog_paypal_warning);
                        dialog12.setCancelable(true);
                        dialog12.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams();
                        layoutParams2.copyFrom(dialog12.getWindow().getAttributes());
                        layoutParams2.width = -2;
                        layoutParams2.height = -2;
                        // Both buttons get a DialogClickListener holding this dialog,
                        // distinguished by the second argument, 13 or 14.
                        dialog12.findViewById(R.id.bt_getcode).setOnClickListener(new DialogClickListener(dialog12, 13));
                        dialog12.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog12, 14));
                        dialog12.show();
                        dialog12.getWindow().setAttributes(layoutParams2);
                    }
                } else if ("Stripe".equals(paymentMethod)) {
                    Intent intent3 = new Intent(context2, PaymentStripe.class);
                    intent3.putExtra("payment", plan);
                    context2.startActivity(intent3);
                }
                return;
            case 14:
                EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) this.owner;
                Media media6 = (Media) this.item;
                Dialog dialog13 = (Dialog) this.extra;
                // Interstitial network from the player's own settings; this path has no AppLovin
                // or UnityAds branch, so those names start no ad and only the dialog is dismissed.
                String network3 = easyPlexMainPlayer.userSettings.getSettings().getInterstitialNetwork();
                if ("Vungle".equals(network3)) {
                    // Uses the interstitial-specific Vungle placement id, while the adapter-side
                    // paths use getVunglePlacementId().
                    Vungle.loadAd(easyPlexMainPlayer.userSettings.getSettings().getVungleInterstitialPlacementId(), new EmptyAdListener(easyPlexMainPlayer));
                    Vungle.playAd(easyPlexMainPlayer.userSettings.getSettings().getVungleInterstitialPlacementId(), new AdConfig(), new AdEndListener(easyPlexMainPlayer, media6));
                } else if ("Ironsource".equals(network3)) {
                    IronSource.loadInterstitial();
                    IronSource.setInterstitialListener(new IronSourceInterstitialListener(easyPlexMainPlayer, media6));
                } else if ("AppNext".equals(network3)) {
                    // A new AppNext interstitial per click, loaded and shown before its callbacks
                    // are attached; the close callback carries the player and media.
                    Interstitial interstitial2 = new Interstitial(easyPlexMainPlayer, easyPlexMainPlayer.userSettings.getSettings().getAppNextPlacementId());
                    interstitial2.loadAd();
                    interstitial2.showAd();
                    interstitial2.setOnAdLoadedCallback(AdLoadedHandler.PLAYER);
                    interstitial2.setOnAdOpenedCallback(AdOpenedHandler.PLAYER);
                    interstitial2.setOnAdClickedCallback(AdClickedListener.PLAYER_INSTANCE);
                    interstitial2.setOnAdClosedCallback(new AdClosedAction(easyPlexMainPlayer, media6));
                    interstitial2.setOnAdErrorCallback(AdErrorHandler.PLAYER);
                } else if (easyPlexMainPlayer.getString(R.string.startapp).equals(network3)) {
                    easyPlexMainPlayer.startAppAd.showAd(new PlayerStartAppListener(easyPlexMainPlayer, media6));
                } else if (easyPlexMainPlayer.getString(R.string.admob).equals(network3)) {
                    easyPlexMainPlayer.loadAdMobInterstitial(media6);
                } else if (easyPlexMainPlayer.getString(R.string.appodeal).equals(network3)) {
                    // Appodeal is shown with type value 3 here, paired with interstitial
                    // callbacks, whereas the rewarded paths pass 128.
                    Appodeal.show(easyPlexMainPlayer, 3);
                    Appodeal.setInterstitialCallbacks(new InterstitialAdCallback(easyPlexMainPlayer, media6));
                } else if (easyPlexMainPlayer.getString(R.string.facebook).equals(network3)) {
                    easyPlexMainPlayer.loadFacebookInterstitial(media6);
                } else if (easyPlexMainPlayer.getString(R.string.auto).equals(network3)) {
                    // nextInt(3) yields 0, 1 or 2: 0 StartApp, 1 Facebook, and 2 fails the != 2
                    // test and reaches Appodeal, each with a one-in-three chance.
                    int nextInt = new Random().nextInt(3);
                    if (nextInt == 0) {
                        easyPlexMainPlayer.startAppAd.showAd(new PlayerStartAppListener(easyPlexMainPlayer, media6));
                    } else if (nextInt == 1) {
                        easyPlexMainPlayer.loadFacebookInterstitial(media6);
                    } else if (nextInt != 2) {
                        easyPlexMainPlayer.loadAdMobInterstitial(media6);
                    } else {
                        Appodeal.show(easyPlexMainPlayer, 3);
                        Appodeal.setInterstitialCallbacks(new InterstitialAdCallback(easyPlexMainPlayer, media6));
                    }
                }
                dialog13.dismiss();
                return;
            case 15:
                MediaInterstitialAdapter.MediaViewHolder playerEpisodeViewHolder = (MediaInterstitialAdapter.MediaViewHolder) this.owner;
                Media media7 = (Media) this.item;
                Dialog dialog14 = (Dialog) this.extra;
                ((EasyPlexMainPlayer) playerEpisodeViewHolder.outer.player).setAdShowing(true);
                String network4 = playerEpisodeViewHolder.outer.appConfig.getSettings().getInterstitialNetwork();
                if (playerEpisodeViewHolder.outer.context.getString(R.string.applovin).equals(network4)) {
                    // The adapter's AppLovin ad is shown directly; AppLovinAdListener receives the
                    // holder and media.
                    playerEpisodeViewHolder.outer.appLovinAd.showAd();
                    playerEpisodeViewHolder.outer.appLovinAd.setListener(new AppLovinAdListener(playerEpisodeViewHolder, media7));
                } else if ("Vungle".equals(network4)) {
                    Vungle.loadAd(playerEpisodeViewHolder.outer.appConfig.getSettings().getVunglePlacementId(), new AdLoadCallback(playerEpisodeViewHolder));
                    Vungle.playAd(playerEpisodeViewHolder.outer.appConfig.getSettings().getVunglePlacementId(), new AdConfig(), new EpisodeVunglePlayCallback(playerEpisodeViewHolder, media7));
                } else if ("Ironsource".equals(network4)) {
                    IronSource.loadInterstitial();
                    IronSource.setInterstitialListener(new IronSourceAdapterListener(playerEpisodeViewHolder, media7));
                } else if ("AppNext".equals(network4)) {
                    MediaInterstitialAdapter episodeAdapter = playerEpisodeViewHolder.outer;
                    Interstitial interstitial3 = new Interstitial(episodeAdapter.context, episodeAdapter.appConfig.getSettings().getAppNextPlacementId());
                    interstitial3.loadAd();
                    interstitial3.showAd();
                    // AppNext callbacks come from static fields for this adapter; the close
                    // callback reuses NotificationAdClosedListener with the holder and media.
                    interstitial3.setOnAdLoadedCallback(AppNextLoadCallbacks.variant1);
                    interstitial3.setOnAdOpenedCallback(AppNextOpenCallbacks.variant1);
                    interstitial3.setOnAdClickedCallback(AppNextClickCallbacks.MEDIA_INTERSTITIAL);
                    interstitial3.setOnAdClosedCallback(new NotificationAdClosedListener(playerEpisodeViewHolder, media7));
                    interstitial3.setOnAdErrorCallback(AdErrorHandler2.INTERSTITIAL_HANDLER);
                } else if ("StartApp".equals(network4)) {
                    playerEpisodeViewHolder.outer.startAppAd.showAd(new AdDisplayCallback(playerEpisodeViewHolder, media7));
                } else if ("UnityAds".equals(network4)) {
                    playerEpisodeViewHolder.showUnityAd(media7);
                } else if ("Admob".equals(network4)) {
                    playerEpisodeViewHolder.showAdMobAd(media7);
                } else if ("Facebook".equals(network4)) {
                    playerEpisodeViewHolder.showFacebookAd(media7);
                } else if ("Appodeal".equals(network4)) {
                    // Only callbacks are registered; this branch does not call Appodeal.show.
                    Appodeal.setInterstitialCallbacks(new EpisodeAppodealCallbacks(playerEpisodeViewHolder, media7));
                } else if ("Auto".equals(network4)) {
                    // nextInt(5) yields 0 to 4: 0 StartApp, 1 Unity, 3 Facebook, 4 Appodeal, and 2
                    // passes the != 4 test and goes to AdMob, so each network has a one-in-five
                    // chance.
                    int nextInt2 = new Random().nextInt(5);
                    if (nextInt2 == 0) {
                        playerEpisodeViewHolder.outer.startAppAd.showAd(new AdDisplayCallback(playerEpisodeViewHolder, media7));
                    } else if (nextInt2 == 1) {
                        playerEpisodeViewHolder.showUnityAd(media7);
                    } else if (nextInt2 == 3) {
                        playerEpisodeViewHolder.showFacebookAd(media7);
                    } else if (nextInt2 != 4) {
                        playerEpisodeViewHolder.showAdMobAd(media7);
                    } else {
                        Appodeal.setInterstitialCallbacks(new EpisodeAppodealCallbacks(playerEpisodeViewHolder, media7));
                    }
                }
                dialog14.dismiss();
                return;
            case 16:
                MediaListAdapter2.MediaViewHolder playerSeasonViewHolder = (MediaListAdapter2.MediaViewHolder) this.owner;
                Media media8 = (Media) this.item;
                Dialog dialog15 = (Dialog) this.extra;
                ((EasyPlexMainPlayer) playerSeasonViewHolder.outer.activity).setAdShowing(true);
                String network5 = playerSeasonViewHolder.outer.configProvider.getSettings().getInterstitialNetwork();
                if (playerSeasonViewHolder.outer.context.getString(R.string.applovin).equals(network5)) {
                    playerSeasonViewHolder.outer.appLovinInterstitial.showAd();
                    playerSeasonViewHolder.outer.appLovinInterstitial.setListener(new MediaAdListener(playerSeasonViewHolder, media8));
                } else if ("Vungle".equals(network5)) {
                    Vungle.loadAd(playerSeasonViewHolder.outer.configProvider.getSettings().getVunglePlacementId(), new SeasonVungleLoadCallback(playerSeasonViewHolder));
                    Vungle.playAd(playerSeasonViewHolder.outer.configProvider.getSettings().getVunglePlacementId(), new AdConfig(), new SeasonVunglePlayCallback(playerSeasonViewHolder, media8));
                } else if ("Ironsource".equals(network5)) {
                    IronSource.loadInterstitial();
                    // The IronSource listener is given the adapter rather than the holder.
                    IronSource.setInterstitialListener(new IronSourceAdListener(playerSeasonViewHolder.outer, media8));
                } else if ("AppNext".equals(network5)) {
                    MediaListAdapter2 seasonAdapter = playerSeasonViewHolder.outer;
                    Interstitial interstitial4 = new Interstitial(seasonAdapter.context, seasonAdapter.configProvider.getSettings().getAppNextPlacementId());
                    interstitial4.loadAd();
                    interstitial4.showAd();
                    interstitial4.setOnAdLoadedCallback(AppNextLoadCallbacks.variant2);
                    interstitial4.setOnAdOpenedCallback(AppNextOpenCallbacks.variant2);
                    interstitial4.setOnAdClickedCallback(AppNextClickCallbacks.MEDIA_LIST);
                    interstitial4.setOnAdClosedCallback(new AdClosedAction(playerSeasonViewHolder, media8));
                    interstitial4.setOnAdErrorCallback(AdErrorHandler.PLAYER);
                } else if ("StartApp".equals(network5)) {
                    MediaListAdapter2 seasonAdapter2 = playerSeasonViewHolder.outer;
                    seasonAdapter2.startAppAd.showAd(new StartAppDisplayListener(seasonAdapter2, media8));
                } else if ("UnityAds".equals(network5)) {
                    // UnityAds, AdMob and Facebook go through static helpers on MediaListAdapter2
                    // that take the adapter and media.
                    MediaListAdapter2.showUnityAdThenPlay(playerSeasonViewHolder.outer, media8);
                } else if ("Admob".equals(network5)) {
                    MediaListAdapter2.loadAdMobAndPlay(playerSeasonViewHolder.outer, media8);
                } else if ("Facebook".equals(network5)) {
                    MediaListAdapter2.loadFacebookAndPlay(playerSeasonViewHolder.outer, media8);
                } else if ("Appodeal".equals(network5)) {
                    Appodeal.setInterstitialCallbacks(new InterstitialMediaCallbacks(playerSeasonViewHolder.outer, media8));
                } else if ("Auto".equals(network5)) {
                    // Same 0 to 4 mapping as tag 15, with 2 reaching AdMob.
                    int nextInt3 = new Random().nextInt(5);
                    if (nextInt3 == 0) {
                        MediaListAdapter2 seasonAdapter3 = playerSeasonViewHolder.outer;
                        seasonAdapter3.startAppAd.showAd(new StartAppDisplayListener(seasonAdapter3, media8));
                    } else if (nextInt3 == 1) {
                        MediaListAdapter2.showUnityAdThenPlay(playerSeasonViewHolder.outer, media8);
                    } else if (nextInt3 == 3) {
                        MediaListAdapter2.loadFacebookAndPlay(playerSeasonViewHolder.outer, media8);
                    } else if (nextInt3 != 4) {
                        MediaListAdapter2.loadAdMobAndPlay(playerSeasonViewHolder.outer, media8);
                    } else {
                        Appodeal.setInterstitialCallbacks(new InterstitialMediaCallbacks(playerSeasonViewHolder.outer, media8));
                    }
                }
                dialog15.dismiss();
                return;
            case 17:
                app.ads.MediaAdapter.MediaViewHolder playerAnimeViewHolder = (app.ads.MediaAdapter.MediaViewHolder) this.owner;
                Media media11 = (Media) this.item;
                Dialog dialog19 = (Dialog) this.extra;
                ((EasyPlexMainPlayer) playerAnimeViewHolder.outer.host).setAdShowing(true);
                String network6 = playerAnimeViewHolder.outer.adsManager.getSettings().getInterstitialNetwork();
                if (playerAnimeViewHolder.outer.context.getString(R.string.applovin).equals(network6)) {
                    // This branch, like StartApp, AdMob, Facebook and Appodeal below, does not
                    // pause playback; Vungle, IronSource, AppNext and UnityAds do.
                    playerAnimeViewHolder.outer.maxInterstitialAd.showAd();
                    playerAnimeViewHolder.outer.maxInterstitialAd.setListener(new MaxMediaAdListener(playerAnimeViewHolder, media11));
                } else if ("Vungle".equals(network6)) {
                    ((EasyPlexMainPlayer) playerAnimeViewHolder.outer.host).setAdShowing(true);
                    ((PlayerState) ((EasyPlexMainPlayer) playerAnimeViewHolder.outer.context).getPlayerController()).setPlayWhenReady(false);
                    Vungle.loadAd(playerAnimeViewHolder.outer.adsManager.getSettings().getVunglePlacementId(), new NoOpAdListener(playerAnimeViewHolder));
                    Vungle.playAd(playerAnimeViewHolder.outer.adsManager.getSettings().getVunglePlacementId(), new AdConfig(), new RewardAdEndListener(playerAnimeViewHolder, media11));
                } else if ("Ironsource".equals(network6)) {
                    app.ads.MediaAdapter animeAdapter = playerAnimeViewHolder.outer;
                    ((EasyPlexMainPlayer) animeAdapter.host).setAdShowing(true);
                    ((PlayerState) ((EasyPlexMainPlayer) animeAdapter.context).getPlayerController()).setPlayWhenReady(false);
                    IronSource.loadInterstitial();
                    IronSource.setInterstitialListener(new IronSourceListener(animeAdapter, media11));
                } else if ("AppNext".equals(network6)) {
                    app.ads.MediaAdapter animeAdapter = playerAnimeViewHolder.outer;
                    ((EasyPlexMainPlayer) animeAdapter.host).setAdShowing(true);
                    ((PlayerState) ((EasyPlexMainPlayer) animeAdapter.context).getPlayerController()).setPlayWhenReady(false);
                    Interstitial interstitial5 = new Interstitial(animeAdapter.context, animeAdapter.adsManager.getSettings().getAppNextPlacementId());
                    interstitial5.loadAd();
                    interstitial5.showAd();
                    interstitial5.setOnAdLoadedCallback(AdLoadedHandler.PLAYER);
                    interstitial5.setOnAdOpenedCallback(AdOpenedHandler.PLAYER);
                    interstitial5.setOnAdClickedCallback(AdClickHandler.PLAYER);
                    interstitial5.setOnAdClosedCallback(new AdClosedAction(animeAdapter, media11));
                    interstitial5.setOnAdErrorCallback(AdErrorHandler.PLAYER);
                } else if ("StartApp".equals(network6)) {
                    app.ads.MediaAdapter animeAdapter = playerAnimeViewHolder.outer;
                    animeAdapter.startAppAd.showAd(new StartAppAdListener(animeAdapter, media11));
                } else if ("UnityAds".equals(network6)) {
                    app.ads.MediaAdapter animeAdapter = playerAnimeViewHolder.outer;
                    ((EasyPlexMainPlayer) animeAdapter.host).setAdShowing(true);
                    ((PlayerState) ((EasyPlexMainPlayer) animeAdapter.context).getPlayerController()).setPlayWhenReady(false);
                    // When Unity is not ready, the media starts through startPlayer with no ad,
                    // and the dialog is dismissed here because the return skips the shared
                    // dismiss.
                    if (UnityAdsImplementation.isReady()) {
                        UnityAds.show((EasyPlexMainPlayer) animeAdapter.context, "inter", new AnimeUnityShowListener(animeAdapter));
                    } else {
                        animeAdapter.startPlayer(media11);
                        dialog19.dismiss();
                        return;
                    }
                    // Added only on the path where show() was called.
                    UnityAds.addListener(new UnityAdListener2(animeAdapter, media11));
                } else if ("Admob".equals(network6)) {
                    app.ads.MediaAdapter animeAdapter = playerAnimeViewHolder.outer;
                    ((EasyPlexMainPlayer) animeAdapter.host).setAdShowing(true);
                    AdRequest build2 = new AdRequest.Builder().build();
                    // An AdMob interstitial is loaded per click with a fresh default request;
                    // AdMobLoadCallback receives the adapter and media.
                    InterstitialAd.load(animeAdapter.context, animeAdapter.adsManager.getSettings().getAdmobInterstitialUnitId(), build2, new AdMobLoadCallback(animeAdapter, media11));
                } else if ("Facebook".equals(network6)) {
                    app.ads.MediaAdapter animeAdapter = playerAnimeViewHolder.outer;
                    com.facebook.ads.InterstitialAd interstitialAd2 = new com.facebook.ads.InterstitialAd(animeAdapter.context, animeAdapter.adsManager.getSettings().getFacebookInterstitialId());
                    // The new Facebook ad object is passed into its own listener together with the
                    // adapter and media.
                    interstitialAd2.loadAd(interstitialAd2.buildLoadAdConfig().withAdListener(new AnimeFacebookListener(animeAdapter, interstitialAd2, media11)).build());
                } else if ("Appodeal".equals(network6)) {
                    // Only Appodeal interstitial callbacks are set; no show call is made here.
                    Appodeal.setInterstitialCallbacks(new AppodealInterstitialCallback(playerAnimeViewHolder.outer, media11));
                }
                dialog19.dismiss();
                return;
            case 18:
                showPlayerMediaInterstitial(view);
                return;
            case 19:
                ValleVoActivity valleVoActivity = (ValleVoActivity) this.owner;
                Media media9 = (Media) this.item;
                History history2 = (History) this.extra;
                // Same decision order as tag 0, with playback going through continueAfterAd; for
                // example ads-to-unlock on, a free title and a free user open the subscribe
                // dialog.
                if (media9.getPremium() == 1 && valleVoActivity.authManager.getUser().getPremium() == 1) {
                    valleVoActivity.subscriptionChecker.check();
                    valleVoActivity.continueAfterAd(history2, media9);
                    return;
                } else if (valleVoActivity.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && media9.getPremium() != 1 && valleVoActivity.authManager.getUser().getPremium() == 0) {
                    Dialog dialog16 = new Dialog(valleVoActivity);
                    dialog16.requestWindowFeature(1);
                    dialog16.setContentView(R.layout.dialog_subscribe);
                    dialog16.setCancelable(false);
                    dialog16.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams layoutParams3 = new WindowManager.LayoutParams();
                    layoutParams3.copyFrom(dialog16.getWindow().getAttributes());
                    layoutParams3.gravity = 80;
                    layoutParams3.width = -1;
                    layoutParams3.height = -1;
                    // Same dialog as tag 0, except the go-pro button uses GetCodeClickListener and
                    // the close listener's second argument is 25.
                    dialog16.findViewById(R.id.text_view_go_pro).setOnClickListener(new GetCodeClickListener(valleVoActivity, dialog16));
                    dialog16.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new RewardDialogClickListener(valleVoActivity, history2, media9, dialog16));
                    dialog16.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog16, 25));
                    dialog16.show();
                    dialog16.getWindow().setAttributes(layoutParams3);
                    return;
                } else if (valleVoActivity.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && media9.getPremium() == 0) {
                    valleVoActivity.continueAfterAd(history2, media9);
                    return;
                } else if (valleVoActivity.authManager.getUser().getPremium() == 1 && media9.getPremium() == 0) {
                    valleVoActivity.continueAfterAd(history2, media9);
                    return;
                } else {
                    MessageHelper.showPremiumRequired(valleVoActivity);
                    return;
                }
            case 20:
                SettingsActivity settingsActivity = (SettingsActivity) this.owner;
                SubscriptionInfo userAuthInfo2 = (SubscriptionInfo) this.item;
                Dialog dialog17 = (Dialog) this.extra;
                // Like tag 3 but with no fallback branch: a null, empty or unknown payment type
                // sends no cancel request, and the dialog is still dismissed.
                if (userAuthInfo2.getPaymentType() != null && !userAuthInfo2.getPaymentType().isEmpty() && userAuthInfo2.getPaymentType().equals("paypal")) {
                    settingsActivity.userRepository.cancelSubscription().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SettingsPaypalObserver(settingsActivity));
                } else if (userAuthInfo2.getPaymentType() != null && !userAuthInfo2.getPaymentType().isEmpty() && userAuthInfo2.getPaymentType().equals("stripe")) {
                    settingsActivity.userRepository.cancelStripeSubscription().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SettingsStripeObserver(settingsActivity));
                }
                dialog17.dismiss();
                return;
            case 21:
                showStreamingRewarded(view);
                return;
            default:
                // Tag 22 is the only value the constructors set that has no case of its own; the
                // stored values are cast back and passed with the clicked view to DialogMaker.n.
                DialogMaker.n((DialogMaker) this.owner, (TextView) this.item, (ProgressBar) this.extra, view);
                return;
        }
    }
}
