/*
 * Shows the details of one streaming item and starts its playback. Access checks, ad-based
 * unlocking and player routing all end in playStream. onCreate injects dependencies and starts the
 * ad SDKs for users whose subscription count is not 1. It then asks the view model for the item,
 * identified by a deep-link path segment or by the "movie" extra, and lets an observer fill the
 * layout. checkAccessAndPlay chooses between direct playback, a subscribe-or-watch-ads dialog and
 * a premium message, and the ad methods call playStream once their ad finishes. A connected cast
 * session, stored by the session listener registered in onResume, sends links to a cast queue
 * popup instead of a local player.
 */
package com.pritania.ui.streaming;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.base.Appnext;
import com.appodeal.ads.Appodeal;
import com.bumptech.glide.Glide;
import com.criteo.publisher.f0_2;
import com.facebook.ads.Ad;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.exoplayer2.ui.e_2;
import com.google.android.exoplayer2.ui.i_2;
import com.google.android.exoplayer2.ui.m_2;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.data.local.entity.Stream;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;
import com.pritania.ui.player.activities.EmbedActivity;
import com.pritania.ui.player.cast.queue.ui.QueueListViewActivity;
import com.pritania.ui.player.cast.settings.CastPreference;
import com.pritania.ui.viewmodels.LoginViewModel;
import com.pritania.ui.viewmodels.StreamingDetailViewModel;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.banners.BannerView;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import com.vungle.warren.AdEventListener;
import com.vungle.warren.AdLoadListener;

import com.vungle.warren.AdError2;

import app.ads.click.AdClickListener;
import app.ads.click.AdClickHandler;
import app.ads.click.AdLoadedHandler;
import app.ads.click.AdOpenedHandler;
import app.ads.click.DialogAnimatorB;
import app.ads.click.DialogClickListenerC;
import app.ads.click.EpisodeCountHelper;
import app.ads.click.RewardDialogClickListener;

import app.dispatch.ActionDispatcher;

import app.listeners.AdClosedCallback;
import app.listeners.AdErrorToast;
import app.listeners.StreamPlayerClickListener;

import app.tasks.TaggedRunnable;

import queue.QueueDataProvider;

import databinding.ItemStreamDetailBinding;

import injection.AppInitializer;

import adapters.ListActionLauncher;

import logging.Logger;

import managers.AdsManager;
import managers.ConfigHolder;
import config.PlayerSettings;

import model.MediaModel;

import repository.MediaHelperData;
import repository.StreamSettingsData;

import rewards.RewardEarnedListener;

import streamhandlers.CastStateWatcher;
import streamhandlers.StreamDialogClickListener;
import streamhandlers.StreamingDetailObserver;

import videos.EpisodeData;

import app.ads.GetCodeClickListener;

import util.AppSettings;
import util.DrawableUtil;
import util.MessageHelper;

public class StreamingetailsActivity extends AppCompatActivity {
    /**
     * Three request-code constants share the value 0; none of them is read inside this class.
     */
    public static final int DEFAULT_REQUEST_CODE = 0;
    public static final int REQUEST_CODE = 0;
    public static final int requestCode = 0;
    /**
     * When this is non-null and the root check setting is 1, onResume finishes the whole task.
     */
    public ApplicationInfo rootedApp;
    /**
     * Current cast session, filled by the session listener and in onResume. Every playback and
     * menu decision requires it to be non-null and its c() check to pass.
     */
    public CastSession castSession;
    public CastContext castContext;
    public MenuItem castMenuItem;
    public IntroductoryOverlay castOverlay;
    public MenuItem queueMenuItem;
    public CastStateListener castStateListener;
    public boolean castEnabled = false;
    public StartAppAd startAppAd;
    public RewardedAd rewardedAd;
    public AdView facebookBanner;
    public BannerView unityBanner;
    public IronSourceBannerLayout ironSourceBanner;
    public MaxInterstitialAd applovinInterstitialAd;
    public MaxRewardedAd applovinRewardedAd;

    /**
     * When the VPN check setting is 1 and this flag is true, onResume presses the back button and
     * shows the VPN message.
     */
    public boolean vpnWarningEnabled;
    /**
     * Sent as the subtitle in the cast metadata built by showQueuePopup2.
     */
    public String subtitle;
    public boolean adsLoaded;
    public StreamingDetailViewModel detailViewModel;
    public LoginViewModel loginViewModel;
    public boolean initialized;
    public ItemStreamDetailBinding binding;
    /**
     * Factory for both view models. It must be injected before onCreate asks ViewModelProvider for
     * them.
     */
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Source of every remote setting read here: ad unit ids, feature flags (1 = on), and the
     * header and user agent that startPlayerWithSource overwrites.
     */
    public AdsManager settingsRepository;
    public PlayerSettings streamSelector;
    public Media media;
    public Stream stream;

