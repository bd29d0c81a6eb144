/*
 * Observer that shows a confirmation toast each time the add-to-watchlist call emits, using the
 * fragment context reached through the owning FeaturedWatchlistObserver. Errors and completion
 * produce no feedback, so a failed add is silent.
 */
package app.listeners;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import watchlist.WatchlistResponse;

public class WatchlistAddObserver implements io.reactivex.Observer {

    public final FeaturedWatchlistObserver owner;

    public WatchlistAddObserver(FeaturedWatchlistObserver owner)
    {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {

    }


    @Override
    public void onNext(@NotNull Object o) {

        WatchlistResponse result = (WatchlistResponse) o;
        Toast.makeText(owner.holder.fragment.context, "Added " + owner.media.getGenres() + " To Watchlist", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
