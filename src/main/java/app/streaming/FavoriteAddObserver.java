/*
 * Reports the outcome of an add-to-favourites call on the live-stream screen with a toast. Each
 * response gets a fixed confirmation, and a failure gets the error's own message. Subscription and
 * completion do nothing, so the Disposable is not kept.
 */
package app.streaming;

import android.widget.Toast;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.streaming.StreamingetailsActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import watchlist.WatchlistResponse;

/**
 * The backend's reply to adding the live stream (media) to the account's favourites, from the live-stream
 * details screen (which has already switched its favourite button).
 */
public final class FavoriteAddObserver implements Observer<WatchlistResponse> {
    public final StreamingetailsActivity activity;
    public final Media media;

    public FavoriteAddObserver(StreamingetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(WatchlistResponse response) {
        // Shown for any response, without checking what it contains.
        Toast.makeText(activity, "Added To Favorite", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable e) {
        // The text is the throwable's own message, not a fixed string.
        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
