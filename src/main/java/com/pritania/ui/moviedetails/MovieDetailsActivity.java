/*
 * Runs a movie detail screen. It loads a media record by the id from a deep-link URI or from the
 * parcelable "movie" extra through MovieDetailViewModel, and MovieDetailsObserver renders the
 * result. Playback starts in playMedia, which either offers a server chooser or takes the first
 * video and then opens an embed screen, resolves qualities through MediaQualityLoader, casts,
 * shows the player-choice dialog, or opens an external player that also saves a History record. A
 * Cast session listener added in onResume and removed in onPause keeps castSession current, and
 * the AdMob and Unity rewarded flows set isRewardGranted before calling playMedia.
 */
package com.pritania.ui.moviedetails;

import databinding.ActivityMovieDetailBinding;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.base.Appnext;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.AdOptionsView;
import com.google.android.exoplayer2.ui.ConfigChecks;
import com.google.android.exoplayer2.ui.i_2;
import com.google.android.exoplayer2.ui.m_2;
import com.google.android.exoplayer2.ui.SingleQualityListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.pritania.R;
import com.pritania.data.local.entity.Download;
import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.base.BaseActivity;
import com.pritania.ui.player.activities.EmbedActivity;
import com.pritania.ui.player.cast.queue.ui.QueueListViewActivity;
import com.pritania.ui.player.cast.settings.CastPreference;
import com.pritania.ui.viewmodels.LoginViewModel;
import com.pritania.ui.viewmodels.MovieDetailViewModel;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.VungleBanner;

import injection.AppInitializer;
import verification.IntegrityKeys;
import common.CastAvailabilityChecker;

import app.ads.click.DialogShowHelper2;
import app.ads.click.DialogWindowHelper;
import app.ads.click.EpisodeCountHelper;
import app.ads.click.GoProClickListener;
import app.ads.click.QualityChoiceListener;
import app.ads.click.RewardDialogClickListener;

import app.listeners.DialogActionListener;

import app.tasks.TaggedRunnable;

import managers.ConfigHolder;
import managers.AdsManager;
import config.PlayerSettings;

import extractor.MediaQualityLoader;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import app.movie.callbacks.CastStateChangeListener;
import app.movie.callbacks.MovieDetailsObserver;
import streamhandlers.StreamDialogClickListener;
import app.movie.callbacks.WatchAdsClickListener;

import adapters.DownloadAdapterHelper;
import adapters.DeviceHelper;
import adapters.ListActionLauncher;

import org.jetbrains.annotations.NotNull;

import util.AppSettings;
import app.util.GridSpacingDecoration;
import util.DrawableUtil;
import util.MessageHelper;

import videos.EpisodeData;
import streams.EpisodeItem;
import repository.StreamSettingsData;
import repository.MediaHelperData;

/**
 * Screen state lives in public fields, and each helper listener built here is handed the activity
 * itself rather than copies of the values it needs.
 */
public class MovieDetailsActivity extends AppCompatActivity {
    public static final int VERSION_CODE = 0;
    public static final int REQUEST_CODE = 0;

