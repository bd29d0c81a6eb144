/*
 * Observer that shows a fixed Removed From Watchlist toast on each emission, using the fragment
 * context reached through the owning FeaturedWatchlistObserver. Errors and completion are ignored,
 * so a failed removal gives the user no message.
 */
package app.listeners;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import watchlist.WatchlistResponse;

public class WatchlistRemoveObserver3 implements io.reactivex.Observer {

    public final FeaturedWatchlistObserver owner;


    public WatchlistRemoveObserver3(FeaturedWatchlistObserver owner)
    {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {

    }


    @Override
    public void onNext(@NotNull Object o) {

        // The cast throws if the emission is not a WatchlistResponse.
        WatchlistResponse result = (WatchlistResponse) o;
        Toast.makeText(owner.holder.fragment.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
