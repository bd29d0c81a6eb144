/*
 * Paged list of Media rows that shows each poster and premium badge, prepares the configured ad
 * networks on the first bind, and starts playback for a picked title. Each row's click goes to a
 * ClickDispatcher built from the holder and the item. startPlayer works only on the first season's
 * first episode: it either offers a dialog of that episode's servers or plays its first video,
 * through EmbedActivity, through MediaQualityLoader with an AdapterQualityCallback, or straight
 * into the player. The context and host are both cast to EasyPlexMainPlayer, so both must be that
 * activity.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.click.IntParser;
import app.listeners.OptionClickListener;
import app.listeners.PlayerOptionClickListener;
import app.listeners.ProfileMatcher;
import app.ui.clicks.ClickDispatcher;
import databinding.ItemMediaBinding;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appnext.base.Appnext;
import com.appodeal.ads.Appodeal;
import com.google.android.exoplayer2.ui.k_2;
import com.google.android.exoplayer2.ui.p_2;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.data.model.genres.Genre;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;
import com.pritania.ui.player.activities.EmbedActivity;
import com.startapp.sdk.adsbase.StartAppAd;
import repository.MediaHelperData;
import model.MediaModel;
import androidx.paging.PagedListAdapter;
import player.dialogs.AppodealInitializer;
import extractor.MediaQualityLoader;
import managers.AdsManager;
import managers.ConfigHolder;
import config.PlayerSettings;
import util.AppSettings;
import util.DrawableUtil;

import java.util.ArrayList;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class MediaAdapter extends PagedListAdapter<Media, MediaAdapter.MediaViewHolder> {
    /**
     * Guards the one-time ad setup in onBindViewHolder. Detaching the adapter resets it, so setup
     * runs again on the next bind.
     */
    public boolean adsInitialized = false;

    /**
     * Cast to EasyPlexMainPlayer for ad setup, media loading and player resets.
     */
    public final Context context;
    public final contract.PlayerHost host;
    public final ConfigHolder configHolder;
    /**
     * Source of the ad settings and profile checks, and of the serverSelection value that
     * startPlayer branches on.
     */
    public final AdsManager adsManager;
    public final PlayerSettings settings;
    public final MediaHelperData helperData;
    /**
     * Last model built by startPlayer or its quality callback; overwritten on each direct play.
     */
    public MediaModel mediaModel;
    public InterstitialAd interstitialAd;

    // Declare the ad object.
    public MaxInterstitialAd maxInterstitialAd;
    /**
     * Created on the first bind when the StartApp profile matches and an id is set; otherwise it
     * stays null.
     */
    public StartAppAd startAppAd;
    /**
     * Recreated on every start that resolves hosts, so each load gets a fresh callback.
     */
    public MediaQualityLoader qualityLoader;
    /**
     * Holds the last genre name of the most recently started title; it keeps its old value when a
     * title has no genres.
     */
    public String genreName;
    public MediaAdapter(
            Context context, contract.PlayerHost host, ConfigHolder configHolder,
             AdsManager adsManager, PlayerSettings settings, SharedPreferences prefs,
            MediaHelperData helperData
    ) {
        // Passing DIFF_CALLBACK lets submitted paged lists be diffed by id and content.
        super(DIFF_CALLBACK);
        this.context = context;
        this.host = host;
        this.configHolder = configHolder;
        this.adsManager = adsManager;
        this.settings = settings;
        this.helperData = helperData;
    }

    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToParent is false because RecyclerView adds the row view itself.
        ItemMediaBinding itemBinding = ItemMediaBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new MediaViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull MediaViewHolder holder, int position) {
        Media media = getItem(position);
        // Paged lists can yield null placeholders; this throws NullPointerException for one
        // instead of binding an empty row.
        Objects.requireNonNull(media);
        DrawableUtil.loadImage(context, holder.binding.poster, media.getPosterPath());
        // Ad setup runs inside the first bind after attachment, so it needs no separate call from
        // the host.
        if (!adsInitialized) {
            // LOAD Ads

            if (ProfileMatcher.matchesProfileName(adsManager, "AppLovin")) {
                //APPLOVIN
                maxInterstitialAd = new MaxInterstitialAd(adsManager.getSettings().getApplovinInterstitialUnitId(), (EasyPlexMainPlayer) context);
                // Load the first ad.
                maxInterstitialAd.loadAd();
            }
            // AppLovin, AppNext and Ironsource are checked independently, so several can be set up
            // in one pass.
            if (ProfileMatcher.matchesProfileName(adsManager, "AppNext")) {
                //AppNext
                Appnext.init(context);
            }

            if (ProfileMatcher.matchesProfileName(adsManager, "Ironsource")) {
                // Ironsource is initialised for the interstitial unit only, and only when an app
                // key is present.
                if (adsManager.getSettings().getIronsourceAppKey() != null)
                    IronSource.init((EasyPlexMainPlayer) context, adsManager.getSettings().getIronsourceAppKey(),
                            IronSource.AD_UNIT.INTERSTITIAL);
            }

            // StartApp and Appodeal exclude each other: Appodeal is considered only when the
            // StartApp profile does not match or has no id.
            if (ProfileMatcher.matchesProfileName(adsManager, "StartApp")
                    && adsManager.getSettings().getStartappId() != null) {
                //STARTAPP
                if (adsManager.getSettings().getStartappId() != null) {
                    startAppAd = new StartAppAd(context);
                }
            } else if (ProfileMatcher.matchesProfileName(adsManager, "Appodeal")) {
                //APPODEAL
                if (adsManager.getSettings().getAppodealKey() != null)
                    AppodealInitializer.initAppodeal(adsManager,
                            (EasyPlexMainPlayer) context, Appodeal.INTERSTITIAL);

            }
            // Set even when no profile matched, so setup is not retried on later binds.
            adsInitialized = true;
        }
        // Only the value 1 counts as premium; any other value, such as 0 or 2, hides the badge.
        if (media.getPremium() == 1) {
            holder.binding.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            holder.binding.premiumBadge.setVisibility(View.GONE);
        }
        // A new dispatcher per bind keeps the listener tied to the item now shown in this recycled
        // row.
        holder.binding.rootLayout.setOnClickListener(new ClickDispatcher(holder,media));
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public final ItemMediaBinding binding;
        // The adapter the row belongs to, under both names its callers read it by.
        public final MediaAdapter outer = MediaAdapter.this;
        public MediaViewHolder(ItemMediaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        adsInitialized = false;
        // The AdMob reference is dropped and the Appodeal interstitial destroyed, whichever
        // profile was set up.
        interstitialAd = null;
        Appodeal.destroy(Appodeal.INTERSTITIAL);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull MediaViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * areContentsTheSame compares whole items with equals; areItemsTheSame compares only their ids.
     */
    public static final DiffUtil.ItemCallback<Media> DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        // Suppresses the lint warning about equals on items; the check relies on Media's equals,
        // so without an override two equal copies would count as changed.
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(Object oldItem, @NotNull Object newItem) {
            return ((Media) oldItem).equals(newItem);
        }
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            // Identity is the id alone, so an item whose fields changed keeps its row and is
            // rebound rather than replaced.
            return ((Media) oldItem).getId().equals(((Media) newItem).getId());
        }
    };

    /**
     * Hides the episode list, then either lets the user pick one of the first episode's
     * videos or plays its first video (embedded, resolved through the quality loader, or directly).
     *
     * @param movie the selected media
     */
    public final void startPlayer(Media movie) {
        ((EasyPlexMainPlayer) host).binding.episodesLayout.setVisibility(View.GONE);
        ((EasyPlexMainPlayer) context).releasePlayer();
        ((EasyPlexMainPlayer) context).resetPlayer();
        // Setting 1 asks the user which server to use; any other value plays the first video at
        // once.
        if (adsManager.getSettings().getServerSelection() == 1) {
            // Every path below reads index 0 of seasons, episodes and videos, so each list needs
            // at least one entry or an IndexOutOfBoundsException is thrown.
            String[] folderArray = new String[movie.getSeasons().get(0).getEpisodes().get(0).getVideos().size()];

            for (int i = 0; i < movie.getSeasons().get(0).getEpisodes().get(0).getVideos().size(); i++) {
                // Each entry reads server then language, e.g. server "Alpha" and language "EN"
                // give "Alpha - EN"; dialog index i matches video i.
                folderArray[i] = movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i).getServer() +
                        " - " + movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i).getLang()
                ;
            }
            AlertDialog.Builder alert =
                    new AlertDialog.Builder(
                            context, R.style.MyAlertDialogTheme);
            // OptionClickListener receives the adapter and the whole movie to act on the chosen
            // index.
            alert.setTitle(context.getString(R.string.select_qualities)).setCancelable(true).setItems(
                    folderArray,
                    new OptionClickListener(this, movie));
            alert.show();


        } else {

            // Header and user agent go into the global AppSettings; an empty one resets it.
            if (movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getHeader() != null && !movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getHeader().isEmpty())
                AppSettings.header = movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getHeader();
            else AppSettings.header = null;

            // A null or empty user agent falls back to AppSettings.defaultAgent rather than null.
            if (movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getUserAgent() != null && !movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getUserAgent().isEmpty())
                AppSettings.userAgent = movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getUserAgent();
            else AppSettings.userAgent = AppSettings.defaultAgent;

            // The values below fill the same MediaModel.create slots on both play paths and in the
            // quality dialog; showTitle and seasonLabel both hold the season number, and mediaType
            // and episodeKey both hold the episode's TMDB id.
            String serverName = String.valueOf(movie.getSeasons().get(0).getId());
            Integer provider=IntParser.parseId(movie.getSeasons().get(0).getEpisodes().get(0));
            String actual_media_type =movie.getSeasons().get(0).getEpisodes().get(0).getName();
            String episodeKey = String.valueOf(movie.getSeasons().get(0).getEpisodes().get(0).getTmdbId());
            String showTitle = String.valueOf(movie.getSeasons().get(0).getSeasonNumber());
            String seasonLabel = String.valueOf(movie.getSeasons().get(0).getSeasonNumber());
            String mediaType = String.valueOf(movie.getSeasons().get(0).getEpisodes().get(0).getTmdbId());
            String name = movie.getSeasons().get(0).getEpisodes().get(0).getPoster();
            // The vote average is a string; "7.5" becomes 7.5f, while null throws
            // NullPointerException and non-numeric text NumberFormatException.
            float rate=Float.parseFloat(movie.getSeasons().get(0).getEpisodes().get(0).getVoteAverage());
            String secondaryLabel = movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getServer();
            // The prefix is "S0" plus the raw season number, so season 2, episode 5 named "Pilot"
            // gives "S02E5 : Pilot", and season 12 gives "S012E...".
            String startTimeKey = "S0" + showTitle + "E" + movie.getSeasons().get(0).getEpisodes().get(0).getEpisodeNumber() + " : " + movie.getSeasons().get(0).getEpisodes().get(0).getName();
            String playerUri = movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getLink();
            String posterUri =movie.getPosterPath();
            Integer trackIndex=movie.getSeasons().get(0).getEpisodes().get(0).getStartMarker();
            Integer skip = movie.getSeasons().get(0).getEpisodes().get(0).getEndMarker();
            // seekTarget holds the first video's HLS value and is passed on under that name.
            int seekTarget = movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getHls();


            // The loop keeps only the last genre's name.
            for (Genre obj : movie.getGenres()) {
                genreName = obj.getName();
            }

            // Embedded videos bypass the player and open EmbedActivity with the link as its "link"
            // extra; no MediaModel is built.
            if (movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getEmbed() == 1) {
                Intent embS = new Intent(context, EmbedActivity.class);
                embS.putExtra("link", playerUri);
                context.startActivity(embS);
            } else {
                // A supportedHosts value of 1 resolves the link into qualities first; anything
                // else plays the link as given.
                if (movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getSupportedHosts() == 1) {

                    qualityLoader = new MediaQualityLoader(context);
                    // The static apiKey is replaced only when a resolver key is set and p_2.a
                    // returns false; as a static field it is shared by all loaders.
                    if(adsManager.getSettings().getResolverKey()!=null) {
                        if(!p_2.a(adsManager)){
                            MediaQualityLoader.apiKey = k_2.a(adsManager,qualityLoader);
                        }
                    }
                    // The loader gets the default agent, not the per-video agent stored in
                    // AppSettings above.
                    qualityLoader.userAgent = AppSettings.defaultAgent;
                    // The callback is set before load is called, since results arrive through it.
                    qualityLoader.callback = new AdapterQualityCallback() {

                        @Override
                        public void onQualitiesLoaded(ArrayList<streams.EpisodeItem> episodeItems, boolean showDialog) {
                            // In dialog mode the chosen quality and all derived values go to
                            // PlayerOptionClickListener, which also receives this callback.
                            if (showDialog) {
                                if (episodeItems != null) {
                                    CharSequence[] items = new CharSequence[episodeItems.size()];

                                    for (int i = 0; i < episodeItems.size(); i++) {
                                        // Index i in the dialog maps to episodeItems.get(i).
                                        items[i] = episodeItems.get(i).quality;
                                    }
                                    AlertDialog.Builder dialog =
                                            new AlertDialog.Builder(
                                                    context, R.style.MyAlertDialogTheme);
                                    dialog.setTitle(context.getString(R.string.select_qualities)).setCancelable(true).setItems(
                                            items,
                                            new PlayerOptionClickListener(
                                                    this, movie,secondaryLabel,"1",startTimeKey,episodeItems,name,provider,showTitle,mediaType,serverName,actual_media_type,seasonLabel,episodeKey,seekTarget,posterUri,trackIndex,skip,rate));
                                    dialog.show();

                                } else {
                                    // A null result in dialog mode only shows a toast.
                                    Toast.makeText(context, "NULL",
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                            else {

                                // Same arguments as the direct path below except the stream URL,
                                // which is the first resolved quality's; an empty list throws
                                // here.
                                mediaModel = MediaModel.create(
                                        movie.getId(),
                                        null,
                                        secondaryLabel,
                                        "1",
                                        startTimeKey,
                                        episodeItems.get(0).url,
                                        name,
                                        null,
                                        provider,
                                        showTitle,
                                        mediaType,
                                        serverName,
                                        actual_media_type,
                                        seasonLabel,
                                        null,
                                        episodeKey,
                                        movie.getPremium(),
                                        seekTarget,
                                        null,
                                        movie.getTmdbId(),
                                        posterUri,
                                        trackIndex,
                                        skip,
                                        genreName,
                                        movie.getBackdropPath(),
                                        rate);
                                ((EasyPlexMainPlayer) context).loadMedia(mediaModel);
                            }}

                        // Resolution failure shows a toast and leaves the player released and
                        // reset by startPlayer.
                        @Override
                        public void onError() {
                            Toast.makeText(context, "Error",
                                    Toast.LENGTH_SHORT).show();
                        }
                    };
                    qualityLoader.load(playerUri);

                } else {

                    // Unresolved hosts pass the stored link straight into the model, with
                    // genreName from the loop above and the title's premium flag, TMDB id and
                    // backdrop.
                    mediaModel = MediaModel.create(
                            movie.getId(),
                            null,
                            secondaryLabel,
                            "1",
                            startTimeKey,
                            playerUri,
                            name,
                            null,
                            provider,
                            showTitle,
                            mediaType,
                            serverName,
                            actual_media_type,
                            seasonLabel,
                            null,
                            episodeKey,
                            movie.getPremium(),
                            seekTarget,
                            null,
                            movie.getTmdbId(),
                            posterUri,
                            trackIndex,
                            skip,
                            genreName,
                            movie.getBackdropPath(),
                            rate);

                    ((EasyPlexMainPlayer) context).loadMedia(mediaModel);

                }


            }
        }
    }

    /** The resolved qualities of the first episode's video; a quality picked in its dialog plays in the player. */
    public abstract class AdapterQualityCallback implements MediaQualityLoader.QualityCallback {
        /**
         * Enclosing adapter, reachable from any object that holds only the callback.
         */
        public final MediaAdapter mediaAdapter = MediaAdapter.this;
    }
}