    /**
     * Injected fields are filled by AppInitializer.inject at the very start of onCreate; every
     * later use of settingsProvider, including the checks made before the layout is bound, relies
     * on that call coming first.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public AdsManager settingsProvider;
    @Inject
    public DeviceHelper deviceHelper;
    @Inject
    public StreamSettingsData dataBinder;
    @Inject
    public MediaHelperData mediaHelper;
    @Inject
    public DownloadAdapterHelper adapterHelper;
    @Inject
    public ConfigHolder deviceChecker;

    /**
     * Passed through playInExternalPlayer as the server name written into the History record.
     */
    public String lastServerName;
    /**
     * Reset to false in onCreate before the movie load starts.
     */
    public boolean isLoading;
    public NativeAd nativeAd;
    public AdOptionsView adOptionsView;
    public com.facebook.ads.NativeAd facebookNativeAd;
    public ActivityMovieDetailBinding binding;
    public IronSourceBannerLayout bannerLayout;
    public VungleBanner vungleAd;
    public CountDownTimer countDownTimer;
    /**
     * Set only when the screen was opened from a data URI; onBackPressed reads it to start
     * BaseActivity after this screen closes.
     */
    public boolean isFromDeepLink = false;
    public MovieDetailViewModel movieDetailViewModel;
    public LoginViewModel loginViewModel;
    public CastContext castContext;
    /**
     * Null while no connected session is known; set by the session listener and by onResume, and
     * read by playback and menu visibility.
     */
    public CastSession castSession;
    /**
     * Kept final so the same instance that onResume adds is the one onPause removes; removal only
     * works for the registered instance.
     */
    public final SessionManagerListener<CastSession> castSessionListener = new CastSessionListener();
    public boolean isCastAvailable = false;
    public boolean isAdShown = false;
    /**
     * Read in showReleaseYear with prefKey and prefDefault, so it must be assigned before that
     * method runs.
     */
    public SharedPreferences preferences;
    /**
     * Read together with the VPN-check setting in both onCreate and onResume.
     */
    public boolean isVpnActive;
    /**
     * A non-null value makes onResume close the whole task, but only when the root-check setting
     * is 1.
     */
    public ApplicationInfo rootAppInfo;
    /**
     * A non-null value makes onResume close the whole task regardless of any setting.
     */
    public ApplicationInfo snifferAppInfo;
    /**
     * Null means no AdMob rewarded ad is ready; loadRewardedAd only requests one when this is
     * null, and showAdmob clears it after a reward.
     */
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
    public Media media;
    public MaxRewardedAd maxRewardedAd;
    public StartAppAd startAppAd;
    public MaxInterstitialAd maxInterstitialAd;
    /**
     * Set by both rewarded flows just before they call playMedia.
     */
    public boolean isRewardGranted = false;
    /**
     * Copied into the referer of each History record saved by playInExternalPlayer.
     */
    public String sourceReferer;
    public Download download;
    public History history;
    public boolean isVpnChecked;
    public CastStateListener castStateListener;
    public String prefKey;
    public String prefDefault;
    /**
     * Assigned in onCreateOptionsMenu; updateCastMenuItems only schedules its task while this item
     * exists and is visible.
     */
    public MenuItem mediaRouteMenuItem;
    /**
     * Removed at the start of updateCastMenuItems so an earlier overlay does not stay on screen.
     */
    public IntroductoryOverlay introOverlay;
    /**
     * Null until the options menu is created, which is why onResume checks it before changing
     * visibility.
     */
    public MenuItem queueMenuItem;
    public PlayerSettings playerSettings;

