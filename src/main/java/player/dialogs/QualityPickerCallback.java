/*
 * Receives the stream qualities found for one episode of a media item and either lets the user
 * pick one or plays the only result. With several qualities, it shows a cancelable dialog listing
 * each quality label, and StreamClickListener handles the tap with this callback, the media, the
 * episode position and the list. With a single result, it builds a MediaModel from the episode at
 * position and the first list entry, then starts playback on the player.
 */
package player.dialogs;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import app.ads.click.StreamClickListener;
import app.player.PlayerState;
import videos.EpisodeData;
import model.MediaModel;
import extractor.MediaQualityLoader;
import streams.EpisodeItem;

import java.util.ArrayList;

public class QualityPickerCallback implements MediaQualityLoader.QualityCallback {
    public final EasyPlexMainPlayer player;
    public final Media media;
    /**
     * Index into media.getVideos() of the episode whose link and HLS flag go into the model.
     */
    public final int position;

    public QualityPickerCallback(EasyPlexMainPlayer player, Media media, int position) {
        this.player = player;
        this.media = media;
        this.position = position;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<EpisodeItem> list, boolean multiple) {
        if (multiple) {
            if (list != null) {
                // Labels keep list order, so a tapped row index maps to the same index in list.
                CharSequence[] charSequenceArr = new CharSequence[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    charSequenceArr[i] = list.get(i).quality;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this.player, R.style.MyAlertDialogTheme);
                builder.setTitle(this.player.getString(R.string.select_qualities));
                builder.setCancelable(true);
                StreamClickListener streamClickListener = new StreamClickListener(this, this.media, this.position, list);
                builder.setItems(charSequenceArr, streamClickListener);
                builder.show();
            } else {
                // A null list with the multiple flag set only shows a short toast and plays
                // nothing.
                Toast.makeText(this.player, "NULL", 0).show();
            }
        } else {
            // Only list.get(0) is used, so the list must hold at least one entry; the track index
            // and skip seconds are carried over from the current controller, which must be a
            // PlayerState.
            this.player.mediaModel = MediaModel.create(String.valueOf(this.media.getId()), String.valueOf(this.media.getId()), ((EpisodeData) this.media.getVideos().get(this.position)).getLink(), "0", this.media.getTitle(), list.get(0).url, this.media.getPosterPath(), null, null, null, null, null, null, null, null, null, null, ((EpisodeData) this.media.getVideos().get(this.position)).getHls(), null, this.media.getBackdropPath(), this.media.getExternalId(), ((PlayerState) this.player.getPlayerController()).trackIndex.get(), ((PlayerState) this.player.getPlayerController()).skipSeconds.get(), this.player.genreName, null, this.media.getVoteAverage());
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
