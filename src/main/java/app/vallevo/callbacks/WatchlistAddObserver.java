/*
 * Takes the add-to-watchlist reply as a raw Observer. Only onNext acts: it shows a short toast and
 * switches the favourite button's image. Subscription, error and completion do nothing, so the
 * screen's views change only when a value is emitted.
 */
package app.vallevo.callbacks;

import android.widget.Toast;

import com.pritania.R;
import com.pritania.ui.vallevo.ValleVoActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for adding the series to the account's watchlist on the server.
 */
public class WatchlistAddObserver implements Observer {

    public final ValleVoActivity activity;

    public WatchlistAddObserver(ValleVoActivity activity) {
        this.activity = activity;
    }

    /**
     * On failure no toast shows and the button keeps its previous image.
     */
    @Override
    public void onError(@NotNull Throwable th) {
    }

    @Override
    public void onNext(@NotNull Object watchlistResponse) {
        // As on removal, any reply counts as done and sets the icon to its added state.
        Toast.makeText(this.activity, "Added To Watchlist", Toast.LENGTH_SHORT).show();
        // Needs a screen whose binding has favoriteButton; the reply's content is never read.
        this.activity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
    }

    @Override
    public void onSubscribe(@NotNull Disposable subscriptionToken) {
    }

    @Override
    public void onComplete() {
    }
}
