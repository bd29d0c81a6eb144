/*
 * Starts the movie details activity by its class name from the adapter's context, once for each
 * emitted movie.
 */
package ui.media;

import android.content.Intent;

import com.pritania.data.local.entity.Media;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Opens the movie screen for a list's movie once its details are in (ClickDispatcher, action 17),
 * passing them under the "movie" extra. Subscribe, error and completion events are ignored.
 */
public class MovieListObserver implements Observer<Media> {
    public final MovieListAdapter.MovieListHolder holder;

    public MovieListObserver(MovieListAdapter.MovieListHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull Media media) {
        // The class is named by a string, so it is resolved only when the activity starts; a name
        // missing from the manifest throws ActivityNotFoundException there.
        Intent intent = new Intent().setClassName(holder.outer.context, "com.pritania.ui.moviedetails.MovieDetailsActivity");
        intent.putExtra("movie", media);
        holder.outer.context.startActivity(intent);
    }

    @Override
    public void onError(@NotNull Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
