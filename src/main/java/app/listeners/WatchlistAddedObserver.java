/*
 * Receives the result of the featured card's add-to-watchlist request and tells the user it went
 * through. Subscription, errors and completion are ignored, so a failed request shows nothing at
 * all.
 */
package app.listeners;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import watchlist.WatchlistResponse;

/**
 * Confirms the featured card's add to the account's watchlist (FeaturedActionListener case 2)
 * with a toast; the response's status is not read, as the removal's WatchlistRemoveObserver does.
 */
public class WatchlistAddedObserver implements Observer {

    public final MediaFragment.MediaPresenter presenter;

    public WatchlistAddedObserver(MediaFragment.MediaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull Object result) {
        WatchlistResponse response = (WatchlistResponse) result;
        // The toast's context comes from the presenter's fragment, reached through the public
        // fields held here.
        Toast.makeText(presenter.fragment.context, "Added To Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(@NotNull Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
