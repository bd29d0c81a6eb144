/*
 * Shows a confirmation toast on the given activity for each value a remove-from-watchlist request
 * emits; unlike the add observer, it writes nothing to the log.
 */
package app.ads.click;

import android.widget.Toast;

import com.pritania.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import watchlist.WatchlistResponse;

public class WatchlistRemovedObserver implements io.reactivex.Observer {
    public final AnimeDetailsActivity activity;

    public WatchlistRemovedObserver(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

     @Override
      public void onSubscribe(@NotNull io.reactivex.disposables.Disposable subscription) {

     }

     @Override
    public void onNext(@NotNull Object value) {

        // The cast throws ClassCastException for any value that is not a WatchlistResponse.
        WatchlistResponse response = (WatchlistResponse) value;

        Toast.makeText(activity, "Removed From Watchlist", Toast.LENGTH_SHORT).show();

    }

     /**
      * Errors end silently, with no toast.
      */
     @Override
    public void onError(@NotNull Throwable error) {

    }

     @Override
    public void onComplete() {

    }
}
