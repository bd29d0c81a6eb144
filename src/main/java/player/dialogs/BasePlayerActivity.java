/*
 * Abstract player activity that turns a MediaModel from the launching intent into ExoPlayer
 * playback, optionally wrapped with IMA ads and merged with a subtitle track. onCreate reads the
 * model, sets up cookies and the HTTP data source, applies the secure-screen setting, inflates the
 * layout with the subclass's controller view and creates the ads loader when allowed.
 * startPlayback creates the player and releasePlayer tears it down; these run from onStart and
 * onStop above API 23, and from onResume and onPause at 23 and below. Subclasses supply the
 * controller view, state saving, the auto-play choice and the step after the player is ready.
 */
package player.dialogs;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.pritania.R;
import com.pritania.ui.player.views.EasyPlexPlayerView;
import com.pritania.ui.viewmodels.PlayerViewModel;

import app.ads.click.EpisodeCountHelper;
import app.ads.click.RetryClickListener;
import app.player.PlayerState;
import databinding.ActivityEasyplexPlayerBinding;
import logging.PlayerEventLogger;
import managers.AdsManager;
import managers.ConfigHolder;
import managers.AdsManager;
import model.MediaModel;
import contract.PlayerViewModel2;
import contract.PlayerHost;
import renderers.RenderersFactoryProvider;
import util.AppSettings;
import util.DrawableUtil;
import util.NetworkUtils;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

import org.jetbrains.annotations.NotNull;

public abstract class BasePlayerActivity extends BaseActivity2 implements PlayerHost, AdsLoader.EventListener {
    public static final int CONST_ZERO = 0;
    public PlayerViewModel viewModel;
    public ViewModelProvider.Factory viewModelFactory;
    public String mediaTitle;
    public ActivityEasyplexPlayerBinding binding;
    /**
     * Null while no player is active; onResume checks it to decide whether playback must start
     * again.
     */
    public SimpleExoPlayer player;
    public DefaultTrackSelector trackSelector;
    public MediaModel media;
    /**
     * Set only while ads are enabled. buildMediaSource wraps sources in AdsMediaSource only when
     * this is non-null, and releasePlayer clears it.
     */
    public ImaAdsLoader adsLoader;
    /** The IMA ad tag of adsLoader, which the ad-wrapped sources request their ads with. */
    public Uri adTagUri;
    public DataSource.Factory dataSourceFactory;
    /**
     * Both bandwidth meters in configureNetworking are built from this one builder.
     */
    public final DefaultBandwidthMeter.Builder bandwidthMeterBuilder = new DefaultBandwidthMeter.Builder(getBaseContext());
    /**
     * Set true by startPlayback once the player is initialized, and false by releasePlayer.
     */
    public boolean isPrepared = false;
    public boolean wasPlaying = false;
    /**
     * True from onStart or onResume until onPause or onStop; AdEventHandler resets the ad flags
     * only while this is true.
     */
    public boolean isResumed = false;
    public SharedPreferences prefs;
    public String userAgent;
    public AdsManager adConfig;
    /**
     * Gates playback: startPlayback finishes the task when this is false and builds the player
     * when it is true.
     */
    public boolean isAllowed;
    public ConfigHolder remoteConfigHolder;
    public AdsManager userSettings;
    public String extraKey;
    /**
     * startPlayback compares the value stored under this key with prefDefault and calls
     * finishAffinity on a match.
     */
    public String prefKey;
    public String prefDefault;

    /**
     * Validate intent extras and obtain media model
     */
    private void extractMediaFromIntent() {
        // Both checks throw IllegalStateException with this localized message, so an activity
        // started without extras or without the model fails inside onCreate.
        String missingMediaMessage = getResources()
                .getString(com.pritania.R.string.no_media_error_message);
        Assertions.checkState(
                getIntent() != null && getIntent().getExtras() != null,
                missingMediaMessage
        );
        // The model must be stored under "easyplex_media_key" as a Parcelable MediaModel; any
        // other type fails the cast.
        media = (MediaModel) getIntent().getExtras()
                .getParcelable("easyplex_media_key");
        Assertions.checkState(media != null, missingMediaMessage);
    }

