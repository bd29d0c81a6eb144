/*
 * Uses the player's episodes list for the streams; on every answer it hides the loading indicator
 * and shows the empty view only when there is nothing to list.
 */
package mainplayer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pritania.ui.player.activities.EasyPlexMainPlayer;

/**
 * A serie's source panel (the episodes panel): the live streams in its list, or its empty view when there are none.
 */
public class StreamObserver extends LiveStreamsObserver {

    public StreamObserver(EasyPlexMainPlayer player) {
        super(player);
    }

    @Override
    public RecyclerView list() {
        return player.binding.episodesList;
    }

    @Override
    public void showEmpty(boolean empty) {
        // Hidden whatever the outcome, since every answer, an error included, ends the loading.
        player.binding.episodesProgress.setVisibility(View.GONE);
        player.binding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