    public String adKey;
    public String appnextKey;

    public SharedPreferences preferences;
    /**
     * When non-null, onResume shows the sniffer message and finishes the task, with no setting
     * gating it, unlike the root check.
     */
    public ApplicationInfo snifferApp;
    public MediaHelperData adPlacement;
    public StreamSettingsData adHelper;
    /**
     * Passed to EpisodeCountHelper.getCount. Throughout this class a count of 1 unlocks premium
     * items and skips ad SDK setup, and 0 with watch-ads-to-unlock on shows the subscribe dialog.
     */
    public ConfigHolder subscriptionStatus;

    /**
     * Called when the activity is created. Initializes the activity, sets up the UI components,
     * and loads the necessary data for streaming.
     *
     * @param savedInstanceState A Bundle object containing the saved state of the activity
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate and before any field use, because
        // settingsRepository, viewModelFactory and subscriptionStatus are all read just below.
        AppInitializer.inject(this);
        super.onCreate(savedInstanceState);

        // A secure-screen value of 1 marks the window secure, which keeps its content out of
        // screenshots and non-secure displays for the whole activity.
        if (settingsRepository.getSettings().getSecureScreen() == 1) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.item_stream_detail);
        // Ad networks are started only when the count is not 1. A count of 1, which
        // checkAccessAndPlay treats as premium access, leaves all of them untouched.
        if (EpisodeCountHelper.getCount(subscriptionStatus) != 1) {
            Appnext.init(this);
            Appodeal.initialize(this, settingsRepository.getSettings().getAppodealKey(), 135);

            IronSource.init(this, settingsRepository.getSettings().getIronsourceAppKey(), IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.BANNER);

            // The AppLovin interstitial is created and preloaded only for a non-null, non-empty
            // unit id. Otherwise applovinInterstitialAd stays null.
            if (settingsRepository.getSettings().getApplovinInterstitialUnitId() != null && !settingsRepository.getSettings().getApplovinInterstitialUnitId().isEmpty()) {
                applovinInterstitialAd = new MaxInterstitialAd(settingsRepository.getSettings().getApplovinInterstitialUnitId(), this);
                applovinInterstitialAd.loadAd();

            }
            // The AppLovin rewarded ad is loaded only when the configured rewarded network equals
            // the app's applovin string resource.
            if (getString(R.string.applovin).equals(settingsRepository.getSettings().getRewardedNetwork())) {
                applovinRewardedAd = MaxRewardedAd.getInstance(settingsRepository.getSettings().getApplovinRewardUnitId(), this);
                applovinRewardedAd.loadAd();

            }

        }
        // The watcher is registered with the cast context in onResume and removed in onPause, so
        // it is only active while the activity is in the foreground.
        castStateListener = new CastStateWatcher(this, 0);

        castContext = CastContext.e(this);

        Uri data = getIntent().getData();
        media = getIntent().getParcelableExtra("movie");

        detailViewModel = new ViewModelProvider(this, viewModelFactory)
                .get(StreamingDetailViewModel.class);

        loginViewModel = new ViewModelProvider(this, viewModelFactory)
                .get(LoginViewModel.class);



        // A deep-link Uri wins: its last path segment is the item id. Without one, the id comes
        // from the "movie" extra. For example, a link ending in /stream/42 loads id "42".
        if (data != null) {
            detailViewModel.loadStreamDetail(data.getLastPathSegment());
        } else if (media.getId() != null) {
            detailViewModel.loadStreamDetail(media.getId());
        }
        initialized = false;
        // The details stay hidden behind the progress bar until StreamingDetailObserver receives
        // the loaded item and fills the layout.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.detailContainer.setVisibility(View.GONE);
        binding.playButton.setVisibility(View.GONE);


        detailViewModel.streamDetail.observe(this, new StreamingDetailObserver(this, 0));

        new ListActionLauncher();


        // AdMob's rewarded ad is preloaded only when its unit id is set, so showRewardedAd usually
        // finds it ready.
        if (settingsRepository.getSettings().getAdUnitIdRewarded() != null) {
            loadRewardedAd();

        }
        if (settingsRepository.getSettings().getStartappId() != null) {
            startAppAd = new StartAppAd(this);


        }


        DrawableUtil.hideSystemUi(this, true, 0);
        Window window = this.getWindow();

        // The window needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS before setStatusBarColor takes
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// finally change the color
        window.setStatusBarColor(Color.TRANSPARENT);
    }
    /**
     * Removes any cast introductory overlay still shown. If the cast button is visible, it
     * schedules TaggedRunnable on the main looper rather than running it inline, so the menu has
     * finished laying out first.
     */
    public final void resetCastOverlay() {
        if (castOverlay != null) {
            castOverlay.remove();
        }

        if ((castMenuItem != null) && castMenuItem.isVisible()) {
            new Handler(Looper.getMainLooper()).postDelayed(
                    new TaggedRunnable(this), 0);
        }
    }
    /**
     * Sends a stream to the connected cast device through a queue popup. The media is described as
     * a live movie with title, subtitle and poster, then handed with the remote client to
     * ActionDispatcher, which handles the chosen queue action.
     */
    public final void showQueuePopup2(Media media, String url) {

        MediaMetadata audioMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        audioMetadata.p0(MediaMetadata.KEY_TITLE, media.getTitle());
        audioMetadata.p0(MediaMetadata.KEY_SUBTITLE, this.subtitle);
        audioMetadata.addImage(new WebImage(Uri.parse(media.getPosterPath())));

        MediaInfo.Builder builder
                = new MediaInfo.Builder(url);
        MediaInfo mediaInfo
                = builder.setStreamType(MediaInfo.STREAM_TYPE_LIVE)
                .setMetadata(audioMetadata)
                .build();




        // The session is read fresh here rather than from castSession, so a disconnect since the
        // last callback is noticed.
        CastSession session = CastContext.e(this)
                .d()
                .c();

        if (session != null && session.c()) {
            RemoteMediaClient remoteMediaClient = session.l();
            // Without a remote media client nothing can be queued, so only a warning is logged and
            // no popup appears.
            if (remoteMediaClient == null) {
                Logger.tag("MovieDetailsActivity").warn("showQueuePopup(): null RemoteMediaClient");
                return;
            }

            QueueDataProvider currentItemlocal = QueueDataProvider.getInstance(this);

            PopupMenu popup = new PopupMenu(this, binding.playButton);

            // An empty queue, or one marked detached, gets the detached menu. A queue with items
            // gets the full add-to-queue menu.
            popup.getMenuInflater().inflate(
                    currentItemlocal.queueDetached || (currentItemlocal.getCount() == 0) ? R.menu.detached_popup_add_to_queue : R.menu.popup_add_to_queue,
                    popup.getMenu());
            popup.setOnMenuItemClickListener(new ActionDispatcher(this,
                    mediaInfo, remoteMediaClient));
            popup.show();


        } else {
            Logger.tag("MovieDetailsActivity").warn("showQueuePopup(): not connected to a cast device");
        }
    }

