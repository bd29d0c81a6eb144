package util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.exoplayer2.util.MimeTypes;
import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.util.Locale;

import app.dispatch.QueueItemFactory;
import app.image.ImageLoader;
import castutils.QueueUtils;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.pritania.ui.player.cast.ExpandedControlsActivity;
import downloads.DownloadUtils;
import com.pritania.ui.player.activities.EmbedActivity;
import android.widget.Toast;
import com.pritania.data.model.episode.LatestEpisodes;
import com.pritania.ui.downloadmanager.core.DownloadEngine;
import managers.AdsManager;
import episodes.Episode;
import episodes.EpisodeItem;
import model.MediaModel;
import videos.EpisodeData;
import java.util.concurrent.atomic.AtomicInteger;


/**
 * The app's small view and formatting helpers: sizes, images, time and count labels, the device
 * id, the system bars, and the ad counters shared by the detail screens.
 */
public final class DrawableUtil {

    /**
     * The system-UI flags of a screen shown full screen: content laid out under the bars, and the
     * status and navigation bars hidden.
     */
    public static final int defaultFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN;

    /**
     * The toolbar colour at the top of a details page, before any scrolling: transparent.
     */
    public static final int defaultTint = Color.TRANSPARENT;

    /**
     * The device's Android API level.
     */
    public static final int version = Build.VERSION.SDK_INT;

    /**
     * Detail views counted per ad network (kept across screens); an interstitial shows once its
     * count reaches the configured one.
     */
    public static int ironSourceInterstitialCount;
    public static int appnextInterstitialCount;
    public static int vungleInterstitialCount;
    public static int maxInterstitialCount;

    private static final AtomicInteger notificationIds = new AtomicInteger();

    private DrawableUtil() {
    }

    /**
     * Density-independent pixels to pixels of this screen, rounded: 8 dp is 16 px at density 2.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * This device's id (the Android id), stored with resume points to tell devices apart.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Loads the image at url into the view.
     */
    public static void loadImage(Context context, ImageView view, String url) {
        Glide.with(context).load(url).into(view);
    }

    /**
     * Puts the app's logo into the view (the about dialog).
     */
    public static void loadLogo(Context context, ImageView view) {
        Glide.with(context).load(R.drawable.app_logo).into(view);
    }

    /**
     * A time in milliseconds as "m:ss", or "h:mm:ss" from one hour up; a remaining time is
     * marked with a leading "-". A negative time (an unknown duration) reads as 0.
     */
    public static String formatTime(long ms, boolean remaining) {
        long seconds = Math.max(ms, 0) / 1000;
        long hours = seconds / 3600;
        String time = hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
        return remaining ? "-" + time : time;
    }

    /**
     * A count as shown after "views": as is below 1000, then in thousands ("K") or millions ("M")
     * with one decimal, dropped when it is 0: 950, 1.2K, 15K, 3.4M.
     */
    public static String formatCount(int count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        boolean millions = count >= 999_950;
        String value = String.format(Locale.US, "%.1f", count / (millions ? 1_000_000.0 : 1000.0));
        if (value.endsWith(".0")) {
            value = value.substring(0, value.length() - 2);
        }
        return value + (millions ? "M" : "K");
    }

    /**
     * A new notification id for each call, starting at first, so that separate notifications
     * do not replace one another (nor the one posted under a lower, fixed id).
     */
    public static int generateNotificationId(int first) {
        return first + notificationIds.getAndIncrement();
    }

    /**
     * The subtitle format of a subtitle file, by its extension: WebVTT, SSA/ASS, TTML, else SubRip.
     */
    public static String getSubtitleMime(Uri uri) {
        String path = String.valueOf(uri.getLastPathSegment()).toLowerCase(Locale.US);
        if (path.endsWith(".vtt")) {
            return MimeTypes.TEXT_VTT;
        }
        if (path.endsWith(".ass") || path.endsWith(".ssa")) {
            return MimeTypes.TEXT_SSA;
        }
        if (path.endsWith(".ttml") || path.endsWith(".dfxp") || path.endsWith(".xml")) {
            return MimeTypes.APPLICATION_TTML;
        }
        return MimeTypes.APPLICATION_SUBRIP;
    }

