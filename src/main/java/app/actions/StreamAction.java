/*
 * Deletes one stream row through the owner adapter's repository DAO when the Action runs; the
 * holder supplies that adapter, and the caller chooses the scheduler that runs it.
 */
package app.actions;

import com.pritania.data.local.entity.Stream;

import io.reactivex.functions.Action;
import ui.media.StreamAdapter;

/**
 * The confirm of My List's remove dialog for a live stream (AdClickListener, variant 11): run off
 * the main thread, it takes the stream out of the local watchlist.
 */
public final class StreamAction implements Action {
    public final StreamAdapter.StreamViewHolder holder;
    public final Stream stream;

    public StreamAction(StreamAdapter.StreamViewHolder holder, Stream stream) {
        this.holder = holder;
        this.stream = stream;
    }

    @Override
    public void run() {
        holder.owner.mediaRepository.streamDao.delete(stream);
    }
}