    /**
     * Starts the built-in player for one entry of the media's stream list. A non-empty header or
     * user agent on episodeData1 replaces the value in the shared settings, while an empty or null
     * one leaves the previous value in place. playStream passes the same stream object as both
     * episode arguments.
     */
    public final void startPlayerWithSource(Media media, String link, EpisodeData episodeData, EpisodeData episodeData1) {
        if (episodeData1.getHeader() != null && !episodeData1.getHeader().isEmpty()) {
            settingsRepository.getSettings().setHeader(episodeData1.getHeader());
        }
        if (episodeData1.getUserAgent() != null && !episodeData1.getUserAgent().isEmpty()) {
            settingsRepository.getSettings().setUserAgent(episodeData1.getUserAgent());
        }

        String poster = media.getPosterPath();
        String name = media.getName();
        String id = media.getId();


        Intent extern = new Intent(this, EasyPlexMainPlayer.class);
        // The HLS flag of episodeData fills one slot of the media model, and "streaming" is the
        // type label the player receives with the link and poster.
        extern.putExtra("easyplex_media_key", MediaModel.create(id, null, null, "streaming", name, link, poster,null, null, null, null, null, null, null, null, null, null,
                episodeData.getHls(), null, null, null, 0, 0, null,null, 0F));
        extern.putExtra("movie", media);
        startActivity(extern);


    }