    /**
     * Shows the activity full screen: hides the status and navigation bars after delayMs (at
     * once for 0); immersive makes them come back only for a moment on a swipe.
     */
    public static void hideSystemUi(Activity activity, boolean immersive, int delayMs) {
        View decor = activity.getWindow().getDecorView();
        int flags = immersive ? defaultFlags | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY : defaultFlags;
        Runnable hide = () -> decor.setSystemUiVisibility(flags);
        if (delayMs > 0) {
            decor.postDelayed(hide, delayMs);
        } else {
            hide.run();
        }
    }

    /**
     * Makes the toolbar the activity's action bar, without a title; the bar's container, when
     * given, is moved below the status bar that the full-screen layout draws over.
     */
    public static void setupToolbar(AppCompatActivity activity, Toolbar toolbar, View container) {
        activity.setSupportActionBar(toolbar);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        if (container != null) {
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBar = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
            container.setPadding(container.getPaddingLeft(), statusBar, container.getPaddingRight(),
                    container.getPaddingBottom());
        }
    }

    /**
     * Whether a screen coming back to the front can load its lists again: the device has a
     * connected network.
     */
    public static boolean shouldReload(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm != null ? cm.getActiveNetworkInfo() : null;
        return network != null && network.isConnected();
    }

    /** The flag the home page's account and purchase-code cases read before their work; unset. */
    public static final int COLOR_FLAG = 0;

    /** The decoder the home page's purchase-code check calls on its hidden strings: nothing is decoded, each comes back as given. */
    public static String decode(String encoded) {
        return encoded;
    }

    /** The outside players that the source and quality dialogs offer: VLC, MX Player, Web Video Caster. */
    public static final String VLC = "org.videolan.vlc";
    public static final String MX_PLAYER = "com.mxtech.videoplayer.ad";
    public static final String WEB_VIDEO_CASTER = "com.instantbits.cast.webvideo";

