/*
 * Binds each episode of the playing series to a row whose tap goes to a ClickHandler, and holds
 * the playback steps those handlers call. An episode's first source either opens EmbedActivity or
 * becomes a new MediaModel built from the playing one and handed to the activity, and resolved
 * qualities either play at once or are offered in a dialog. The account and settings are read
 * through providers at tap time. RewardedAdsHelper reuses all of this with its own holder.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.pritania.R;
import com.pritania.ui.player.activities.EmbedActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import app.listeners.ClickHandler;
import contract.PlayerHost;
import databinding.ItemEpisodeResumeBinding;
import episodes.EpisodeItem;
import episodes.MediaSource;
import extractor.MediaQualityLoader;
import managers.AdsManager;
import managers.ConfigHolder;
import model.MediaModel;
import settings.SettingsResponse;
import subscription.SubscriptionInfo;

/**
 * The episodes of the playing series inside the player screen, in the list where an interstitial
 * shows before a chosen episode plays. A chosen episode is handed to the running player, built on
 * the model it plays now.
 */
public class InterstitialAdsHelper extends RecyclerView.Adapter<InterstitialAdsHelper.InterstitialAdsHolder> {
    public final Context activity;
    public final AdsManager settingsManager;
    public final ConfigHolder authManager;
    /** What the player plays now: the series, season and artwork the episodes share. */
    public final MediaModel media;
    /**
     * Set from outside before the list shows; while it is null the list has no rows.
     */
    public List<EpisodeItem> episodes;
    public InterstitialAd interstitialAd;
    /** The signed-in account and the settings as they are when a row's listener reads them. */
    public final Provider<SubscriptionInfo> accountState;
    public final Provider<SettingsResponse> config;
    /** The token store, where a premium account's play of a premium title is counted. */
    public final config.PlayerSettings tokenManager = (config.PlayerSettings) injection.AppInitializer.get().instances.get(config.PlayerSettings.class);

    public InterstitialAdsHelper(Context activity, AdsManager settingsManager, ConfigHolder authManager,
            MediaModel media) {
        this.activity = activity;
        this.settingsManager = settingsManager;
        this.authManager = authManager;
        this.media = media;
        // Method references, so each get() asks the managers anew instead of keeping a value taken
        // at construction.
        accountState = authManager::getUser;
        config = settingsManager::getSettings;
    }

    @NonNull
    @Override
    public InterstitialAdsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InterstitialAdsHolder(this, ItemEpisodeResumeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InterstitialAdsHolder holder, int position) {
        EpisodeItem episode = episodes.get(position);
        // The row reads as the episode number, a dash and the name, for example "3 - Pilot".
        holder.binding.title.setText(episode.getEpisodeNumber() + " - " + episode.getName());
        // A rewarded row gets the ClickHandler overload for RewardedAdsHolder, so one binding
        // serves both lists and only the tap handling differs.
        holder.binding.getRoot().setOnClickListener(holder instanceof RewardedAdsHelper.RewardedAdsHolder
                ? new ClickHandler((RewardedAdsHelper.RewardedAdsHolder) holder, episode, position)
                : new ClickHandler(holder, episode, position));
    }

    @Override
    public int getItemCount() {
        return episodes != null ? episodes.size() : 0;
    }

    public static class InterstitialAdsHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_TYPE = 0;
        public static final int TYPE = 0;
        public static final int ITEM_TYPE = 0;
        public static int adState;
        public final InterstitialAdsHelper owner;
        public final ItemEpisodeResumeBinding binding;

        public InterstitialAdsHolder(InterstitialAdsHelper owner, ItemEpisodeResumeBinding binding) {
            super(binding.getRoot());
            this.owner = owner;
            this.binding = binding;
        }

        /**
         * Plays the episode's first link: an embedded one in the web player, any other in the
         * running player.
         */
        public void playEpisode(EpisodeItem episode, int position, Context context) {
            // Only the first source is used, so an episode needs at least one; getEmbed() == 1
            // sends the link to the web player.
            MediaSource video = episode.getVideos().get(0);
            if (video.getEmbed() == 1) {
                openEmbed(video.getLink());
            } else {
                playEpisode(episode, video.getLink(), position);
            }
        }

        /**
         * Keeps the series-level fields of the playing model and swaps in the link, the episode's
         * id (passed twice) and name, and the row position, passed once plus one and once as is:
         * row 2 gives 3 and 2. The cast resolves to contract.PlayerHost, because the single-type
         * import shadows the app.ads class of the same name, and it throws unless the activity
         * implements that interface.
         */
        public void playEpisode(EpisodeItem episode, String link, int position) {
            MediaModel now = owner.media;
            MediaModel model = MediaModel.create(now.id, now.tmdbId, now.server, now.type, now.title, link,
                    now.posterPath, null, position + 1, now.seasonNumber, episode.getId(), now.seasonId,
                    episode.getName(), now.currentSeason, position, episode.getId(), now.premium, now.hls, null,
                    now.backdropPath, now.externalId, 0, 0, now.genre, now.linkType, now.voteAverage);
            ((PlayerHost) owner.activity).loadMedia(model);
        }

        public void openEmbed(String link) {
            // Opens EmbedActivity with the link under the "link" extra.
            owner.activity.startActivity(new Intent(owner.activity, EmbedActivity.class).putExtra("link", link));
        }

        /**
         * The qualities resolved for a link of the episode: several are offered in a list and the
         * chosen one plays in the running player, a single one plays at once.
         */
        public class HolderQualityListener implements MediaQualityLoader.QualityCallback {
            public final InterstitialAdsHolder this$1 = InterstitialAdsHolder.this;
            public final EpisodeItem episode;
            public final int position;

            public HolderQualityListener(EpisodeItem episode, int position) {
                this.episode = episode;
                this.position = position;
            }

            @Override
            public void onQualitiesLoaded(ArrayList<streams.EpisodeItem> qualities, boolean multiple) {
                // With one quality there is nothing to choose, so the first is played; the list
                // must then hold at least one entry.
                if (!multiple) {
                    playEpisode(episode, qualities.get(0).url, position);
                    return;
                }
                // Labels are built in list order, so the dialog's index selects the matching entry
                // of qualities.
                CharSequence[] labels = new CharSequence[qualities.size()];
                for (int i = 0; i < qualities.size(); i++) {
                    labels[i] = qualities.get(i).quality;
                }
                new AlertDialog.Builder(owner.activity, R.style.MyAlertDialogTheme)
                        .setTitle(owner.activity.getString(R.string.select_qualities))
                        .setCancelable(true)
                        .setItems(labels, (d, which) -> playEpisode(episode, qualities.get(which).url, position))
                        .show();
            }

            @Override
            public void onError() {
                // A failed lookup only shows a short toast; nothing plays.
                Toast.makeText(owner.activity, "Error", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