    /**
     * Starts the built-in player for a single-link item. playStream passes the media's stream
     * format as episodeCount, so that value fills the model slot that startPlayerWithSource fills
     * with the HLS flag.
     */
    public final void startPlayer(Media media, String link, int episodeCount) {
        String poster = media.getPosterPath();
        String name = media.getName();
        String id = media.getId();
        int episodeNumber = episodeCount;

        Intent extern = new Intent(this, EasyPlexMainPlayer.class);
        extern.putExtra("easyplex_media_key", MediaModel.create(id, null, null, "streaming", name, link, poster,null, null, null, null, null, null, null, null, null, null,
                episodeNumber, null, null, null, 0, 0, null,null, 0F));
        extern.putExtra("movie", media);
        startActivity(extern);
    }

    /**
     * Hands the link to EmbedActivity under the "link" extra. Used when a stream or media is
     * marked embed == 1.
     */
    public final void openEmbedPlayer(String link) {
        Intent embedPlayer = new Intent(this, EmbedActivity.class);
        embedPlayer.putExtra("link", link);
        startActivity(embedPlayer);
    }

    /**
     * Bottom dialog for choosing a player for one stream of a multi-server item. It is not
     * cancelable, so back presses and outside taps do not close it, and the row listeners receive
     * the dialog to close it themselves.
     */
    public final void showPlayerChooserDialog(Media movie, String streamLink, EpisodeData episodeData) {
        Dialog dialog = new Dialog(this);
        // 1 is the platform's no-title window feature, which must be requested before
        // setContentView.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_bottom_stream);
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = i_2.a(0, dialog.getWindow());
        m_2.a(dialog, layoutParams);
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        LinearLayout vlc = dialog.findViewById(R.id.vlc);
        LinearLayout webCast = dialog.findViewById(R.id.webCast);
        LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
        LinearLayout page = dialog.findViewById(R.id.easyplexPlayer);
        // The VLC row goes through RewardDialogClickListener with the full stream entry. The MX
        // and web-cast rows use StreamDialogClickListener with modes 3 and 4, where playStream's
        // single-link chooser uses 0, 1 and 2 for the same rows.
        vlc.setOnClickListener(new RewardDialogClickListener(this, streamLink, episodeData, dialog));
        mxPlayer.setOnClickListener(new StreamDialogClickListener(this, streamLink, dialog, 3));
        webCast.setOnClickListener(new StreamDialogClickListener(this, streamLink, dialog, 4));
        page.setOnClickListener(new DialogClickListenerC(this, movie, streamLink, episodeData, dialog));

        dialog.show();
        // The layout params are applied after show(), once the dialog window exists, so the bottom
        // gravity and full width stick.
        dialog.getWindow().setAttributes(layoutParams);
        DialogAnimatorB.showDialog(dialog, 11, dialog.findViewById(R.id.bt_close), layoutParams);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Each key event goes to the cast context before normal dispatch, and super's result alone
        // decides whether the event is consumed.
        castContext.f(event);
        return super.dispatchKeyEvent(event);
    }

    /**
     * Keeps castSession in step with the cast framework. Callbacks that hand over a session store
     * it, and each change calls invalidateOptionsMenu so onPrepareOptionsMenu shows or hides the
     * queue and settings items again.
     */
    public class CastSessionListener implements SessionManagerListener {

        @Override
        public void r(Session session) {
        }

        @Override
        public void n(Session session, String s) {
            // Storing the session here lets playStream route later plays to the cast popup.
            castSession = (CastSession) session;
            ((Activity) StreamingetailsActivity.this).invalidateOptionsMenu();
        }

        @Override
        public void q(Session session, int i) {
        }

        @Override
        public void h(Session session) {
        }

        @Override
        public void f(Session session, int i) {
            // Clears only when the callback names the stored session, so an event for some other
            // session leaves the current one in place.
            if (session == castSession) {
                castSession = null;
            }
            ((Activity) StreamingetailsActivity.this).invalidateOptionsMenu();
        }

        @Override
        public void e(Session session, String s) {
        }

        @Override
        public void d(Session session, int i) {

        }

        @Override
        public void g(Session session, int i) {

            // The only callback that gives feedback to the user, with the unable-to-cast message.
            Toast.makeText(StreamingetailsActivity.this, getString(R.string.unable_cast), Toast.LENGTH_SHORT).show();

        }

        @Override
        public void o(Session session, boolean b) {
            castSession = (CastSession) session;
            ((Activity) StreamingetailsActivity.this).invalidateOptionsMenu();
        }
    }

