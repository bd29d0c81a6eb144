/*
 * Handles the qualities that MediaQualityLoader resolves for one video, chosen by index from the
 * media's list. Several qualities open a dialog, and StreamClickListener handles the choice. A
 * single quality becomes a MediaModel built from that video's server and hls value. The model is
 * stored in the adapter's streamInfo and then loaded into the player activity.
 */
package app.ads;

import android.widget.Toast;

import app.ads.click.StreamClickListener;
import extractor.MediaQualityLoader;
import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;
import streams.EpisodeItem;
import model.MediaModel;
import videos.EpisodeData;

import java.util.ArrayList;

public class MediaQualityCallback implements MediaQualityLoader.QualityCallback {
    public final MediaListAdapter2 adapter;
    public final Media media;
    /**
     * Picks the video in media.getVideos() whose server and hls value label the model, so it must
     * lie within that list; index 1 reads the second video.
     */
    public final int index;

    public MediaQualityCallback(MediaListAdapter2 adapter, Media media, int index) {
        this.adapter = adapter;
        this.media = media;
        this.index = index;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<EpisodeItem> qualities, boolean isMultiQuality) {
        if (isMultiQuality) {
            // Only the multi-quality path checks for null, and it answers a null list with a short
            // NULL toast.
            if (qualities != null) {
                CharSequence[] charQualities = new CharSequence[qualities.size()];
                for (int i = 0; i < qualities.size(); i++) {
                    charQualities[i] = qualities.get(i).quality;
                }
                androidx.appcompat.app.AlertDialog.Builder builder =
                        new androidx.appcompat.app.AlertDialog.Builder(adapter.context, R.style.MyAlertDialogTheme);
                builder.setTitle(adapter.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // StreamClickListener gets this callback, the media, the index and the qualities,
                // which it needs to build the chosen model.
                builder.setItems(charQualities, new StreamClickListener(this, media, index, qualities));
                builder.show();
            } else {
                Toast.makeText(adapter.context, "NULL", Toast.LENGTH_SHORT).show();
            }

        } else {
            // The single quality's link goes in the sixth slot and the media title in the seventh,
            // with zeros for the start and end markers.
            adapter.streamInfo = MediaModel.create(
                    media.getId(),
                    null,
                    ((EpisodeData) media.getVideos().get(index)).getServer(),
                    "0",
                    media.getOriginalName(),
                    qualities.get(0).url,
                    media.getTitle(),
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
                    ((EpisodeData) media.getVideos().get(index)).getHls(),
                    null,
                    media.getBackdropPath(),
                    media.getExternalId(),
                    0, 0,
                    adapter.genre,
                    null,
                    media.getRating()
            );

            ((EasyPlexMainPlayer) adapter.context).loadMedia(adapter.streamInfo);

        }

    }

    @Override
    public void onError() {
        // A failure only shows a short toast; nothing is loaded and streamInfo keeps its last
        // value.
        Toast.makeText(adapter.context, "Error", Toast.LENGTH_SHORT).show();

    }
}
