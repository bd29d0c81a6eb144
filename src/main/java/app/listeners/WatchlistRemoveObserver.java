/*
 * Tells the user that a watchlist removal went through. Each onNext casts the result to
 * WatchlistResponse, throwing ClassCastException for other types, then shows a short "Removed From
 * Watchlist" Toast in the presenter's fragment context. Error, subscription and completion
 * callbacks are empty, so a failed removal shows nothing.
 */
package app.listeners;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import watchlist.WatchlistResponse;
import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

public class WatchlistRemoveObserver implements Observer {

    public final MediaFragment.MediaPresenter presenter;

    public WatchlistRemoveObserver(MediaFragment.MediaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull Object result) {
        WatchlistResponse response = (WatchlistResponse) result;
        Toast.makeText(this.presenter.fragment.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(@NotNull Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