    /**
     * Registered for CastSession events in onResume and removed in onPause, pairing with
     * castStateListener.
     */
    public final SessionManagerListener<CastSession> sessionListener =
            new CastSessionListener();


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu, menu);

        // The cast button item is kept so resetCastOverlay can check whether it is visible, which
        // is why that call comes after this assignment.
        castMenuItem = CastButtonFactory.a(
                getApplicationContext(), menu, R.id.media_route_menu_item);


        queueMenuItem = menu.findItem(R.id.action_show_queue);
        resetCastOverlay();
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {


        // Queue and cast settings items appear only while a cast session is present and its c()
        // check passes. Invalidating the menu re-runs this check.
        menu.findItem(R.id.action_show_queue).setVisible(
                (castSession != null) && castSession.c());

        menu.findItem(R.id.action_settings).setVisible(
                (castSession != null) && castSession.c());

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, handled or not, so super is never consulted.
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, CastPreference.class));
        } else if (item.getItemId() == R.id.action_show_queue) {
            startActivity(new Intent(this, QueueListViewActivity.class));

        }
        return true;
    }

    @Override
    public void onPause() {
        // Both cast listeners are removed here, matching their registration in onResume, so no
        // callbacks reach a paused activity.
        castContext.g(castStateListener);
        castContext.d().e(sessionListener, CastSession.class);
        super.onPause();

        IronSource.onPause(this);

    }

    @Override
    public void onResume() {
        castContext.a(castStateListener);
        castContext.d().a(sessionListener, CastSession.class);
        // When no session was stored by a callback, the current one is pulled from the cast
        // context so menus and playback routing see an already-running session.
        if (castSession == null) {
            castSession = CastContext.e(this).d().c();
        }
        // queueMenuItem is null until the options menu is first created, hence the guard.
        if (queueMenuItem != null) {
            queueMenuItem.setVisible(
                    (castSession != null) && castSession.c());
        }

        // Both the setting (1) and vpnWarningEnabled must hold. The back button is clicked
        // programmatically before the message is shown.
        if (settingsRepository.getSettings().getVpnCheck() == 1) {
            if (vpnWarningEnabled) {
                binding.backButton.performClick();
                Toast.makeText(this, R.string.vpn_message, Toast.LENGTH_SHORT).show();
            }
        }
        if (snifferApp != null) {
            Toast.makeText(this, R.string.sniffer_message, Toast.LENGTH_SHORT).show();
            finishAffinity();
        }
        // The root check needs the setting at 1 and a non-null rootedApp, and finishAffinity then
        // closes every activity in the task.
        if (settingsRepository.getSettings().getRootCheck() == 1) {
            if (rootedApp != null) {
                Toast.makeText(this, R.string.root_warning, Toast.LENGTH_SHORT).show();
                finishAffinity();
            }
        }
        // super.onResume runs after the security checks, so a finishing activity still completes
        // its resume call.
        super.onResume();
        IronSource.onResume(this);
    }

    @Override
    public void onDestroy() {

        // Unity banner views are removed and the banner destroyed before binding is released
        // below.
        binding.unityBannerContainer.removeAllViews();
        binding.unityBannerContainer.removeAllViewsInLayout();
        if (unityBanner != null) {
            unityBanner.destroy();
            unityBanner = null;
        }

        binding.bannerContainer.removeAllViews();
        binding.bannerContainer.removeAllViewsInLayout();
        if (startAppAd != null) {
            startAppAd = null;
        }

        if (rewardedAd != null) {
            rewardedAd = null;
        }
        if (facebookBanner != null) {
            facebookBanner.destroy();
            facebookBanner = null;
        }

        binding.facebookBannerContainer.removeAllViews();
        binding.facebookBannerContainer.removeAllViewsInLayout();

        // Appodeal is torn down for three ad type values. The same SDK was initialised in onCreate
        // only for users whose count is not 1.
        Appodeal.destroy(4);
        Appodeal.destroy(3);
        Appodeal.destroy(128);

        Glide.get(this).clearMemory();
        // binding is nulled only after every container above has been cleared through it.
        binding=null;
        super.onDestroy();
    }

    /**
     * Requests an AdMob rewarded ad only when none is held. A failed load leaves rewardedAd null,
     * so showRewardedAd reports "not ready" rather than showing anything.
     */
    public final void loadRewardedAd() {
        if (rewardedAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(this, settingsRepository.getSettings().getAdUnitIdRewarded(), adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    rewardedAd = null;

                }

                @Override
                public void onAdLoaded(@NonNull RewardedAd ad) {

                    rewardedAd = ad;

                }
            });
        }
    }

    /**
     * Decides how a play request is handled. Premium items with count 1 call onPremiumPlayback and
     * play. Non-premium items with watch-ads on and count 0 get the subscribe dialog. Non-premium
     * items play when watch-ads is off or count is 1. Anything else gets the premium-required
     * message.
     */
    public final void checkAccessAndPlay(Media media) {
        // Multi-server mode checks the stream list for content, and single-link mode below checks
        // the link. Apart from that, both branches apply the same decisions in the same order.
        if (settingsRepository.getSettings().getMultiServers() == 1) {
            if (media.getStreams() != null && !media.getStreams().isEmpty()) {
                if (media.getPremium() == 1 && EpisodeCountHelper.getCount(subscriptionStatus) == 1) {
                    streamSelector.onPremiumPlayback();
                    playStream(media);

                } else if (settingsRepository.getSettings().getWatchAdsToUnlock() == 1 && media.getPremium() != 1
                        && EpisodeCountHelper.getCount(subscriptionStatus) == 0) {
                    showSubscribeDialog(media);

                } else if (settingsRepository.getSettings().getWatchAdsToUnlock() == 0 && media.getPremium() == 0) {
                    playStream(media);

                } else if (EpisodeCountHelper.getCount(subscriptionStatus) == 1 && media.getPremium() == 0) {
                    playStream(media);

                } else {
                    MessageHelper.showPremiumRequired(this);

                }

            } else {
                MessageHelper.showStreamUnavailable(this);

            }
        } else {
            if (media.getLink() != null && !media.getLink().isEmpty()) {
                if (media.getPremium() == 1 && EpisodeCountHelper.getCount(subscriptionStatus) == 1) {
                    streamSelector.onPremiumPlayback();
                    playStream(media);

                } else if (settingsRepository.getSettings().getWatchAdsToUnlock() == 1 && media.getPremium() != 1
                        && EpisodeCountHelper.getCount(subscriptionStatus) == 0) {
                    showSubscribeDialog(media);

                } else if (settingsRepository.getSettings().getWatchAdsToUnlock() == 0 && media.getPremium() == 0) {
                    playStream(media);

                } else if (EpisodeCountHelper.getCount(subscriptionStatus) == 1 && media.getPremium() == 0) {
                    playStream(media);

                } else {
                    MessageHelper.showPremiumRequired(this);

                }

            } else {
                MessageHelper.showStreamUnavailable(this);

            }
        }
    }

    /**
     * Shows the held AdMob rewarded ad. RewardEarnedListener receives the media for the reward
     * event. If no ad has loaded, a toast is shown and nothing else happens.
     */
    public final void showRewardedAd(Media media) {
        if (rewardedAd == null) {
            Toast.makeText(this, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();

            return;
        }
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                rewardedAd = null;
                // A new ad is requested right after dismissal so the next unlock has one ready. A
                // failed show only clears the field and waits for the next loadRewardedAd call.
                loadRewardedAd();

            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {

                super.onAdFailedToShowFullScreenContent(adError);
                rewardedAd = null;

            }

            @Override
            public void onAdShowedFullScreenContent() {
            }

        });
        rewardedAd.show(this, new RewardEarnedListener(this, media));


    }

    /**
     * playAd is called right after loadAd, without waiting for onAdLoad. Playback starts in
     * onAdEnd only when the view succeeded, and nothing plays if an error occurs.
     */
    public final void showVungleAd(Media media) {
        // Both calls read the placement id from settings separately. The load listener ignores its
        // results.
        Vungle.loadAd(settingsRepository.getSettings().getVunglePlacementId(), new AdLoadListener() {

            @Override
            public void onAdLoad(String placement) {

            }

            @Override
            public void onError(String placement, AdError2 exception) {

            }
        });
        Vungle.playAd(settingsRepository.getSettings().getVunglePlacementId(), new AdConfig(), new AdEventListener() {
            @Override
            public void onAdEnd(String placementId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
                // Among all the listener's callbacks, only this one acts, and only for a
                // successful view. Skipped or failed views return without playing.
                if (!wasSuccessfulView) {
                    return;
                }

                playStream(media);


            }

            @Override
            public void creativeId(String creativeId) {

            }

            @Override
            public void onAdEnd(String placementReferenceId) {

            }

            @Override
            public void onAdStart(String placementReferenceId) {

            }

            @Override
            public void onAdViewed(String placementReferenceId) {

            }

            @Override
            public void onAdClick(String placementReferenceId) {

            }

            @Override
            public void onAdRewarded(String placementReferenceId) {

            }

            @Override
            public void onAdLeftApplication(String placementReferenceId) {

            }

            @Override
            public void onError(String placementId, AdError2 exception) {

            }


        });
    }

    /**
     * Unlocks playback with an Appnext rewarded video. AdClosedCallback gets the media and the
     * activity for the close event, and AdErrorToast handles errors. Load and show are called back
     * to back, before the callbacks are attached.
     */
    public final void showRewardedVideo(Media media) {


        RewardedVideo rewardedVideo = new RewardedVideo(this, settingsRepository.getSettings().getAppNextPlacementId());
        rewardedVideo.loadAd();
        rewardedVideo.showAd();
        rewardedVideo.setOnAdLoadedCallback(AdLoadedHandler.STREAMING);
        rewardedVideo.setOnAdOpenedCallback(AdOpenedHandler.STREAMING);
        rewardedVideo.setOnAdClickedCallback(AdClickHandler.STREAMING);
        rewardedVideo.setOnAdClosedCallback(new AdClosedCallback(this, media));
        rewardedVideo.setOnAdErrorCallback(new AdErrorToast(this));
        rewardedVideo.setOnVideoEndedCallback(f0_2.k);


    }

    /**
     * Builds a fresh Facebook interstitial on each call. It is shown as soon as it loads, and
     * playStream runs only after the user dismisses it. A load error shows the ad error message
     * and plays nothing.
     */
    public final void showInterstitialAd(Media media) {
        InterstitialAd interstitialAd = new InterstitialAd(this, settingsRepository.getSettings().getFacebookInterstitialId());


        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                playStream(media);

            }

            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                MessageHelper.showAdError(StreamingetailsActivity.this);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    /**
     * Routes a playable item to a player. Multi-server items use the stream list: a server chooser
     * when server selection is 1, otherwise the first stream. Single-link items use
     * media.getLink(). Within each path, an embed flag of 1 opens EmbedActivity, a connected cast
     * session opens the queue popup, a player-chooser setting of 1 opens the bottom dialog, and
     * otherwise the built-in player starts.
     */
    @SuppressLint("StaticFieldLeak")
    public final void playStream(Media media) {
        if (settingsRepository.getSettings().getMultiServers() == 1) {
            if (media.getStreams() != null && !media.getStreams().isEmpty()) {
                if (settingsRepository.getSettings().getServerSelection() == 1) {
                    // One label per stream, "server - lang". A stream with server "S1" and lang
                    // "EN" is listed as "S1 - EN", and e_2 receives the tapped index along with
                    // the media.
                    String[] qualities = new String[media.getStreams().size()];
                    for (int i = 0; i < media.getStreams().size(); i++) {

                        qualities[i] = media.getStreams().get(i).getServer() + " - " + media.getStreams().get(i).getLang();
                    }
                    e_2 listener = new e_2(this, media);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
                    builder.setTitle(getString(R.string.select_qualities));
                    builder.setCancelable(true);
                    builder.setItems(qualities, listener);
                    builder.show();

                } else {
                    // The first stream's header replaces AppSettings.header, or clears it when
                    // empty, so a header from an earlier stream is not reused.
                    if (media.getStreams().get(0).getHeader() != null && !media.getStreams().get(0).getHeader().isEmpty()) {
                        AppSettings.header = media.getStreams().get(0).getHeader();
                    } else {
                        AppSettings.header = null;
                    }
                    // An empty user agent falls back to AppSettings.defaultAgent rather than
                    // keeping the previous stream's value.
                    if (media.getStreams().get(0).getUserAgent() != null && !media.getStreams().get(0).getUserAgent().isEmpty()) {
                        AppSettings.userAgent = media.getStreams().get(0).getUserAgent();
                    } else {
                        AppSettings.userAgent = AppSettings.defaultAgent;
                    }
                    if (media.getStreams().get(0).getEmbed() == 1) {
                        openEmbedPlayer(media.getStreams().get(0).getLink());
                    } else {
                        if ((castSession != null) && castSession.c()) {
                            showQueuePopup2(media, media.getStreams().get(0).getLink());

                        } else {

                            if (settingsRepository.getSettings().getPlayerChooser() == 1) {
                                showPlayerChooserDialog(media, media.getStreams().get(0).getLink(),media.getStreams().get(0));

                            } else {
                                // The first stream is passed twice, as both the source of the HLS
                                // flag and the source of header and user agent.
                                startPlayerWithSource(media, media.getStreams().get(0).getLink(),media.getStreams().get(0),media.getStreams().get(0));

                            }
                        }
                    }
                }
            } else {
                MessageHelper.showStreamUnavailable(this);

            }
        } else {
            // This single-link path leaves AppSettings.header and userAgent as they were.
            if (media.getLink() != null && !media.getLink().isEmpty()) {
                if (media.getEmbed() == 1) {
                    openEmbedPlayer(media.getLink());
                } else {
                    if ((castSession != null) && castSession.c()) {
                        showQueuePopup2(media, media.getLink());

                    } else {
                        // Same bottom chooser as showPlayerChooserDialog, built inline for a
                        // single link. Its rows use modes 0, 1 and 2 and StreamPlayerClickListener
                        // with the stream format, instead of the stream-entry listeners.
                        if (settingsRepository.getSettings().getPlayerChooser() == 1) {
                            String streamLink = media.getLink();
                            int streamFormat = media.getStreamFormat();
                            Dialog dialog = new Dialog(this);
                            dialog.requestWindowFeature(1);
                            dialog.setContentView(R.layout.dialog_bottom_stream);
                            dialog.setCancelable(false);
                            WindowManager.LayoutParams layoutParams = i_2.a(0, dialog.getWindow());
                            m_2.a(dialog, layoutParams);
                            layoutParams.gravity = Gravity.BOTTOM;
                            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                            LinearLayout vlc = dialog.findViewById(R.id.vlc);
                            LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
                            LinearLayout page = dialog.findViewById(R.id.easyplexPlayer);
                            LinearLayout webCast = dialog.findViewById(R.id.webCast);
                            vlc.setOnClickListener(new StreamDialogClickListener(this, streamLink, dialog, 0));
                            mxPlayer.setOnClickListener(new StreamDialogClickListener(this, streamLink, dialog, 1));
                            webCast.setOnClickListener(new StreamDialogClickListener(this, streamLink, dialog, 2));
                            page.setOnClickListener(new StreamPlayerClickListener(this, media, streamLink, streamFormat, dialog));

                            dialog.show();
                            dialog.getWindow().setAttributes(layoutParams);
                            DialogAnimatorB.showDialog(dialog, 10, dialog.findViewById(R.id.bt_close), layoutParams);

                        } else {
                            // The stream format takes the episodeCount argument of startPlayer.
                            startPlayer(media, media.getLink(), media.getStreamFormat());
                        }
                    }
                }
            } else {
                MessageHelper.showStreamUnavailable(this);


            }
        }
    }

    /**
     * Offers the subscribe-or-watch-ads choice for a locked item. The go-pro row opens
     * GetCodeClickListener, and the watch-ads row gives the media to AdClickListener. Like the
     * other dialogs it cannot be cancelled by back or outside taps.
     */
    public final void showSubscribeDialog(Media movieModel) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_subscribe);
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = i_2.a(0, dialog.getWindow());
        m_2.a(dialog, layoutParams);
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        (dialog.findViewById(R.id.text_view_go_pro))
                .setOnClickListener(new GetCodeClickListener(this, dialog));
        (dialog.findViewById(R.id.view_watch_ads_to_play))
                .setOnClickListener(new AdClickListener(this, movieModel, dialog));
        DialogAnimatorB.showDialog(dialog, 9, dialog.findViewById(R.id.bt_close), layoutParams);
    }


    /**
     * Shows a Unity ad only when the SDK reports ready. Otherwise nothing happens and no message
     * is shown.
     */
    public final void showUnityAd(Media media) {
        if (UnityAdsImplementation.isReady()) {
            UnityAds.show(this, settingsRepository.getSettings().getUnityAdsPlacementId(), new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                }

                @Override
                public void onUnityAdsShowStart(String placementId) {
                }

                @Override
                public void onUnityAdsShowClick(String placementId) {
                }

                @Override
                public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                    // Playback starts on completion whatever the completion state, so a skipped ad
                    // also plays the stream. A show failure plays nothing.
                    playStream(media);

                }
            });

        }
    }


}
