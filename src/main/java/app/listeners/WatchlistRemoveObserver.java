package app.listeners;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import app.data.watchlist.WatchlistResponse;
import app.observable.subscription.SubscriptionToken;

import app.observable.EpisodeDetailHandler;

public class WatchlistRemoveObserver implements EpisodeDetailHandler {

    public final MediaFragment.MediaPresenter presenter;

    public WatchlistRemoveObserver(MediaFragment.MediaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(@NotNull SubscriptionToken d) {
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
