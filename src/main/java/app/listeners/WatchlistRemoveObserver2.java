/*
 * Shows a short "Removed From Watchlist" toast each time the removal request emits a response.
 */
package app.listeners;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import watchlist.WatchlistResponse;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class WatchlistRemoveObserver2 implements Observer {

    public final MediaFragment.MediaPresenter owner;

    public WatchlistRemoveObserver2(MediaFragment.MediaPresenter presenter) {
        owner = presenter;
    }

    @Override
    public void onNext(@NotNull Object t) {
        // The cast needs a WatchlistResponse; any other emitted type throws ClassCastException
        // before the toast.
        WatchlistResponse watchlistResponse = (WatchlistResponse) t;
        Toast.makeText(owner.fragment.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    /**
     * Errors are swallowed, so the user sees no message when removal fails.
     */
    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
