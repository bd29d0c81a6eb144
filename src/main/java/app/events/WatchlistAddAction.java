package app.events;

import com.pritania.data.local.entity.Stream;
import com.pritania.ui.viewmodels.StreamingDetailViewModel;

import io.reactivex.functions.Action;

/**
 * Adds the live stream of the details screen to the local watchlist; the screen runs it off the
 * main thread.
 */
public final class WatchlistAddAction implements Action {
    public final StreamingDetailViewModel viewModel;
    public final Stream stream;

    public WatchlistAddAction(StreamingDetailViewModel viewModel, Stream stream) {
        this.viewModel = viewModel;
        this.stream = stream;
    }

    @Override
    public void run() {
        viewModel.mediaRepository.saveStream(stream);
    }
}
