/*
 * Receives the stream qualities found for a source given as a link and HLS flag, then either lets
 * the user pick one or plays the only result. Several qualities open a cancelable picker dialog;
 * QualityChoiceListener handles the choice with this callback, the media, the link, the list and
 * hls. A single result becomes a MediaModel built from the link, the first entry's url and the
 * media's details, and the player then starts it.
 */
package player.dialogs;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import app.ads.click.QualityChoiceListener;
import app.player.PlayerState;
import model.MediaModel;
import extractor.MediaQualityLoader;
import streams.EpisodeItem;

import java.util.ArrayList;

public class SourceQualityCallback implements MediaQualityLoader.QualityCallback {
    public final EasyPlexMainPlayer player;
    public final Media media;
    /**
     * Stored in the model beside the url taken from the quality list, and passed to the picker
     * listener.
     */
    public final String link;
    /**
     * HLS flag passed through to the model and to the picker listener.
     */
    public final int hls;

    public SourceQualityCallback(EasyPlexMainPlayer player, Media media, String link, int hls) {
        this.player = player;
        this.media = media;
        this.link = link;
        this.hls = hls;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<EpisodeItem> list, boolean multiple) {
        if (multiple) {
            if (list != null) {
                CharSequence[] charSequenceArr = new CharSequence[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    charSequenceArr[i] = list.get(i).quality;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this.player, R.style.MyAlertDialogTheme);
                builder.setTitle(this.player.getString(R.string.select_qualities));
                builder.setCancelable(true);
                QualityChoiceListener qualityChoiceListener = new QualityChoiceListener(this, this.media, this.link, list, this.hls);
                builder.setItems(charSequenceArr, qualityChoiceListener);
                builder.show();
            } else {
                // A null list with the multiple flag set only shows a short toast and plays
                // nothing.
                Toast.makeText(this.player, "NULL", 0).show();
            }
        } else {
            // list.get(0) requires a non-empty list; the track index and skip seconds come from
            // the current controller, which must be a PlayerState.
            this.player.mediaModel = MediaModel.create(String.valueOf(this.media.getId()), String.valueOf(this.media.getId()), this.link, "0", this.media.getTitle(), list.get(0).url, this.media.getPosterPath(), null, null, null, null, null, null, null, null, null, null, this.hls, null, this.media.getBackdropPath(), this.media.getExternalId(), ((PlayerState) this.player.getPlayerController()).trackIndex.get(), ((PlayerState) this.player.getPlayerController()).skipSeconds.get(), this.player.genreName, null, this.media.getVoteAverage());
            EasyPlexMainPlayer player = this.player;
            player.startPlayback(player.mediaModel);
        }
    }

    @Override
    public void onError() {
        // A loading failure only shows a short toast; nothing is played.
        Toast.makeText(this.player, "Error", 0).show();
    }
}
