/*
 * Reports the outcome of a remove-from-favourites call on the live-stream screen with a toast: a
 * fixed confirmation on each response, or the error's message on failure. Subscription and
 * completion do nothing.
 */
package app.streaming;

import android.widget.Toast;

import com.pritania.ui.streaming.StreamingetailsActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import watchlist.WatchlistResponse;

/**
 * The backend's reply to taking the live stream out of the account's favourites, from the live-stream
 * details screen (which has already switched its favourite button).
 */
public final class FavoriteRemoveObserver implements Observer<WatchlistResponse> {
    public final StreamingetailsActivity activity;

    public FavoriteRemoveObserver(StreamingetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(WatchlistResponse response) {
        // Any emitted response counts as success here.
        Toast.makeText(activity, "Removed From Favorite", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable e) {
        // The failure text comes from the throwable itself, not a fixed string.
        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
