/*
 * Fills the player's servers panel from the reloaded media by turning each server link into an
 * episode-shaped row, so the episode adapter can list and play it. A Media gives its videos, and
 * an EpisodeData gives its own videos field. Any other value counts as no servers.
 */
package player.dialogs;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;

import app.ads.EpisodeAdapter;
import episodes.EpisodeData;

/**
 * The player's servers panel, once the media in play is loaded again: a movie (kind 9) or a live
 * stream (12) lists its links, a serie's (10) or an anime's (11) episode its own; with none the
 * empty view shows.
 */
public final class PlayerStateObserver implements Observer<Object> {
    public final EasyPlexMainPlayer player;
    public final int kind;

    public PlayerStateObserver(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        List<episodes.MediaSource> servers = null;
        if (value instanceof Media) {
            servers = ((Media) value).getVideos();
        } else if (value instanceof EpisodeData) {
            servers = ((EpisodeData) value).videos;
        }
        // The loader hides for every result, empty or not.
        player.binding.episodesProgress.setVisibility(View.GONE);
        boolean empty = servers == null || servers.isEmpty();
        player.binding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        player.binding.episodesList.setVisibility(empty ? View.GONE : View.VISIBLE);
        // The layout manager and a new adapter are set even when the list is empty, so an old list
        // is replaced by an empty one.
        player.binding.episodesList.setLayoutManager(new LinearLayoutManager(player));
        // The first commit's player list (app.ads.EpisodeAdapter) shows "number - name" rows that
        // each play their first video: each server is one such row, named by its server and language.
        List<EpisodeData> rows = new ArrayList<>();
        // The null check in the loop condition skips the loop when there are no servers.
        for (int i = 0; servers != null && i < servers.size(); i++) {
            episodes.MediaSource server = servers.get(i);
            EpisodeData row = new EpisodeData();
            // Rows are numbered from 1 in the servers' order.
            row.episodeNumber = i + 1;
            // E.g. server "A" with language "EN" is named "A - EN", and with no language it is
            // just "A".
            row.name = server.getLang() == null ? server.getServer() : server.getServer() + " - " + server.getLang();
            // A one-item list, so the row's first video is this server itself.
            row.videos = java.util.Collections.singletonList(server);
            rows.add(row);
        }
        // The fields are set before setAdapter, so the list has the rows, context and settings
        // from its first bind.
        EpisodeAdapter adapter = new EpisodeAdapter();
        adapter.episodes = rows;
        adapter.context = player;
        adapter.config = player.userSettings;
        adapter.player = player;
        player.binding.episodesList.setAdapter(adapter);
    }
}
