/*
 * Reacts to a watchlist status response by recording on the presenter's fragment whether the item
 * is in the watchlist and setting the matching button icon; subscription, error and completion are
 * ignored, so a failed request changes nothing.
 */
package app.listeners;

import com.pritania.R;

import org.jetbrains.annotations.NotNull;

import watchlist.WatchlistResponse;

public class FavoriteObserver implements io.reactivex.Observer {

    public final MediaFragment.MediaPresenter holder;

    public FavoriteObserver(MediaFragment.MediaPresenter holder)
    {
        this.holder = holder;
    }
    @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onNext(@NotNull Object o) {

        WatchlistResponse statusResponse = (WatchlistResponse) o;


        // Only a status of exactly 1 counts as in the watchlist; any other value, such as 0, takes
        // the else branch.
        if (statusResponse.getStatus() == 1) {
            holder.fragment.isInWatchlist = true;
            holder.binding.watchlistButton.setImageResource(R.drawable.ic_in_favorite);
        } else {
            holder.fragment.isInWatchlist = false;
            holder.binding.watchlistButton.setImageResource(R.drawable.add_from_queue);
        }
    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
