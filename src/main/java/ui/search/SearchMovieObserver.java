package ui.search;

import android.content.Intent;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.moviedetails.MovieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Opens the movie details screen of a tapped search result once its details are in, passing them
 * under the "movie" extra. Subscribe, error and completion events are ignored.
 */
public class SearchMovieObserver implements Observer {
    public final MediaStreamActions.ActivityCounter counter;

    public SearchMovieObserver(MediaStreamActions.ActivityCounter counter) {
        this.counter = counter;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull Object o) {
        Intent intent = new Intent(counter.outer.context, MovieDetailsActivity.class);
        intent.putExtra("movie", (Media) o);
        counter.outer.context.startActivity(intent);
    }

    @Override
    public void onError(@NotNull Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
