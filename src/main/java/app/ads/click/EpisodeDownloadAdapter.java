/*
 * Lists a season's episodes for a serie, and each row can resolve, play or download the episode's
 * sources. Construction hands the context, settings, media data, serie and season to
 * DownloadHandler and keeps the serie. Rows are EpisodeViewHolder instances tied to this adapter.
 * Both download methods take the source at position from a raw list and pass it, with an
 * already-resolved link, to DownloadHandler's download or downloadDirect. QualityListener lets a
 * row receive the resolved qualities for its chosen source.
 */
package app.ads.click;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pritania.data.local.entity.Media;

import java.util.List;

import app.vallevo.callbacks.DownloadHandler;
import app.vallevo.callbacks.QualitySelectionHandler;
import databinding.ItemEpisodeDownloadBinding;
import episodes.EpisodeItem;
import episodes.MediaSource;
import managers.AdsManager;
import repository.MediaHelperData;
import seasons.Season;

/**
 * A season's episodes with their download and play choices (StreamClickListener kinds 0 to 2):
 * the episode list of the series screen, whose rows are EpisodeViewHolder; a source chosen for a
 * download is downloaded with the app's download manager (download) or handed to an outside app
 * (downloadExternal).
 */
public class EpisodeDownloadAdapter extends DownloadHandler {
    /** The serie whose episodes the list shows. */
    public final Media currentMedia;

    public EpisodeDownloadAdapter(Context context, AdsManager settingsManager, MediaHelperData mediaData, Media serie, Season season) {
        super(context, settingsManager, mediaData, serie, season);
        // Kept here as well as in the superclass so that callers can reach the serie through this
        // type.
        this.currentMedia = serie;
    }

    @Override
    public EpisodeRewardCallback onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same row layout, because viewType is not read.
        return new EpisodeViewHolder(this, ItemEpisodeDownloadBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /** Downloads the link resolved for the source at the position with the app's download manager. */
    public void download(EpisodeItem episode, String link, List sources, int position) {
        // sources must hold MediaSource entries and position must be in range, or the get or the
        // cast throws.
        download(episode, link, (MediaSource) sources.get(position));
    }

    /** Hands the link resolved for the source at the position to an outside app. */
    public void downloadExternal(EpisodeItem episode, String link, List sources, int position) {
        // Same lookup as download, but the source goes to DownloadHandler's downloadDirect
        // instead.
        downloadDirect(episode, link, (MediaSource) sources.get(position));
    }

    /** The row of one episode. */
    public static class EpisodeViewHolder extends DownloadHandler.EpisodeRewardCallback {
        /**
         * A typed reference to the adapter also given to the superclass, so row code can call this
         * adapter's own methods without a cast.
         */
        public final EpisodeDownloadAdapter this$0;

        public EpisodeViewHolder(EpisodeDownloadAdapter adapter, ItemEpisodeDownloadBinding binding) {
            super(adapter, binding);
            this.this$0 = adapter;
        }

        /** The qualities resolved for the source chosen on this row, played or cast from here. */
        public class QualityListener extends QualitySelectionHandler {
            public final EpisodeViewHolder this$1 = EpisodeViewHolder.this;

            public QualityListener(EpisodeItem episode, int index) {
                // The row itself becomes the handler's host, together with the episode and the
                // index of the chosen source.
                super(EpisodeViewHolder.this, episode, index);
            }
        }
    }
}