    /**
     * Builds a full-size, bottom-anchored dialog offering four ways to play url. Each option's
     * listener gets the dialog so it can act on it; the two StreamDialogClickListener options
     * differ only by the mode values 1 and 2.
     */
    public final void showStreamDialog(Media m, int i, String url, EpisodeData episodeData) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_bottom_stream);
        // Not cancelable, so back and outside taps leave it open; it is closed through the close
        // button handed to DialogShowHelper2.
        dialog.setCancelable(false);

        WindowManager.LayoutParams layoutParams = i_2.a(0, dialog.getWindow());

        m_2.a(dialog, layoutParams);
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        LinearLayout vlc = dialog.findViewById(R.id.vlc);
        LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
        LinearLayout easyplexPlayer = dialog.findViewById(R.id.easyplexPlayer);
        LinearLayout webcast = dialog.findViewById(R.id.webCast);

        // Unlike the other options, this one receives the episode data along with the url.
        vlc.setOnClickListener(
                new RewardDialogClickListener(MovieDetailsActivity.this, url, episodeData, dialog)
        );
        mxPlayer.setOnClickListener(
                new StreamDialogClickListener(this, url, dialog, 1)
        );
        webcast.setOnClickListener(
                new StreamDialogClickListener(this, url, dialog, 2)
        );

        easyplexPlayer.setOnClickListener(
                new DialogActionListener(this, m, i, url, dialog)
        );
        dialog.show();
        // The prepared bottom, match-parent parameters are applied to the window after show().
        dialog.getWindow().setAttributes(layoutParams);
        View closeButton = dialog.findViewById(R.id.bt_close);
        // The same helper is used by showDownloadsDialog with mode 2; this dialog passes 1.
        DialogShowHelper2.showDialogWithClick(dialog, 1, closeButton, layoutParams);

    }

    /**
     * Resolves an episode link into one or more playable qualities without blocking; the callback
     * set below decides whether to show a quality list or play the single result directly.
     */
    public final void resolveStreamLinks(Media media, int position, EpisodeData episodeData) {
        MediaQualityLoader videoLoader = new MediaQualityLoader(this);
        // The static base URL is only replaced when the settings hold a non-empty one; otherwise
        // the value from an earlier call stays in place.
        if (settingsProvider.getSettings().getBaseUrl() != null &&
                !ConfigChecks.isBaseUrlEmpty(settingsProvider)) {
            MediaQualityLoader.baseUrl = settingsProvider.getSettings().getBaseUrl();
        }
        // Reads the static header that playMedia sets from the first video, so in that path the
        // header is already current when this line runs.
        MediaQualityLoader.referer = AppSettings.header;
        // The callback must be in place before load() is called, because results come back only
        // through it.
        videoLoader.callback = new StreamQualityCallback(this) {
            @Override
            public void onQualitiesLoaded(ArrayList<EpisodeItem> quality, boolean multipleQualities) {
                if (multipleQualities) {

                    if (quality != null) {
                        // Labels share indexes with the quality list, so a tap on label 2 of three
                        // maps back to quality.get(2) inside QualityChoiceListener.
                        CharSequence[] qualityLabels = new CharSequence[quality.size()];
                        for (int i = 0; i < quality.size(); i++) {
                            qualityLabels[i] = quality.get(i).quality;
                        }

                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                MovieDetailsActivity.this, R.style.MyAlertDialogTheme);
                        builder.setTitle(getString(R.string.select_qualities));
                        builder.setCancelable(true);

                        // Here this is the anonymous StreamQualityCallback, not the activity; the
                        // listener reaches the screen through the callback's activity field.
                        QualityChoiceListener qualityChoiceListener = new QualityChoiceListener(
                                this, media, position, quality, episodeData
                        );
                        builder.setItems(qualityLabels, qualityChoiceListener);
                        builder.show();
                    } else {
                        Toast.makeText(MovieDetailsActivity.this, "NULL", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // With a single result, only the first entry's url is used. A connected Cast
                    // session takes priority, then the player-choice dialog when playerChooser is
                    // 1, and otherwise the external player.
                    if (castSession != null && castSession.isConnected()) {
                        castToDevice(media, position, quality.get(0).url);
                    } else {
                        if (settingsProvider.getSettings().getPlayerChooser() == 1) {
                            showStreamDialog(media, position, quality.get(0).url, media.getVideos().get(position));
                        } else {
                            playInExternalPlayer(media, position, lastServerName, quality.get(0).url, episodeData);
                        }
                    }
                }
            }

            @Override
            public void onError() {

                Toast.makeText(MovieDetailsActivity.this, "Error", Toast.LENGTH_SHORT).show();
            }
        };

        // Starts the asynchronous load; nothing is shown until the callback fires.
        videoLoader.load(episodeData.getLink());
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The cast context is only created when Google Play services is available
        if (castContext != null) {
            // Volume key events go to the Cast context first so it can act on them, and are then
            // passed on to the normal dispatch.
            castContext.onDispatchVolumeKeyEventBeforeJellyBean(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, and the secure-screen and ad settings read just
        // below depend on it.
        AppInitializer.inject(this);
        // The purchase-code state that showReleaseYear's check reads.
        prefKey = IntegrityKeys.getPreferenceKey();
        prefDefault = IntegrityKeys.getDefaultValue();

        super.onCreate(savedInstanceState);
        // FLAG_SECURE is set before the content view, so the window is marked secure from its
        // first frame.
        if (settingsProvider.getSettings().getSecureScreen() == 1) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Every later use of binding depends on this assignment; the VPN check just below already
        // uses it.
        binding = DataBindingUtil.setContentView(this, R.layout.item_movie_detail);
        // When VPN checking is on and a VPN is flagged, the VPN button's own click handler runs
        // and a message is shown.
        if (settingsProvider.getSettings().getVpnCheck() == 1 && isVpnActive) {
            binding.vpnButton.performClick();
            Toast.makeText(MovieDetailsActivity.this, R.string.vpn_message,
                    Toast.LENGTH_SHORT).show();
        }
        // Ad SDKs are initialised only when the helper's count is anything other than 1.
        if (EpisodeCountHelper.getCount(deviceChecker) != 1) {
            Appnext.init(this);
            Appodeal.initialize(this, settingsProvider.getSettings().getAppodealKey(),
                    Appodeal.INTERSTITIAL |
                            Appodeal.BANNER |
                            Appodeal.REWARDED_VIDEO);
            IronSource.init(this, settingsProvider.getSettings().getIronsourceAppKey(),
                    IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.REWARDED_VIDEO,
                    IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.BANNER);
            // The AppLovin interstitial is created and preloaded only when its unit id is non-null
            // and non-empty.
            if (settingsProvider.getSettings().getApplovinInterstitialUnitId() != null &&
                    !settingsProvider.getSettings().getApplovinInterstitialUnitId().isEmpty()) {
                maxInterstitialAd = new MaxInterstitialAd(
                        settingsProvider.getSettings().getApplovinInterstitialUnitId(), this
                );
                maxInterstitialAd.loadAd();
            }
            String rewardedNetwork = settingsProvider.getSettings().getRewardedNetwork();
            // equals is called on the resource string, so a null rewarded-network setting simply
            // fails the match.
            if (getString(R.string.applovin).equals(rewardedNetwork)) {
                maxRewardedAd = MaxRewardedAd.getInstance(
                        settingsProvider.getSettings().getApplovinRewardUnitId(), this);
                maxRewardedAd.loadAd();
            }
        }
        // When Cast is unavailable, castContext stays null, which is the condition
        // dispatchKeyEvent tests.
        if (CastAvailabilityChecker.isAvailable(this)) {
            castStateListener = new CastStateChangeListener(this, 0);
            castContext = CastContext.getSharedInstance(this);
        }

        media = getIntent().getParcelableExtra("movie");
        ViewModelProvider movieViewModel = new ViewModelProvider(this, viewModelFactory);
        movieDetailViewModel = movieViewModel.get(MovieDetailViewModel.class);
        ViewModelProvider loginViewModelFactory = new ViewModelProvider(this, viewModelFactory);
        loginViewModel = loginViewModelFactory.get(LoginViewModel.class);
        isLoading = false;
        // Only the loading view starts visible; content, error and progress stay hidden until the
        // observer gets a result.
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.contentView.setVisibility(View.GONE);
        binding.errorView.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        Uri movie = getIntent().getData();
        if (movie != null) {
            // The id is the last path segment, so a URI path ending in /movie/42 loads id "42"; a
            // data URI takes precedence over the parcelable extra.
            String MOVIE_ID = movie.getLastPathSegment();
            movieDetailViewModel.loadMovie(MOVIE_ID);
            isFromDeepLink = true;
        } else {
            // Without a data URI the id comes from the extra; a null id starts no load, and the
            // loading view stays.
            if (media.getId() != null) {
                movieDetailViewModel.loadMovie(media.getId());
            }
        }
        movieDetailViewModel.movieLiveData.observe(this, new MovieDetailsObserver(this, 0));
        // The AdMob rewarded ad is preloaded only when a rewarded unit id is configured.
        if (settingsProvider.getSettings().getAdUnitIdRewarded() != null) {
            loadRewardedAd();
        }
        int flags = DrawableUtil.defaultFlags;
        Window w = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the transparent status bar colour to
        // take effect.
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(Color.TRANSPARENT);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu, menu);
        // Binds the Cast route button to its menu item and keeps it for updateCastMenuItems; the
        // queue item is kept for onResume.
        mediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item);
        queueMenuItem = menu.findItem(R.id.action_show_queue);
        updateCastMenuItems();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner is released only if one was created.
        if (vungleAd != null) {
            vungleAd.destroyAd();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Both items open Cast screens; the method returns true for every item, so unknown ids are
        // consumed too.
        if (item.getItemId() == R.id.action_settings) {
            startActivity((new Intent(this, CastPreference.class)));
        } else if (item.getItemId() == R.id.action_show_queue) {
            startActivity((new Intent(this, QueueListViewActivity.class)));
        }
        return true;
    }

    @Override
    public void onPause() {
        // Undoes exactly the two registrations made in onResume under the same availability test.
        if (CastAvailabilityChecker.isAvailable(this)) {
            castContext.removeCastStateListener(castStateListener);
            castContext.getSessionManager().removeSessionManagerListener(castSessionListener,
                    CastSession.class);
        }

        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    public boolean onPrepareOptionsMenu(@NonNull Menu menu) {
        // Both Cast items are shown only with a connected session; invalidateOptionsMenu in the
        // session listener makes this run again.
        menu.findItem(R.id.action_show_queue).setVisible(castSession != null && castSession.isConnected());
        menu.findItem(R.id.action_settings).setVisible(castSession != null && castSession.isConnected());
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        // Listeners are added on each resume. An existing session is adopted when none is known
        // yet, such as when the screen returns while casting continues.
        if (CastAvailabilityChecker.isAvailable(this)) {
            castContext.addCastStateListener(castStateListener);
            castContext.getSessionManager().addSessionManagerListener(castSessionListener, CastSession.class);
            if (castSession == null) {
                castSession = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
            }
        }
        if (queueMenuItem != null) {
            queueMenuItem.setVisible(castSession != null && castSession.isConnected());
        }
        // The same VPN reaction as in onCreate runs again on every resume.
        if (settingsProvider.getSettings().getVpnCheck() == 1 && isVpnActive) {
            binding.vpnButton.performClick();
            Toast.makeText(MovieDetailsActivity.this, R.string.vpn_message,
                    Toast.LENGTH_SHORT).show();
        }
        // finishAffinity closes this activity and every activity below it in the task, so the app
        // leaves the foreground.
        if (snifferAppInfo != null) {
            Toast.makeText(MovieDetailsActivity.this, R.string.sniffer_message,
                    Toast.LENGTH_SHORT).show();
            finishAffinity();
        }
        if (settingsProvider.getSettings().getRootCheck() == 1 && rootAppInfo != null) {
            Toast.makeText(MovieDetailsActivity.this, R.string.root_warning,
                    Toast.LENGTH_SHORT).show();
            finishAffinity();
        }

        super.onResume();
        IronSource.onResume(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A deep-linked screen has no screen of the app beneath it, so BaseActivity is started
        // after this one finishes.
        if (isFromDeepLink) {
            startActivity(new Intent(this, BaseActivity.class));
        }
    }

    /**
     * The load is asynchronous and its callbacks set or clear the field; a showAdmob call made
     * right after this may still find it null.
     */
    public final void loadRewardedAd() {
        if (rewardedAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            com.google.android.gms.ads.rewarded.RewardedAd.load(this,
                    settingsProvider.getSettings().getAdUnitIdRewarded(),
                    adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            rewardedAd = null;
                        }
                        @Override
                        public void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd ad) {
                            rewardedAd = ad;
                        }
                    });
        }

    }

    /**
     * Shows the four-digit year of a value in year-month-day form, and clears the text for null or
     * blank input. A value that does not match that form throws ParseException to the caller.
     */
    public final void showReleaseYear(String date) throws ParseException {
        if (date != null && !date.trim().isEmpty()) {
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat outputFormat = new SimpleDateFormat("yyyy");
            // Leave the app while the stored preference still holds its default value
            if (preferences.getString(prefKey, prefDefault).equals(prefDefault)) {
                finishAffinity();
            }
            // The preference check runs before parsing, so it happens even when the date later
            // fails to parse.
            Date firstRelease = inputFormat.parse(date);

            binding.releaseYearText.setText(outputFormat.format(firstRelease));
        } else {
            binding.releaseYearText.setText("");
        }
    }

    /**
     * Shows a bottom dialog that lists the title's episodes in a three-column grid. listMode 1
     * takes the episode items, and any other value takes the video list; both go to the same
     * adapter together with the current download.
     */
    public final void showDownloadsDialog(Media m) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_downloads_list);
        dialog.setCancelable(false);

        WindowManager.LayoutParams layoutParams = i_2.a(0, dialog.getWindow());

        m_2.a(dialog, layoutParams);
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        RecyclerView dialogDownloadsList = dialog.findViewById(R.id.rv_movies_genres);
        TextView movieTitle = dialog.findViewById(R.id.movietitle);
        // The History built here carries only id, poster, title and overview; the last field is
        // null.
        history = new History(m.getId(), m.getId(), m.getPoster(), m.getTitle(),
                m.getOverview(), null);
        ListActionLauncher listActionLauncher = new ListActionLauncher();

        movieTitle.setText(m.getTitle());
        if (settingsProvider.getSettings().getListMode() == 1) {
            List<EpisodeData> episodes = m.getEpisodeItems();
            listActionLauncher.bindData(episodes, download, this, m, mediaHelper, settingsProvider);
        } else {
            List<? extends EpisodeData> episodeData = m.getVideos();
            listActionLauncher.bindData(episodeData, download, this, m, mediaHelper, settingsProvider);
        }

        // The grid's span of 3 must match the span given to the spacing decoration below, or the
        // spacing and the layout would disagree.
        dialogDownloadsList.setLayoutManager(new GridLayoutManager(this, 3));

        int spanCount = 3; // 3 columns
        int spacing = 0;
        boolean includeEdge = true;
        dialogDownloadsList.addItemDecoration(
                new GridSpacingDecoration(spanCount, DrawableUtil.dpToPx(this, spacing), includeEdge));
        dialogDownloadsList.setAdapter(listActionLauncher);
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
        View closeButton = dialog.findViewById(R.id.bt_close);
        // Mode 2 of the same helper that showStreamDialog calls with mode 1.
        DialogShowHelper2.showDialogWithClick(dialog, 2, closeButton, layoutParams);

    }

    /**
     * qualityMode 1 offers every video as a "server - language" choice, for example "S1 - en". Any
     * other mode uses only the first video, so a non-empty video list is a precondition.
     */
    public void playMedia(Media media) {
        if (settingsProvider.getSettings().getQualityMode() == 1) {
            String[] items = new String[media.getVideos().size()];
            for (int i = 0; i < media.getVideos().size(); i++) {
                items[i] = media.getVideos().get(i).getServer() +
                        " - " + media.getVideos().get(i).getLang();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    MovieDetailsActivity.this, R.style.MyAlertDialogTheme);
            builder.setTitle(getString(R.string.select_qualities));
            builder.setCancelable(true);
            SingleQualityListener singleQualityListener = new SingleQualityListener(MovieDetailsActivity.this, media);
            builder.setItems(items, singleQualityListener);
            builder.show();
        } else {
            // The static referers are overwritten; an empty one resets its value.
            if (media.getVideos().get(0).getHeader() != null &&
                    !media.getVideos().get(0).getHeader().isEmpty()) {
                AppSettings.header =
                        media.getVideos().get(0).getHeader();
            } else {
                AppSettings.header = null;
            }
            if (media.getVideos().get(0).getSecondaryReferer() != null &&
                    !media.getVideos().get(0).getSecondaryReferer().isEmpty()) {
                AppSettings.secondaryReferer =
                        media.getVideos().get(0).getSecondaryReferer();
            } else {
                AppSettings.secondaryReferer = null;
            }
            // An embed link opens EmbedActivity with the raw link; otherwise supportedHosts 1
            // sends the link through the resolver, and any other value plays the link directly.
            if (media.getVideos().get(0).getEmbed() == 1) {
                String videoUrl = media.getVideos().get(0).getLink();
                Intent intent = new Intent(MovieDetailsActivity.this, EmbedActivity.class);
                intent.putExtra("link", videoUrl);
                startActivity(intent);
            } else {
                if (media.getVideos().get(0).getSupportedHosts() == 1) {
                    resolveStreamLinks(media, 0, media.getVideos().get(0));

                } else {
                    // The direct path keeps the same priority as a resolved single quality: Cast,
                    // then the chooser dialog, then the external player.
                    if (castSession != null && castSession.isConnected()) {
                        castToDevice(media, 0, media.getVideos().get(0).getLink());
                    } else {
                        if (settingsProvider.getSettings().getPlayerChooser() == 1) {
                            showStreamDialog(media, 0, media.getVideos().get(0).getLink(),
                                    media.getVideos().get(0));
                        } else {
                            playInExternalPlayer(media, 0, lastServerName, media.getVideos().get(0).getLink(), media.getVideos().get(0));
                        }
                    }
                }
            }
        }
    }

    /**
     * Offers a subscription and a watch-an-ad option for m; isEpisode is passed through to the
     * watch-ads listener. Display and closing are handed to DialogWindowHelper with the value 28.
     */
    public final void showSubscribeDialog(Media m, boolean isEpisode) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_subscribe);
        dialog.setCancelable(false);

        WindowManager.LayoutParams layoutParams = i_2.a(0, dialog.getWindow());
        m_2.a(dialog, layoutParams);
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(
                new GoProClickListener(this, dialog)
        );
        dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(
                new WatchAdsClickListener(this, m, isEpisode, dialog)
        );
        View closeButton = dialog.findViewById(R.id.bt_close);
        DialogWindowHelper.showDialog(dialog, 28, closeButton, layoutParams);
    }

    /**
     * Keeps castSession in step with the Cast framework and refreshes the options menu whenever
     * the active session changes.
     */
    public class CastSessionListener implements SessionManagerListener<CastSession> {
        @Override
        public void onSessionEnded(@NotNull CastSession session, int error) {
            // Shows the raw numeric error code of the ended session.
            Toast.makeText(MovieDetailsActivity.this, error + "", Toast.LENGTH_SHORT).show();
            // The field is cleared only when the ended session is the one held, so a stale end
            // event cannot wipe a newer session.
            if (session == castSession) {
                castSession = null;
            }
            invalidateOptionsMenu();
        }

        @Override
        public void onSessionResumed(@NotNull CastSession session, boolean wasSuspended) {
            castSession = session;
            invalidateOptionsMenu();
        }

        /**
         * Resume failures, starting, ending and suspension leave castSession and the menu
         * unchanged.
         */
        @Override
        public void onSessionResumeFailed(@NotNull CastSession session, int error) {
        }

        @Override
        public void onSessionStarted(@NotNull CastSession session, @NotNull String sessionId) {
            castSession = session;
            invalidateOptionsMenu();
        }

        @Override
        public void onSessionStartFailed(@NotNull CastSession session, int error) {
            // A failed start only shows a message; castSession keeps whatever it held before.
            Toast.makeText(MovieDetailsActivity.this, getString((R.string.unable_cast)),
                    Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSessionStarting(@NotNull CastSession session) {
        }

        @Override
        public void onSessionEnding(@NotNull CastSession session) {
        }

        @Override
        public void onSessionResuming(@NotNull CastSession session, @NotNull String sessionId) {
            castSession = session;
            invalidateOptionsMenu();
        }

        @Override
        public void onSessionSuspended(@NotNull CastSession session, int reason) {
        }

    }

    /**
     * Drops any shown overlay, then, while the route button is visible, posts a TaggedRunnable to
     * the main looper. The zero delay still lets the current menu setup finish before the task
     * runs.
     */
    public final void updateCastMenuItems() {
        if (introOverlay != null) {
            introOverlay.remove();
        }
        if (mediaRouteMenuItem != null && mediaRouteMenuItem.isVisible()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new TaggedRunnable(this), 0);
        }
    }

    public final void castToDevice(Media media, int position, String url) {
        // Uses the first genre's name, so media must have at least one genre.
        DrawableUtil.launchCast(this, media, media.getGenres().get(0).getName(), url, binding.errorView);
    }

    public final void playInExternalPlayer(Media m, int position, String serverName, String url, EpisodeData episodeData) {
        // Opens the player first, then saves a History record for the title.
        DrawableUtil.openPlayer(this, m, url, episodeData.getServer(), episodeData.getHeader(), episodeData);
        history = new History(m.getId(), m.getId(), m.getPoster(),
                m.getTitle(), m.getOverview(), null);
        // The user id comes from the current user held by deviceChecker; the server id is always
        // "0".
        history.setUserId(String.valueOf(deviceChecker.getUser().getId()));
        // The stored stream URL is the link of the video at position, not the url argument, which
        // may be a resolved quality.
        history.setStreamUrl(m.getVideos().get(position).getLink());
        history.setServerId("0");
        history.setMediaId(m.getId());
        history.setServerName(serverName);
        history.setReleaseDate(m.getReleaseDate());
        history.setTagline(m.getTagline());
        history.setYear(m.getYear());
        history.setYear(m.getYear());
        history.setReferer(sourceReferer);
        history.setCover(m.getCover());
        movieDetailViewModel.saveHistory(history);

    }

    /**
     * The AdMob rewarded ad of the watch-an-ad offer: once it has rewarded, the movie plays. With
     * no ad loaded the offer stays locked, an error shows and a new ad is asked for.
     */
    public void showAdmob(Media m) {
        if (rewardedAd == null) {
            MessageHelper.showAdError(this);
            loadRewardedAd();
            return;
        }
        // The listener runs on reward. The held ad is cleared because a shown AdMob rewarded ad
        // cannot be shown again, and the next showAdmob call then requests a new one.
        rewardedAd.show(this, reward -> {
            rewardedAd = null;
            isRewardGranted = true;
            playMedia(m);
        });
    }

    /** The Unity Ads rewarded video of the watch-an-ad offer: once it has played out, the movie plays. */
    public void showUnityAds(Media m) {
        UnityAds.show(this, settingsProvider.getSettings().getUnityAdsPlacementId(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                MessageHelper.showAdError(MovieDetailsActivity.this);
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
            }

            @Override
            public void onUnityAdsShowClick(String placementId) {
            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                // Only a COMPLETED state plays the movie; a skipped ad leaves the reward flag
                // unchanged.
                if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                    isRewardGranted = true;
                    playMedia(m);
                }
            }
        });
    }

    /**
     * The resolver's answer for a link of this screen; the quality list hands the chosen quality
     * back to the screen (activity; not named this$0, which javac gives the anonymous subclass).
     */
    public abstract static class StreamQualityCallback implements MediaQualityLoader.QualityCallback {
        /**
         * Set once in the constructor; listeners use it to call back into the screen.
         */
        public final MovieDetailsActivity activity;

        public StreamQualityCallback(MovieDetailsActivity activity) {
            this.activity = activity;
        }
    }
}
