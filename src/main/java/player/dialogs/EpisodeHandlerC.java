package player.dialogs;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.player.PlayerState;
import extractor.MediaQualityLoader;
import model.MediaModel;
import streams.EpisodeItem;

/**
 * A movie chosen inside the player whose link goes through the link resolver: with several
 * qualities the viewer picks one, else the one resolved plays; a failed resolution says so.
 */
public final class EpisodeHandlerC implements MediaQualityLoader.QualityCallback {
    public final EasyPlexMainPlayer player;
    public final Media media;
    public final String server;
    public final int hls;

    public EpisodeHandlerC(EasyPlexMainPlayer player, Media media, String server, int hls) {
        this.player = player;
        this.media = media;
        this.server = server;
        this.hls = hls;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<EpisodeItem> qualities, boolean multiple) {
        if (!multiple) {
            play(qualities.get(0).url);
            return;
        }
        CharSequence[] labels = new CharSequence[qualities.size()];
        for (int i = 0; i < qualities.size(); i++) {
            labels[i] = qualities.get(i).quality;
        }
        new AlertDialog.Builder(player, R.style.MyAlertDialogTheme)
                .setTitle(R.string.select_qualities)
                .setCancelable(true)
                .setItems(labels, (dialog, which) -> play(qualities.get(which).url))
                .show();
    }

    @Override
    public void onError() {
        Toast.makeText(player, "Error", Toast.LENGTH_SHORT).show();
    }

    private void play(String url) {
        PlayerState state = (PlayerState) player.getController();
        player.mediaModel = MediaModel.create(String.valueOf(media.getId()), String.valueOf(media.getTmdbId()), server, "0",
                media.getTitle(), url, media.getPosterPath(), null, null, null, null, null, null, null, null, null, null, hls,
                null, media.getBackdropPath(), media.getExternalId(), state.autoPlayState.mValue,
                state.streamTypeState.mValue, player.genreName, null, media.getVoteAverage());
        player.startPlayback(player.mediaModel);
    }
}
