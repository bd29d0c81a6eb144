/*
 * Lists the titles offered next in the player screen and binds each row's tap to
 * GetCodeClickListener. The first bind builds the interstitial for the settings' network once per
 * adapter and keeps it in the fields the tap reads. playMedia turns a title's first source into a
 * MediaModel and passes it to the hosting activity, which must implement contract.PlayerHost; that
 * interface is written in full because this class shares its simple name.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.List;

import databinding.ItemEpisodeResumeBinding;
import episodes.MediaSource;
import managers.AdsManager;
import managers.ConfigHolder;
import model.MediaModel;

/**
 * The titles the player screen offers next. A chosen title plays in the running player once the
 * ad shown before it (if any) is closed.
 */
public class PlayerHost extends RecyclerView.Adapter<PlayerHost.ViewHolder> {
    public final Context context;
    public final AdsManager settingsManager;
    public final ConfigHolder authManager;
    public List<Media> items;
    public InterstitialAd interstitialAd;
    /** The AppLovin interstitial shown before a title; the AdMob one is kept in interstitialAd. */
    public MaxInterstitialAd appLovinInterstitial;
    /** The StartApp interstitial shown before a title. */
    public StartAppAd startAppAd;
    /** Set once the settings' interstitial has been made, at the first row bound. */
    public boolean adsLoaded;

    public PlayerHost(Context context, AdsManager settingsManager, ConfigHolder authManager) {
        this.context = context;
        this.settingsManager = settingsManager;
        this.authManager = authManager;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(this, ItemEpisodeResumeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The bound title is stored on the holder, replacing whatever an earlier position had left
        // in it.
        holder.media = items.get(position);
        // adsLoaded turns true after the first call, so later binds never build a second
        // interstitial.
        if (!adsLoaded) {
            loadInterstitial();
        }
        holder.binding.title.setText(holder.media.getTitle());
        holder.itemView.setOnClickListener(new GetCodeClickListener(holder, holder.media));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Makes the interstitial of the settings' network that a tap shows before its title: AppLovin's
     * loaded up front, StartApp's shown when tapped; the other networks load on the tap.
     */
    private void loadInterstitial() {
        // The AppLovin name comes from a string resource while StartApp is matched against a
        // literal; a network matching neither leaves both ad fields null.
        String network = settingsManager.getSettings().getInterstitialNetwork();
        if (context.getString(R.string.applovin).equals(network)) {
            // The context is cast to Activity here, so this branch needs the adapter to be built
            // with an activity.
            appLovinInterstitial = new MaxInterstitialAd(settingsManager.getSettings().getApplovinInterstitialUnitId(), (Activity) context);
            appLovinInterstitial.loadAd();
        } else if ("StartApp".equals(network)) {
            startAppAd = new StartAppAd(context);
        }
        // Set even when no ad was made, so the network check runs once per adapter.
        adsLoaded = true;
    }

    /**
     * Hands the title's first link to the running player.
     */
    public static void playMedia(PlayerHost host, Media media) {
        // Uses only the first source, whose server and hls flag go into the model; the type
        // argument is the fixed "0" and the episode fields stay null.
        MediaSource video = media.getVideos().get(0);
        MediaModel model = MediaModel.create(media.getId(), media.getTmdbId(), video.getServer(), "0",
                media.getTitle(), video.getLink(), media.getPosterPath(), null, null, null, null, null, null,
                null, null, null, media.getPremium(), video.getHls(), null, media.getBackdropPath(), null, 0, 0,
                null, null, media.getVoteAverage());
        ((contract.PlayerHost) host.context).loadMedia(model);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        // The list the row belongs to.
        public final PlayerHost outer;
        public final ItemEpisodeResumeBinding binding;
        public Media media;

        public ViewHolder(PlayerHost host, ItemEpisodeResumeBinding binding) {
            super(binding.getRoot());
            this.outer = host;
            this.binding = binding;
        }
    }

    /** The codes the player's dialogs read when they close. */
    public static final class State {
        /**
         * Static, so one value is shared by every dialog and adapter in the process.
         */
        public static int sessionConfig;
    }

    /** Readies the running player for a chosen title: the media in play stops first. */
    public final PlaybackHelper playbackHelper = new PlaybackHelper();

    public class PlaybackHelper {
        public void prepare() {
            ((contract.PlayerHost) context).stopPlayback();
        }
    }
}
