/*
 * Watches the Completable of a movie's My List deletion and shows a toast through
 * holder.outer.context once it completes. The holder's adapter context must still be usable at
 * that point. The Disposable is dropped and an error is ignored.
 */
package app.library;

import android.widget.Toast;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * Says that a movie has left My List once its deletion is done; a failed deletion says nothing.
 */
public class MovieRemovedObserver implements CompletableObserver {
    public final MoviesAdapter.MovieViewHolder holder;

    public MovieRemovedObserver(MoviesAdapter.MovieViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
        // The message is a literal in code, not a string resource, so it is not translated.
        Toast.makeText(holder.outer.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable e) {
    }
}
