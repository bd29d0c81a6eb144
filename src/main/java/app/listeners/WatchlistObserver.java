/*
 * Reacts to a watchlist removal request. It shows a short toast on the presenter's fragment
 * context for each emitted item, and ignores subscription, errors and completion, so a failed
 * request shows no message.
 */
package app.listeners;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import watchlist.WatchlistResponse;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WatchlistObserver implements Observer {

    public final MediaFragment.MediaPresenter presenter;

    @Override
    public void onSubscribe(@NotNull Disposable subscriptionToken) {

    }

    @Override
    public void onNext(@NotNull Object body) {
        // An emitted item that is not a WatchlistResponse throws ClassCastException here, and the
        // response is otherwise not read.
        WatchlistResponse response = (WatchlistResponse) body;
        Toast.makeText(this.presenter.fragment.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(@NotNull Throwable t) {

    }

    @Override
    public void onComplete() {

    }

    public WatchlistObserver(MediaFragment.MediaPresenter mediaPresenter) {
        this.presenter = mediaPresenter;
    }
}
