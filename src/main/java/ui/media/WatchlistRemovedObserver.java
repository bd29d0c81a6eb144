/*
 * Observer that shows a short "Removed From Watchlist" toast each time a WatchlistResponse
 * arrives, using the context of the WatchlistAdapter that holds the given row. The response is
 * cast but not read, and the other callbacks do nothing.
 */
package ui.media;

import android.widget.Toast;

import io.reactivex.disposables.Disposable;
import media.WatchlistAdapter.WatchlistViewHolder;
import org.jetbrains.annotations.NotNull;
import io.reactivex.Observer;
import watchlist.WatchlistResponse;

public class WatchlistRemovedObserver implements Observer {
    public final WatchlistViewHolder holder;

    public WatchlistRemovedObserver(WatchlistViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onNext(@NotNull Object data) {
        WatchlistResponse watchlistResponse = (WatchlistResponse) data;
        // The duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.holder.outer.context, "Removed From Watchlist", 0).show();
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(@NotNull Throwable e) {
    }
}
