package app.ads;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.pritania.R;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.player.PlayerState;
import extractor.MediaQualityLoader;
import model.MediaModel;
import streams.EpisodeItem;
import videos.EpisodeData;

/**
 * A link of the player's episode links list (MediaListAdapter) that goes through the link resolver: with several qualities the viewer picks one, else the one resolved plays; the media in
 * play carries on with that link.
 */
public final class MediaListLinkCallback implements MediaQualityLoader.QualityCallback {
    public final MediaListAdapter.ItemViewHolder holder;
    public final EpisodeData server;

    public MediaListLinkCallback(MediaListAdapter.ItemViewHolder holder, EpisodeData server) {
        this.holder = holder;
        this.server = server;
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
        new AlertDialog.Builder(holder.adapter.context, R.style.MyAlertDialogTheme)
                .setTitle(R.string.select_qualities)
                .setCancelable(true)
                .setItems(labels, (dialog, which) -> play(qualities.get(which).url))
                .show();
    }

    @Override
    public void onError() {
        Toast.makeText(holder.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }

    private void play(String url) {
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) holder.adapter.context;
        MediaModel m = ((PlayerState) player.getController()).mediaModel;
        holder.adapter.linkBuilder = MediaModel.create(m.id, null, server.getServer(), m.type, m.title, url, null, null, null,
                m.seasonNumber, null, null, null, null, null, null, null, 0, null, null, null, 0, 0, null, null, 0f);
        player.startPlayback(holder.adapter.linkBuilder);
    }
}
