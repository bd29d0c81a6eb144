/*
 * Receives the qualities resolved for a movie's video at a given position. It reports an empty
 * result, plays a single result directly or lets the user pick from a dialog, and each choice
 * builds a new MediaModel that is loaded into the player activity.
 */
package streaming;

import androidx.appcompat.app.AlertDialog;

import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.ads.MediaAdapter;
import extractor.MediaQualityLoader;
import model.MediaModel;
import streams.EpisodeItem;
import util.MessageHelper;
import videos.EpisodeData;

/**
 * Resolver callback for a movie's source on a supported host, picked in the player's server list
 * (OptionClickListener, kind 2): one quality plays at once, several are offered in a dialog.
 */
public class MovieQualityCallback implements MediaQualityLoader.QualityCallback {

    public final MediaAdapter adapter;
    public final Media media;
    public final int position;

    public MovieQualityCallback(MediaAdapter adapter, Media media, int position) {
        this.adapter = adapter;
        this.media = media;
        this.position = position;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<EpisodeItem> qualities, boolean multiple) {
        // A null or empty list is treated as an unavailable stream, and nothing plays.
        if (qualities == null || qualities.isEmpty()) {
            MessageHelper.showStreamUnavailable(adapter.context);
        } else if (!multiple) {
            // When multiple is false, only the first entry plays, even if the list holds more.
            play(qualities.get(0).url);
        } else {
            CharSequence[] labels = new CharSequence[qualities.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = qualities.get(i).quality;
            }
            // Labels follow the list order, so the index the dialog returns maps back to the same
            // EpisodeItem. For example, picking the second label plays qualities.get(1).url.
            new AlertDialog.Builder(adapter.context, R.style.MyAlertDialogTheme)
                    .setTitle(adapter.context.getString(R.string.select_qualities))
                    .setItems(labels, (dialog, which) -> play(qualities.get(which).url))
                    .show();
        }
    }

    /** The movie model of the source's direct link in OptionClickListener, on the resolved link. */
    private void play(String url) {
        // The entry at position must be an EpisodeData, otherwise the cast throws
        // ClassCastException. Its server and stream type are copied into the model.
        EpisodeData source = (EpisodeData) media.getVideos().get(position);
        // The model is stored on the adapter before loading. adapter.context must be the player
        // activity because of the cast that follows.
        adapter.mediaModel = MediaModel.create(media.getId(), null, source.getServer(), "0", media.getTitle(),
                url, media.getBackdropPath(), null, null, null, null, null, null, null, null, null,
                media.getPremium(), source.getStreamType(), null, media.getExternalId(), media.getPosterPath(),
                media.getStartMarker(), media.getEndMarker(), adapter.genreName, null, media.getVoteAverage());
        ((EasyPlexMainPlayer) adapter.context).loadMedia(adapter.mediaModel);
    }

    @Override
    public void onError() {
        MessageHelper.showError(adapter.context);
    }
}