    /**
     * Configure cookie manager and create data source factory
     */
    private void configureNetworking() {
        // Installed as the process-wide default, so HttpURLConnection-based requests, including
        // the HTTP data source below, keep cookies and accept only those set by the server that
        // was contacted.
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        CookieHandler.setDefault(cookieManager);

        DefaultBandwidthMeter.Builder bandwidthBuilder = bandwidthMeterBuilder;
        DefaultBandwidthMeter bandwidthMeter = bandwidthBuilder.build();
        DefaultBandwidthMeter downloadBandwidthMeter = bandwidthBuilder.build();

        // Connect and read timeouts are 8000 ms each, and the final true allows redirects between
        // http and https; each request carries the app's user agent and a Referer header from
        // AppSettings.
        DefaultHttpDataSourceFactory httpFactory =
                new DefaultHttpDataSourceFactory(AppSettings.userAgent, downloadBandwidthMeter, 8000, 8000, true);
        httpFactory.getDefaultRequestProperties()
                .set("Referer", AppSettings.header);

        // The default factory serves file, asset and content URIs itself and hands http and https
        // URIs to the HTTP factory.
        dataSourceFactory = new DefaultDataSourceFactory(this, bandwidthMeter, httpFactory);
    }

    /**
     * Mark the window as secure when the setting asks for it
     */
    private void applySecureFlag() {
        // Only the value 1 turns on FLAG_SECURE, which blocks screenshots and screen recording of
        // the window; any other value leaves the window as it is.
        if (userSettings.getSettings().getSecureScreen() == 1) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
            );
        }
    }

    /**
     * Initialize binding and configure player view
     */
    private void bindPlayerView() {
        binding = DataBindingUtil.setContentView(this, com.pritania.R.layout.activity_easyplex_player);
        binding.playerView.requestFocus();
        binding.playerRoot.setBackgroundColor(Color.BLACK);

        // Replace the controller placeholder with the custom controller view
        EasyPlexPlayerView playerView = binding.playerView;
        View controllerView = getCustomControllerView();
        if (controllerView != null) {
            // The custom view takes the placeholder's index in its parent, so it keeps the
            // placeholder's place in the layout. With no placeholder, the player view gets no
            // controller; a null custom view leaves the layout untouched.
            View placeholder = playerView.findViewById(R.id.exo_controller_placeholder);
            if (placeholder != null) {
                playerView.controllerView = controllerView;
                ViewGroup parent = (ViewGroup) placeholder.getParent();
                int index = parent.indexOfChild(placeholder);
                parent.removeView(placeholder);
                parent.addView(playerView.controllerView, index);
            } else {
                playerView.controllerView = null;
            }
        }
    }

    /**
     * Init ImaAdsLoader when IMA ads are configured and enabled
     */
    private void initAdsIfNeeded() {
        // All three must hold: the remote episode count is 0, an IMA ad tag is configured, and the
        // user's IMA ads setting is not 0. Otherwise adsLoader is left as it is.
        if ((EpisodeCountHelper.getCount(remoteConfigHolder) == 0)
                && (adConfig.getSettings().getImaAdTag() != null)
                && (userSettings.getSettings().getImaAds() != 0)) {
            adTagUri = Uri.parse(adConfig.getSettings().getImaAdTag());
            adsLoader = new ImaAdsLoader(
                    this,
                    Uri.parse(adConfig.getSettings().getImaAdTag())
            );
            // Each ads manager this loader produces then feeds its events into the player
            // controller's flags.
            adsLoader.getAdsLoader()
                    .addAdsLoadedListener(new AdsLoadedHandler(this));
        }
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Configuration changes handled without recreating the activity can bring the system bars
        // back, so they are hidden again, passing 5000 as onCreate does.
        DrawableUtil.hideSystemUi(this, true, 5000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The model is checked first, so a launch without media fails before any network or view
        // setup; dataSourceFactory is ready before any source is built from it.
        extractMediaFromIntent();
        DrawableUtil.hideSystemUi(this, true, 5000);

        configureNetworking();
        applySecureFlag();
        bindPlayerView();
        initAdsIfNeeded();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The running player belongs to the previous intent, so it is released before the new
        // intent replaces it, and the next startPlayback builds a new one.
        if (player != null) {
            releasePlayer();
        }
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // At API 23 and below, the player lives from onResume to onPause. Above 23, it lives from
        // onStart to onStop, since a paused activity can stay visible in multi-window mode.
        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
        // State is saved on each pause, including above API 23, where the player keeps running
        // until onStop.
        savePlayerState();
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Above API 23, playback starts in onStart; the null check covers a player that is missing
        // at resume, for example after onNewIntent released it.
        if (Util.SDK_INT <= 23 || player == null) {
            startPlayback();
        }
        isResumed = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (Util.SDK_INT > 23) {
            startPlayback();
        }
        isResumed = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
        isResumed = false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Regaining focus, for example after a dialog closes, hides the system UI again,
            // passing 0 instead of 5000.
            DrawableUtil.hideSystemUi(this, true, 0);
        }
    }

    /**
     * When hls is 1, the content is always an HLS source. Otherwise the type is inferred from the
     * URI, for example .mpd to DASH, .m3u8 to HLS, .ism to SmoothStreaming and anything else to
     * progressive. Each base source is wrapped in AdsMediaSource when adsLoader is set. A subtitle
     * URI adds a side-loaded text track merged after the wrapping, so ads apply to the content
     * alone.
     */
    @SuppressLint("WrongConstant")
    public MediaSource buildMediaSource(MediaModel model) {
        MediaSource mediaSource;
        if (model.hls == 1) {
            mediaSource = new HlsMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(model.getUri());
            if (adsLoader != null) {
                // The ad tag URI serves as both the ad request DataSpec and the ads ID, and the
                // player view provides the views used for ad UI.
                mediaSource = new AdsMediaSource(
                        mediaSource,
                        new DataSpec(adTagUri), adTagUri, new DefaultMediaSourceFactory(dataSourceFactory),
                        adsLoader,
                        binding.playerView
                );
            }
            if (model.getSubtitleUri() != null) {
                // The text format has no id, a MIME type derived from the subtitle URI, the
                // default selection flag and language "en"; C.TIME_UNSET leaves the duration
                // unknown.
                SingleSampleMediaSource subtitleSource = new SingleSampleMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(
                                model.getSubtitleUri(),
                                Format.createTextSampleFormat(
                                        null,
                                        DrawableUtil.getSubtitleMime(model.getSubtitleUri()),
                                        1,
                                        "en",
                                        Format.NO_VALUE,
                                        0L,
                                        null
                                ),
                                C.TIME_UNSET
                        );
                // Merging plays the content and the subtitle track side by side as one source.
                mediaSource = new MergingMediaSource(mediaSource, subtitleSource);
            }
        } else {
            int type;
            if (!TextUtils.isEmpty(null)) {
                type = Util.inferContentType(".null");
            } else {
                type = Util.inferContentType(model.getUri());
            }
            switch (type) {
                case C.TYPE_HLS:
                    mediaSource = new HlsMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(model.getUri());
                    if (adsLoader != null) {
                        mediaSource = new AdsMediaSource(
                                mediaSource,
                                new DataSpec(adTagUri), adTagUri, new DefaultMediaSourceFactory(dataSourceFactory),
                                adsLoader,
                                binding.playerView
                        );
                    }
                    break;
                case C.TYPE_OTHER:
                    mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(model.getUri());
                    if (adsLoader != null) {
                        mediaSource = new AdsMediaSource(
                                mediaSource,
                                new DataSpec(adTagUri), adTagUri, new DefaultMediaSourceFactory(dataSourceFactory),
                                adsLoader,
                                binding.playerView
                        );
                    }
                    break;
                case C.TYPE_SS:
                    mediaSource = new SsMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(model.getUri());
                    if (adsLoader != null) {
                        mediaSource = new AdsMediaSource(
                                mediaSource,
                                new DataSpec(adTagUri), adTagUri, new DefaultMediaSourceFactory(dataSourceFactory),
                                adsLoader,
                                binding.playerView
                        );
                    }
                    break;
                case C.TYPE_DASH:
                    mediaSource = new DashMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(model.getUri());
                    if (adsLoader != null) {
                        mediaSource = new AdsMediaSource(
                                mediaSource,
                                new DataSpec(adTagUri), adTagUri, new DefaultMediaSourceFactory(dataSourceFactory),
                                adsLoader,
                                binding.playerView
                        );
                    }
                    break;
                default:
                    // An inferred type other than the four handled fails here instead of returning
                    // no source.
                    throw new IllegalStateException("Unexpected value: " + type);
            }
            if (model.getSubtitleUri() != null) {
                SingleSampleMediaSource subtitleSource = new SingleSampleMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(
                                model.getSubtitleUri(),
                                Format.createTextSampleFormat(
                                        null,
                                        DrawableUtil.getSubtitleMime(model.getSubtitleUri()),
                                        1,
                                        "en",
                                        Format.NO_VALUE,
                                        0L,
                                        null
                                ),
                                C.TIME_UNSET
                        );
                mediaSource = new MergingMediaSource(mediaSource, subtitleSource);
            }
        }
        return mediaSource;
    }

    /**
     * Supplies the view that replaces the controller placeholder in bindPlayerView; returning null
     * leaves the inflated layout unchanged.
     */
    public abstract View getCustomControllerView();

    /**
     * Returns the player view's controller, or null when it has none; callers that cast it to
     * PlayerState must expect both.
     */
    public PlayerViewModel2 getPlayerController() {
        if (binding.playerView.getPlayerController() != null) {
            return binding.playerView.getPlayerController();
        } else {
            return null;
        }
    }

    public void initializePlayer() {
        // Does nothing while a player exists, so repeated startPlayback calls reuse it.
        if (player == null) {
            trackSelector = new DefaultTrackSelector(this);
            // The enable_extentions preference chooses the renderers factory variant and is read
            // each time a player is built.
            RenderersFactory renderersFactory = prefs.getBoolean("enable_extentions", false)
                    ? RenderersFactoryProvider.create(this, true)
                    : RenderersFactoryProvider.create(this, false);
            player = new SimpleExoPlayer.Builder(this, renderersFactory).setTrackSelector(trackSelector).build();
            PlayerEventLogger eventLogger = new PlayerEventLogger(trackSelector);
            player.addAnalyticsListener(eventLogger);
            player.addMetadataOutput(eventLogger);
            // A loader released together with an earlier player is created again here when the ad
            // conditions still hold.
            if (this.adsLoader == null) {
                // A loader released together with an earlier player is created again here.
                initAdsIfNeeded();
            }
            ImaAdsLoader adsLoader = this.adsLoader;
            if (adsLoader != null) {
                // The ads loader must know the player before the ad-wrapped source is prepared on
                // it.
                adsLoader.setPlayer(player);
            }
            binding.playerView.bindPlayer(player, this);
            binding.playerView.setMediaModel(media);
        }
    }

    /**
     * Called from onPause and from releasePlayer while a player exists, so at API 23 and below one
     * pause calls it twice.
     */
    public abstract void savePlayerState();

    public void releasePlayer() {
        // State is saved while the player still exists, before release discards its position.
        if (player != null) {
            savePlayerState();
            player.release();
            player = null;
            trackSelector = null;
        }
        // isPrepared drops even when no player existed, and clearing adsLoader lets
        // initializePlayer create a new one.
        isPrepared = false;
        ImaAdsLoader adsLoader = this.adsLoader;
        if (adsLoader != null) {
            adsLoader.stop();
            this.adsLoader.release();
            this.adsLoader.setPlayer(null);
            this.adsLoader = null;
        }
    }

    public void startPlayback() {
        // When wifi_check is on and the device uses mobile data, the network warning is made
        // visible (0 is View.VISIBLE) and Retry is wired; with isAllowed true, the method then
        // returns without building a player. Otherwise, if the value under prefKey equals
        // prefDefault, finishAffinity is called.
        if (prefs.getBoolean("wifi_check", false) && NetworkUtils.isOnMobileData(this)) {
            binding.networkWarning.setVisibility(0);
            binding.retryButton.setOnClickListener(new RetryClickListener(this));
            if (isAllowed) {
                // No player over mobile data; Retry starts playback again.
                return;
            }
        } else if (prefs.getString(prefKey, prefDefault).equals(prefDefault)) {
            finishAffinity();
        }
        // A false isAllowed finishes the task; a true one builds the player, applies the auto-play
        // choice and marks playback prepared.
        if (!isAllowed) {
            finishAffinity();
        } else {
            initializePlayer();
            boolean autoPlay = shouldAutoPlay();
            // Skipped when the view has no controller.
            if (binding.playerView.getPlayerController() != null) {
                ((PlayerState) binding.playerView.getPlayerController()).setPlayWhenReady(autoPlay);
            }
            isPrepared = true;
            onPlayerReady();
            // Auto-play is applied again after onPlayerReady, so a subclass's setup there cannot
            // leave a different play-when-ready value.
            if (binding.playerView.getPlayerController() != null) {
                ((PlayerState) binding.playerView.getPlayerController()).setPlayWhenReady(autoPlay);
            }
        }
    }

    /**
     * Read on each startPlayback to set play-when-ready.
     */
    public abstract boolean shouldAutoPlay();

    /**
     * Called once isPrepared is true and the player exists, between the two play-when-ready
     * updates.
     */
    public abstract void onPlayerReady();

    /**
     * Each of these ad loader callbacks only forwards to the interface's default method, so no ad
     * event changes this activity's state.
     */
    @Override
    public void onAdClicked() {
        AdsLoader.EventListener.super.onAdClicked();
    }

    @Override
    public void onAdLoadError(AdsMediaSource.AdLoadException adLoadException, DataSpec dataSpec) {
        AdsLoader.EventListener.super.onAdLoadError(adLoadException, dataSpec);
    }

    @Override
    public void onAdPlaybackState(AdPlaybackState adPlaybackState) {
        AdsLoader.EventListener.super.onAdPlaybackState(adPlaybackState);
    }

    @Override
    public void onAdTapped() {
        AdsLoader.EventListener.super.onAdTapped();
    }
}
