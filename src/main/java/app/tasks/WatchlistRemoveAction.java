/*
 * An RxJava Action that deletes one anime through the local DAO reached from the view model's
 * repository. It holds both from construction and does the work only when run.
 */
package app.tasks;

import com.pritania.data.local.entity.Animes;
import com.pritania.ui.viewmodels.AnimeViewModel;

import io.reactivex.functions.Action;

/**
 * Takes the anime of the details screen out of the local watchlist; the screen runs it off the
 * main thread.
 */
public final class WatchlistRemoveAction implements Action {
    public final AnimeViewModel viewModel;
    public final Animes anime;

    public WatchlistRemoveAction(AnimeViewModel viewModel, Animes anime) {
        this.viewModel = viewModel;
        this.anime = anime;
    }

    @Override
    public void run() {
        viewModel.animeRepository.localDao.remove(anime);
    }
}
