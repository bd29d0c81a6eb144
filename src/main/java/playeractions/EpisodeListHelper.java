/*
 * List adapter for the playing serie's episodes in the player's panel. Row binding, quality
 * resolution and playback live in InterstitialAdsHelper and its holder. This subclass only
 * supplies the resume-style row layout and its own holder and listener types. The adapter is built
 * on the media model now playing.
 */
package playeractions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.ads.InterstitialAdsHelper;
import databinding.ItemEpisodeResumeBinding;
import episodes.EpisodeItem;
import managers.AdsManager;
import managers.ConfigHolder;
import model.MediaModel;

/**
 * The episodes of the playing serie in the player's episode panel (StreamClickListener kind 7),
 * without the interstitial before a chosen episode: a chosen episode is handed to the running
 * player, built on the model it plays now.
 */
public class EpisodeListHelper extends InterstitialAdsHelper {

    /**
     * The four arguments go unchanged to InterstitialAdsHelper, which keeps the media the rows are
     * built on.
     */
    public EpisodeListHelper(Context activity, AdsManager settingsManager, ConfigHolder authManager, MediaModel media) {
        super(activity, settingsManager, authManager, media);
    }

    @NonNull
    @Override
    public InterstitialAdsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToParent false, because the RecyclerView attaches rows itself.
        return new EpisodeHolder(this, ItemEpisodeResumeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /** The row of one episode. */
    public static class EpisodeHolder extends InterstitialAdsHolder {

        /**
         * Binding and click handling come from InterstitialAdsHolder; this row adds none.
         */
        public EpisodeHolder(EpisodeListHelper owner, ItemEpisodeResumeBinding binding) {
            super(owner, binding);
        }

        /** The qualities resolved for a link of the row's episode, played in the running player. */
        public class QualitySelectListener extends HolderQualityListener {

            /**
             * Inner, so each listener belongs to its row holder; the episode and its position go
             * to HolderQualityListener.
             */
            public QualitySelectListener(EpisodeItem episode, int position) {
                super(episode, position);
            }
        }
    }
}
