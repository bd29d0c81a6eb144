/*
 * Reacts to each value from an add-to-watchlist request by toasting a confirmation on the given
 * activity and logging the same text.
 */
package app.ads.click;

import android.widget.Toast;

import com.pritania.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import watchlist.WatchlistResponse;

public class WatchlistAddedObserver implements io.reactivex.Observer {

    public final AnimeDetailsActivity activity;

     public WatchlistAddedObserver(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

     @Override
    public void onNext(@NotNull Object value) {

        // The cast throws ClassCastException if the emitted value is not a WatchlistResponse; its
        // contents are not read.
        WatchlistResponse response = (WatchlistResponse) value;

        Toast.makeText(activity, "Added To Watchlist", Toast.LENGTH_SHORT).show();
        logging.Logger.log("Added To Watchlist");

    }

     @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable subscription) {

    }

    /**
     * Errors are ignored, so a failed add shows no message.
     */
    @Override
    public void onError(@NotNull Throwable error) {

    }

    @Override
    public void onComplete() {

    }
}
