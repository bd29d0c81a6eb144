/*
 * RxJava Action with two modes, fixed by the constructor used: a stream with its
 * StreamingDetailViewModel, or an anime with its AnimeViewModel. run saves whichever is set
 * through that view model's repository. Because it does database work itself, the caller must
 * schedule it off the main thread.
 */
package app.events;

import com.pritania.data.local.entity.Animes;
import com.pritania.data.local.entity.Stream;
import com.pritania.ui.viewmodels.AnimeViewModel;
import com.pritania.ui.viewmodels.StreamingDetailViewModel;

import io.reactivex.functions.Action;

/**
 * Adds the live stream, or the anime, of the details screen to the local watchlist; the screen runs
 * it off the main thread.
 */
public final class WatchlistAddAction implements Action {
    public final StreamingDetailViewModel viewModel;
    public final Stream stream;

    public WatchlistAddAction(StreamingDetailViewModel viewModel, Stream stream) {
        this.viewModel = viewModel;
        this.stream = stream;
        this.animeViewModel = null;
        this.anime = null;
    }

    public final AnimeViewModel animeViewModel;
    public final Animes anime;

    public WatchlistAddAction(AnimeViewModel animeViewModel, Animes anime) {
        this.viewModel = null;
        this.stream = null;
        this.animeViewModel = animeViewModel;
        this.anime = anime;
    }

    @Override
    public void run() {
        // The mode is chosen by anime being non-null. An anime constructor given a null anime
        // falls into the stream branch, where viewModel is null and run throws.
        if (anime != null) {
            animeViewModel.animeRepository.localDao.insert(anime);
        } else {
            viewModel.mediaRepository.saveStream(stream);
        }
    }
}