    /**
     * Hands the link to an outside player by intent, with its title and the settings' user agent;
     * when the player is not installed, its store page opens instead.
     */
    public static void startOutsidePlayer(Context context, String url, String title, AdsManager settings, String player) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        intent.setPackage(player);
        intent.putExtra("title", title);
        Bundle headers = new Bundle();
        headers.putString("User-Agent", settings != null ? settings.getSettings().getUserAgent() : null);
        intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
        intent.putExtra("headers", headers);
        intent.putExtra("secure_uri", true);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + player)));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

    private static String titleOf(Media media) {
        return media.getTitle() != null ? media.getTitle() : media.getName();
    }

    public static void openMedia(Context context, String url, Media media, AdsManager settings) {
        startOutsidePlayer(context, url, titleOf(media), settings, VLC);
    }

    public static void openMediaAlternate(Context context, String url, Media media, AdsManager settings) {
        startOutsidePlayer(context, url, titleOf(media), settings, MX_PLAYER);
    }

    public static void openMediaInPlayer(Context context, String url, Media media, AdsManager settings) {
        startOutsidePlayer(context, url, titleOf(media), settings, MX_PLAYER);
    }

    public static void openMediaInAltPlayer(Context context, String url, Media media, AdsManager settings) {
        startOutsidePlayer(context, url, titleOf(media), settings, WEB_VIDEO_CASTER);
    }

    public static void openEpisode(Context context, String url, EpisodeItem episode, AdsManager settings) {
        startOutsidePlayer(context, url, episode.getName(), settings, VLC);
    }

    public static void openEpisodeAlternate(Context context, String url, EpisodeItem episode, AdsManager settings) {
        startOutsidePlayer(context, url, episode.getName(), settings, MX_PLAYER);
    }

    public static void openEpisodeExternally(Context context, String url, EpisodeItem episode, AdsManager settings) {
        startOutsidePlayer(context, url, episode.getName(), settings, WEB_VIDEO_CASTER);
    }

    public static void launchExternalPlayer(Context context, String url, Episode episode, ImageLoader imageLoader) {
        startOutsidePlayer(context, url, episode.getName(), null, VLC);
    }

    public static void launchAlternatePlayer(Context context, String url, Episode episode, ImageLoader imageLoader) {
        startOutsidePlayer(context, url, episode.getName(), null, MX_PLAYER);
    }

    public static void launchWebPlayer(Context context, String url, Episode episode, ImageLoader imageLoader) {
        startOutsidePlayer(context, url, episode.getName(), null, WEB_VIDEO_CASTER);
    }

    /**
     * A link chosen in a title's download-options dialog: downloaded into the app's download folder
     * (download true) or handed to an outside app; the dialog then closes.
     */
    public static void openLink(Context context, String url, boolean download, Media media, Dialog downloadOptions) {
        if (download) {
            DownloadUtils.downloadWithDefault(context, url, null, media);
        } else {
            DownloadUtils.downloadWithExternal(context, url, null, media);
        }
        if (downloadOptions != null) {
            downloadOptions.dismiss();
        }
    }

    /**
     * Plays a title's video on the cast device at once (its title, the given subtitle and poster
     * on the receiver) and opens the cast controls; with no device connected it shows an error.
     */
    public static void launchCast(Activity activity, Media media, String subtitle, String url, View anchor) {
        CastSession session = CastContext.getSharedInstance(activity).getSessionManager().getCurrentCastSession();
        if (session == null || !session.isConnected()) {
            MessageHelper.showError(activity);
            return;
        }
        MediaInfo info = QueueUtils.buildMediaInfo(url, media.getTitle(), subtitle, media.getPosterPath());
        session.getRemoteMediaClient().queueLoad(new MediaQueueItem[]{
                QueueItemFactory.create(info, true, 20)}, 0, 0, null);
        activity.startActivity(new Intent(activity, ExpandedControlsActivity.class));
    }

    /**
     * Plays a title's link in the app's player screen, under the link's server, with the referer
     * it needs (AppSettings.header, which the player sends).
     */
    public static void openPlayer(Activity activity, Media media, String url, String server, String referer, EpisodeData link) {
        if (referer != null && !referer.isEmpty()) {
            AppSettings.header = referer;
        } else {
            AppSettings.header = null;
        }
        String genre = media.getGenres() != null && !media.getGenres().isEmpty() ? media.getGenres().get(0).getName() : null;
        MediaModel model = MediaModel.create(media.getId(), media.getTmdbId(), server, "0", media.getTitle(), url,
                media.getPosterPath(), null, null, null, null, null, null, null, 0, null, media.getPremium(),
                link.getHls(), null, media.getBackdropPath(), media.getExternalId(), 0, 0, genre, null, media.getVoteAverage());
        activity.startActivity(DownloadUtils.playerIntent(activity, model));
    }

    /**
     * The details screens' interstitial of the settings' network: AdMob's unit or Facebook's
     * placement, shown as soon as it has loaded; the other networks are set up by the screen.
     */
    public static void initInterstitialAds(Activity activity, String network, String admobUnitId, String facebookId) {
        if (activity.getString(R.string.admob).equals(network) && admobUnitId != null) {
            InterstitialAd.load(activity, admobUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    ad.show(activity);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                }
            });
        } else if (activity.getString(R.string.facebook).equals(network) && facebookId != null) {
            com.facebook.ads.InterstitialAd ad = new com.facebook.ads.InterstitialAd(activity, facebookId);
            ad.loadAd(ad.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                @Override
                public void onAdLoaded(Ad loaded) {
                    ad.show();
                }

                @Override
                public void onError(Ad failed, AdError error) {
                }

                @Override
                public void onAdClicked(Ad clicked) {
                }

                @Override
                public void onLoggingImpression(Ad shown) {
                }

                @Override
                public void onInterstitialDisplayed(Ad shown) {
                }

                @Override
                public void onInterstitialDismissed(Ad dismissed) {
                }
            }).build());
        }
    }

    /**
     * The details screens' Unity interstitial: shown when the settings turn it on and Unity has an
     * ad ready.
     */
    public static void showUnityInterstitial(Activity activity, int enabled, String placementId, boolean ready,
            AdsManager settings) {
        if (enabled == 1 && ready) {
            UnityAds.show(activity, placementId, new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowFailure(String placement, UnityAds.UnityAdsShowError error, String message) {
                }

                @Override
                public void onUnityAdsShowStart(String placement) {
                }

                @Override
                public void onUnityAdsShowClick(String placement) {
                }

                @Override
                public void onUnityAdsShowComplete(String placement, UnityAds.UnityAdsShowCompletionState state) {
                }
            });
        }
    }

    /** The id that resume points are kept under for this device (its Android id). */
    public static String getOwnerId(Context context) {
        return getDeviceId(context);
    }

    /** An episode link of a title's source (search rows' episode dialog) in VLC, under the source's server name. */
    public static void openMovieInPlayer(Context context, String url, episodes.MediaSource source, AdsManager settings) {
        startOutsidePlayer(context, url, source.getServer(), settings, VLC);
    }

    /** The same in the alternative outside player, MX Player. */
    public static void openMovieInAltPlayer(Context context, String url, episodes.MediaSource source, AdsManager settings) {
        startOutsidePlayer(context, url, source.getServer(), settings, MX_PLAYER);
    }

    // t1: the anime screen's download button (app.ads.click.MediaActionClickListener) and an anime
    // episode's play, download and share buttons (DialogHideClickListener, DialogActionClickListener)

    /**
     * Downloads an anime's own link as the settings' download mode says: mode 1 into the app's
     * download folder (named after the link's file), any other mode hands it to an outside app. An
     * embedded link ("1") is a web page, not a file, and is not downloaded. The download engine
     * sends no headers, so the link's referer is not passed on.
     */
    public static void startDownload(Context context, String link, String server, String embed, AdsManager settings, String referer) {
        if ("1".equals(embed)) {
            return;
        }
        if (settings.getSettings().getDownloadMode() == 1) {
            String file = Uri.parse(link).getLastPathSegment();
            DownloadEngine.getInstance(context).addDownload(link, file, file, null);
            android.widget.Toast.makeText(context, R.string.download_started, android.widget.Toast.LENGTH_SHORT).show();
        } else {
            DownloadUtils.downloadWithExternal(context, link, null, null);
        }
    }

    /** The episode's source with the given id; the first one when none has it. */
    private static episodes.MediaSource sourceOf(EpisodeItem episode, int sourceId) {
        for (episodes.MediaSource source : episode.getVideos()) {
            if (source.getSourceId() == sourceId) {
                return source;
            }
        }
        return episode.getVideos().get(0);
    }

    /**
     * Plays the anime episode's source of that id: an embedded one in the web player, any other in
     * the player screen under the anime's title and artwork.
     */
    public static void playEpisode(Context context, int sourceId, EpisodeItem episode, Media anime) {
        episodes.MediaSource source = sourceOf(episode, sourceId);
        if (source.getEmbed() == 1) {
            context.startActivity(new Intent(context, EmbedActivity.class).putExtra("link", source.getLink()));
            return;
        }
        MediaModel model = MediaModel.create(anime.getId(), anime.getTmdbId(), source.getServer(), "anime",
                anime.getTitle(), source.getLink(), anime.getPosterPath(), null, null, null, episode.getId(), null,
                episode.getName(), null, 0, episode.getId(), anime.getPremium(), source.getHls(), null,
                anime.getBackdropPath(), null, 0, 0, null, null, anime.getVoteAverage());
        context.startActivity(DownloadUtils.playerIntent(context, model));
    }

    /**
     * Downloads the anime episode's source of that id into the app's download folder; an embedded
     * one is a web page, not a file, and is not downloaded.
     */
    public static void downloadEpisode(Context context, int sourceId, EpisodeItem episode, Media anime) {
        episodes.MediaSource source = sourceOf(episode, sourceId);
        if (source.getEmbed() != 1) {
            DownloadUtils.downloadWithDefault(context, source.getLink(), episode, anime);
        }
    }

    /** Shares the anime episode's title with the link of its source of that id, as plain text. */
    public static void shareEpisode(Context context, int sourceId, EpisodeItem episode, Media anime) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, titleOf(anime) + " - " + episode.getName() + " "
                + sourceOf(episode, sourceId).getLink());
        context.startActivity(intent);
    }

    // t3: the episode screen's player chooser (app/vallevo/callbacks/EpisodeOptionClickListener)

    /** Downloads an episode's link into the app's download folder, named after its title and episode. */
    public static void downloadEpisode(Context context, String url, LatestEpisodes episode, String mediaType) {
        String title = episode.getName() + " - " + episode.getEpisodeName();
        String path = Uri.parse(url).getLastPathSegment();
        String extension = path != null && path.contains(".") ? path.substring(path.lastIndexOf('.')) : "";
        DownloadEngine.getInstance(context).addDownload(url, title, title.replaceAll("[^A-Za-z0-9 ._-]", "_") + extension,
                episode.getMediaId());
        Toast.makeText(context, R.string.download_started, Toast.LENGTH_SHORT).show();
    }

    /** Plays an episode's link in the outside player, VLC, under its title and episode. */
    public static void playEpisode(Context context, String url, LatestEpisodes episode, String mediaType) {
        startOutsidePlayer(context, url, episode.getName() + " - " + episode.getEpisodeName(), null, VLC);
    }

    /** Streams an episode's link to a TV through Web Video Caster, under its title and episode. */
    public static void streamEpisode(Context context, String url, LatestEpisodes episode, String mediaType) {
        startOutsidePlayer(context, url, episode.getName() + " - " + episode.getEpisodeName(), null, WEB_VIDEO_CASTER);
    }

    // The series screen (app.vallevo.callbacks.ValleVoObserver and SerieActionClickListener)

    /** The details screens' interstitial when the settings turn it on: the given network's unit. */
    public static void showInterstitial(Activity activity, int enabled, String network, String admobUnitId) {
        if (enabled == 1) {
            initInterstitialAds(activity, network, admobUnitId, null);
        }
    }

    /** The settings' full-screen ad, when on: an interstitial of the given network's unit. */
    public static void showFullscreenAd(Activity activity, int enabled, String network, String unitId) {
        if (enabled == 1) {
            initInterstitialAds(activity, network, unitId, null);
        }
    }

    /** An AdMob banner of the given unit in the given container. */
    public static void loadBanner(Activity activity, android.widget.FrameLayout container, String unitId) {
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);
        adView.setAdUnitId(unitId);
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** The Unity interstitial of the settings' game, shown when Unity has an ad ready. */
    public static void showUnityAd(Activity activity, String gameId, String placementId, boolean ready, AdsManager settings) {
        showUnityInterstitial(activity, gameId != null ? 1 : 0, placementId, ready, settings);
    }

    /**
     * The series screen's trailer button: the trailer page of the serie under its name, poster,
     * release date and backdrop.
     */
    public static void startStreaming(Activity activity, String title, String poster, String releaseDate, AdsManager settings, String backdrop) {
        Media media = new Media();
        media.title = title;
        media.name = title;
        media.posterPath = poster;
        media.releaseDate = releaseDate;
        media.backdropPath = backdrop;
        activity.startActivity(new Intent(activity, com.pritania.ui.trailer.TrailerPreviewActivity.class).putExtra("movie", media));
    }
}
