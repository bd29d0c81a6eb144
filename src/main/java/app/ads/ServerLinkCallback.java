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
 * A server of the player's servers list (ServerAdapter) whose link goes through the link resolver: with several qualities the viewer picks one, else the one resolved plays; the media in
 * play carries on with that link.
 */
public final class ServerLinkCallback implements MediaQualityLoader.QualityCallback {
    public final ServerAdapter.ServerViewHolder holder;
    public final EpisodeData server;

    public ServerLinkCallback(ServerAdapter.ServerViewHolder holder, EpisodeData server) {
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
        holder.adapter.mediaModel = MediaModel.create(m.id, m.tmdbId, server.getServer(), m.type, m.title, url, m.posterPath,
                m.subtitleUrl, m.episodeNumber, m.seasonNumber, m.currentEpisodeId, m.seasonId, m.episodeName, m.currentSeason,
                m.position, m.episodeId, m.premium, server.getHls(), m.subtitle, m.backdropPath, m.externalId, m.introStart,
                m.introEnd, m.genre, m.linkType, m.voteAverage);
        player.startPlayback(holder.adapter.mediaModel);
    }
}
