/*
 * RxJava observer for a watchlist removal. Each emitted item shows a short confirmation toast and
 * resets the favorite button to its add icon.
 */
package app.vallevo.callbacks;

import android.widget.Toast;

import com.pritania.R;
import com.pritania.ui.vallevo.ValleVoActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import org.jetbrains.annotations.NotNull;

public class WatchlistRemoveObserver implements Observer {

    public final ValleVoActivity activity;

    public WatchlistRemoveObserver(ValleVoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(@NotNull Throwable th) {
    }

    /**
     * The emitted value is not inspected, so any onNext counts as success. Errors reach the empty
     * onError and leave the button unchanged.
     */
    @Override
    public void onNext(@NotNull Object watchlistResponse) {
        Toast.makeText(this.activity, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
        this.activity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
    }

    @Override
    public void onSubscribe(@NotNull Disposable subscriptionToken) {
    }

    @Override
    public void onComplete() {
    }
}
