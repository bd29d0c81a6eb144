/*
 * Lists Media rows with posters and, on the first bind, starts each interstitial provider whose
 * name the AdsManager profile matches. Static helpers load or show an AdMob, Unity or Audience
 * Network interstitial; the Audience Network listener leads back to playMediaOrChooseQuality. That
 * method either offers a server list or plays the first video, through an embed activity, through
 * MediaQualityLoader with EpisodeQualityCallback, or straight into the player. Both context and
 * activity are cast to EasyPlexMainPlayer. Shared state lives in public fields: adsLoaded guards
 * setup, while genre and streamInfo carry values to the callbacks.
 */
package app.ads;

import databinding.ItemMediaBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ListAdapter;
import app.ads.click.GoProClickListener;
import app.listeners.OptionClickListener;
import app.listeners.ProfileMatcher;
import app.player.PlayerState;
import extractor.MediaQualityLoader;
import com.appnext.base.Appnext;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.data.model.genres.Genre;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;
import com.pritania.ui.player.activities.EmbedActivity;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.google.android.exoplayer2.ui.p_2;
import managers.AdsManager;
import managers.ConfigHolder;
import config.PlayerSettings;
import player.dialogs.AppodealInitializer;
import model.MediaModel;
import util.AppSettings;
import util.DrawableUtil;
import videos.EpisodeData;
import repository.MediaHelperData;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class MediaListAdapter2 extends ListAdapter<Media, MediaListAdapter2.MediaViewHolder> {

    /**
     * Rows are the same item when their ids are equal and unchanged when the Media objects are
     * equal; old items need a non-null id, since equals is called on it.
     */
    public static final DiffUtil.ItemCallback<Media> DIFF_CALLBACK = new DiffUtil.ItemCallback<Media>() {

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(Media oldUser, @NotNull Media newUser) {
            return oldUser.equals(newUser);
        }

        @Override
        public boolean areItemsTheSame(Media oldUser, Media newUser) {
            return oldUser.getId().equals(newUser.getId());
        }
    };

    public final Context context;
    public final contract.PlayerHost activity;
    public final ConfigHolder settingsProvider;
    /**
     * Supplies every ad id and key, the server-selection mode and the resolver key through
     * getSettings().
     */
    public final AdsManager configProvider;
    public final PlayerSettings adManager;
    public final MediaHelperData repository;
    /**
     * Written by playMediaOrChooseQuality and read by the quality callbacks when they build a
     * model.
     */
    public String genre;
    /**
     * Starts false, turns true after the first bind sets up providers, and turns false again on
     * detach from the RecyclerView.
     */
    public boolean adsLoaded = false;
    public InterstitialAd adMobInterstitial;
    public com.applovin.mediation.ads.MaxInterstitialAd appLovinInterstitial;
    public StartAppAd startAppAd;
    /**
     * Holds the last model handed to loadMedia; this class and the quality callbacks write it just
     * before each load.
     */
    public MediaModel streamInfo;

    public MediaListAdapter2(Context context,
                             contract.PlayerHost activity,
                             ConfigHolder settingsProvider,
                             AdsManager configProvider,
                             PlayerSettings adManager,
                             SharedPreferences prefs,
                             MediaHelperData repository) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.activity = activity;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
        this.adManager = adManager;
        this.repository = repository;
    }

    @Override
    public void onBindViewHolder(@NonNull MediaViewHolder holder, final int position) {
        MediaViewHolder viewHolder = holder;
        Media media = getItem(position);
        // Fails fast on a null item, before the poster load reads it.
        Objects.requireNonNull(media);

        DrawableUtil.loadImage(context, viewHolder.binding.poster, media.getPosterPath());

        // Runs on every bind but only does work while adsLoaded is false.
        loadMediaInterstitial(viewHolder, media);

        // A row click goes through GoProClickListener with the holder and its media.
        viewHolder.binding.rootLayout.setOnClickListener(new GoProClickListener(viewHolder, media));

    }

    // Sets up the configured interstitial providers once until the adapter is detached
    private void loadMediaInterstitial(MediaViewHolder cast, Media media) {
        if (!adsLoaded) {

            // AppLovin, AppNext and ironSource are checked independently, so several can start in
            // one pass.
            if (ProfileMatcher.matchesProfileName(configProvider, "AppLovin")) {
                loadAppLovinAd();
            }
            if (ProfileMatcher.matchesProfileName(configProvider, "AppNext")) {
                initAppNext();
            }
            if (ProfileMatcher.matchesProfileName(configProvider, "Ironsource")) {
                loadIironSource();
            }
            // StartApp and Appodeal exclude each other: Appodeal is only considered when StartApp
            // does not match or has no id.
            if (ProfileMatcher.matchesProfileName(configProvider, "StartApp")
                    && configProvider.getSettings().getStartappId() != null) {
                loadStartApp();
            } else if (ProfileMatcher.matchesProfileName(configProvider, "Appodeal")
                    && configProvider.getSettings().getAppodealKey() != null) {
                loadAppodeal();
            }
            // Set even when no profile matched, so later binds skip all the checks.
            adsLoaded = true;
        }
    }

    private void loadAppodeal() {
        // Passes 3, the same value that onDetachedFromRecyclerView hands to Appodeal.destroy.
        AppodealInitializer.initAppodeal(configProvider, ((EasyPlexMainPlayer) context), 3);
    }

    private void loadStartApp() {
        // With no StartApp id, startAppAd stays null.
        if (configProvider.getSettings().getStartappId() != null) {
            startAppAd = new StartAppAd(context);
        }
    }

    private void loadIironSource() {
        // ironSource is initialized for interstitials only, and only when an app key is set.
        if (configProvider.getSettings().getIronsourceAppKey() != null) {
            IronSource.init(((EasyPlexMainPlayer) context), configProvider.getSettings().getIronsourceAppKey(),
                    IronSource.AD_UNIT.INTERSTITIAL);
        }
    }

    private void initAppNext() {
        Appnext.init(context);
    }

    private void loadAppLovinAd() {
        // The MAX interstitial starts loading at once; its unit id comes from the settings.
        appLovinInterstitial = new com.applovin.mediation.ads.MaxInterstitialAd(
                configProvider.getSettings().getApplovinInterstitialUnitId(), ((EasyPlexMainPlayer) context));
        appLovinInterstitial.loadAd();

    }

    /**
     * Marks the ad as showing before the asynchronous load; InterstitialLoadCallback2 receives the
     * adapter and the media.
     */
    public static void loadAdMobAndPlay(MediaListAdapter2 cast, Media media) {
        ((EasyPlexMainPlayer) cast.activity).setAdShowing(true);
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(cast.context, cast.configProvider.getSettings().getAdmobInterstitialUnitId(), adRequest,
                new InterstitialLoadCallback2(cast, media));
    }


    /**
     * Pauses the player before showing. The ad shows only when Unity reports ready, but the
     * media plays at once when it is not, with no listener added.
     */
    public static void showUnityAdThenPlay(MediaListAdapter2 cast, Media media) {
        ((EasyPlexMainPlayer) cast.activity).setAdShowing(true);
        ((PlayerState) ((EasyPlexMainPlayer) cast.context).getPlayerController()).setPlayWhenReady(false);
        if (UnityAdsImplementation.isReady()) {
            UnityAds.show(((EasyPlexMainPlayer) cast.context), "inter", new UnityShowListener(cast));
        } else {
            playMediaOrChooseQuality(cast, media);
            return;
        }

        // UnityShowListener, passed to show, holds only the adapter; the listener added here also
        // holds the media.
        UnityAds.addListener(new UnityAdListener(cast, media));
    }

    /**
     * Builds an Audience Network interstitial whose listener shows it on load and moves on to
     * playMediaOrChooseQuality on dismissal or error.
     */
    public static void loadFacebookAndPlay(MediaListAdapter2 cast, Media media) {
        com.facebook.ads.InterstitialAd fanAd = new com.facebook.ads.InterstitialAd(cast.context,
                cast.configProvider.getSettings().getFacebookInterstitialId());
        FacebookInterstitialListener3 listener = new FacebookInterstitialListener3(cast, fanAd, media);
        com.facebook.ads.InterstitialAd.InterstitialLoadAdConfig loadConfig = fanAd.buildLoadAdConfig()
                .withAdListener(listener)
                .build();

        fanAd.loadAd(loadConfig);
    }

    /**
     * Stops and releases the current player before anything new starts. In server-selection mode 1
     * an empty video list still reaches the dialog, which then has no items.
     */
    public static void playMediaOrChooseQuality(MediaListAdapter2 cast, Media media) {
        // get(0) below needs at least one video: an empty list keeps the current playback.
        if (cast.configProvider.getSettings().getServerSelection() != 1 && media.getVideos().isEmpty()) {
            util.MessageHelper.showStreamUnavailable(cast.context);
            return;
        }
        ((EasyPlexMainPlayer) cast.activity).setAdShowing(true);
        ((EasyPlexMainPlayer) cast.context).stopPlayback();
        ((EasyPlexMainPlayer) cast.context).releasePlayer();
        // Mode 1 lets the user pick a server; any other value plays the first video.
        boolean qualitySelection = cast.configProvider.getSettings().getServerSelection() == 1;
        if (qualitySelection) {
            String[] qualities = new String[media.getVideos().size()];

            for (int i = 0; i < media.getVideos().size(); i++) {
                // Each label joins server and language, so a video with server A and language EN
                // is listed as "A - EN".
                qualities[i] = ((EpisodeData) media.getVideos().get(i)).getServer() + " - "
                        + ((EpisodeData) media.getVideos().get(i)).getLang();
            }

            androidx.appcompat.app.AlertDialog.Builder builder =
                    new androidx.appcompat.app.AlertDialog.Builder(cast.context, R.style.MyAlertDialogTheme);
            builder.setTitle(cast.context.getString(R.string.select_qualities));
            builder.setCancelable(true);
            builder.setItems(qualities, new OptionClickListener(cast, media));
            builder.show();

        } else {

            // get(0) needs at least one video, which the check at the top makes sure of.
            if (((EpisodeData) media.getVideos().get(0)).getHeader() != null
                    && !((EpisodeData) media.getVideos().get(0)).getHeader().isEmpty()) {
                // Header and user agent go into static AppSettings fields. A null or empty value
                // resets it for this playback.
                util.AppSettings.header = ((EpisodeData) media.getVideos().get(0)).getHeader();
            } else {
                util.AppSettings.header = null;
            }
            if (((EpisodeData) media.getVideos().get(0)).getUserAgent() != null
                    && !((EpisodeData) media.getVideos().get(0)).getUserAgent().isEmpty()) {
                util.AppSettings.userAgent = ((EpisodeData) media.getVideos().get(0)).getUserAgent();
            } else {
                // The user agent falls back to the default agent, while the header falls back to
                // null.
                util.AppSettings.userAgent = util.AppSettings.defaultAgent;
            }

            String mediaTitle = media.getTitle();
            // epTitle is the first video's server name and epPosition its hls value; both go into
            // the played model.
            String epTitle = ((EpisodeData) media.getVideos().get(0)).getServer();
            String url = ((EpisodeData) media.getVideos().get(0)).getLink();
            int epPosition = ((EpisodeData) media.getVideos().get(0)).getHls();

            // Loops over all genres, so cast.genre ends on the last one; with no genres it keeps
            // the value from an earlier call.
            for (Genre genre2 : media.getGenres()) {
                cast.genre = genre2.getName();
            }

            // Embed videos open EmbedActivity with the link and the whole media instead of going
            // to the player.
            if (((EpisodeData) media.getVideos().get(0)).getEmbed() == 1) {
                Intent intent = new Intent(cast.context, EmbedActivity.class);
                intent.putExtra("link", url);
                intent.putExtra("movie", media);
                cast.context.startActivity(intent);
            } else {
                // Supported hosts go through MediaQualityLoader, whose key and app key are static
                // fields shared by every loader.
                if (((EpisodeData) media.getVideos().get(0)).getSupportedHosts() == 1) {
                    MediaQualityLoader loader = new MediaQualityLoader(cast.context);

                    // The resolver key is set only when it is present and p_2.a returns false;
                    // otherwise extractorKey keeps its previous value.
                    if (cast.configProvider.getSettings().getResolverKey() != null
                            && !p_2.a(cast.configProvider)) {
                        MediaQualityLoader.extractorKey = cast.configProvider.getSettings().getResolverKey();
                    }

                    MediaQualityLoader.appKey = util.AppSettings.appKey;
                    // The callback is assigned before load starts. It gets epTitle as the title,
                    // the media title in its url slot and epPosition as the quality.
                    loader.callback = new EpisodeQualityCallback(cast, media, epTitle, "0", mediaTitle, epPosition);
                    loader.load(url);

                } else {
                    // Direct links fill the same slots EpisodeQualityCallback fills for a single
                    // quality, but with the raw link instead of a resolved one.
                    cast.streamInfo = MediaModel.create(
                            media.getId(),
                            null,
                            epTitle,
                            "0",
                            media.getOriginalName(),
                            url,
                            mediaTitle,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            media.getPremium(),
                            epPosition,
                            null,
                            media.getBackdropPath(),
                            media.getExternalId(),
                            0,
                            0,
                            cast.genre,
                            null,
                            media.getRating()
                    );

                    ((EasyPlexMainPlayer) cast.context).loadMedia(cast.streamInfo);
                }
            }
        }
    }

    public void onViewDetachedFromWindow(@NonNull MediaViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * The ad state is cleared when the adapter leaves its RecyclerView, so the next bind starts the
     * providers again.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        adsLoaded = false;
        adMobInterstitial = null;
        // Only adMobInterstitial and Appodeal are cleared here; the AppLovin, StartApp and
        // ironSource objects stay as they are.
        Appodeal.destroy(3);

    }

    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated without attaching to the parent, as RecyclerView requires.
        ItemMediaBinding binding = ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MediaViewHolder(binding);
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ItemMediaBinding binding;
        // The adapter the row belongs to, under both names its callers read it by.
        public final MediaListAdapter2 outer = MediaListAdapter2.this;

        public MediaViewHolder(ItemMediaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
