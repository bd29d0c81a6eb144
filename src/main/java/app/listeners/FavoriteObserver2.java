/*
 * Receives the result of a watchlist request and reflects it on the media screen. Each emitted
 * item is cast to WatchlistResponse, and its status sets both the fragment's isInWatchlist flag
 * and the watchlist button icon. Errors, subscription and completion are ignored, so a failed
 * request leaves the flag and the icon as they were.
 */
package app.listeners;

import com.pritania.R;

import org.jetbrains.annotations.NotNull;

import watchlist.WatchlistResponse;

public class FavoriteObserver2 implements io.reactivex.Observer {

    public final MediaFragment.MediaPresenter owner;

    public FavoriteObserver2(MediaFragment.MediaPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(@NotNull Object result) {
        WatchlistResponse addToWatchList = (WatchlistResponse) result;
        // Status 1 means the title is in the watchlist, and any other value, such as 0, means it
        // is not. The flag and the icon change together so they stay in step.
        if (addToWatchList.getStatus() == 1) {
            owner.fragment.isInWatchlist = true;
            owner.binding.watchlistButton.setImageResource(R.drawable.ic_in_favorite);
        } else {
            owner.fragment.isInWatchlist = false;
            owner.binding.watchlistButton.setImageResource(R.drawable.add_from_queue);
        }
    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {
    }

    @Override
    public void onComplete() {

    }
}
