/*
 * Rx observer that turns each emitted item into an intent for the screen class given at
 * construction, using the context of the row's adapter, and starts that screen. The subclasses
 * only choose the class.
 */
package ui.search;

import android.content.Intent;

import com.pritania.data.local.entity.Media;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Opens the given details screen of a tapped search result once its details are in, passing them
 * under the "movie" extra. Subscribe, error and completion events are ignored.
 */
public class SearchDetailsObserver implements Observer {
    public final MediaStreamActions.ActivityCounter counter;
    /**
     * Any activity class; the emitted item is handed to it unchanged.
     */
    private final Class<?> screen;

    public SearchDetailsObserver(MediaStreamActions.ActivityCounter counter, Class<?> screen) {
        this.counter = counter;
        this.screen = screen;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull Object o) {
        Intent intent = new Intent(counter.outer.context, screen);
        // The item is cast to Media. Anything else throws ClassCastException, and no screen opens.
        intent.putExtra("movie", (Media) o);
        counter.outer.context.startActivity(intent);
    }

    @Override
    public void onError(@NotNull Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
