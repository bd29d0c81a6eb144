/*
 * Subscribes a data stream so that each item goes to the given consumer and errors go to a
 * PlayerErrorHandler built from the view model and type; completion is ignored.
 */
package player.dialogs;

import com.pritania.ui.viewmodels.PlayerViewModel;

import app.callbacks.PlayerErrorHandler;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;

public final class PlayerViewModelBinder {
    public static void subscribePlayer(PlayerViewModel playerViewModel, int type, Observable dataStream, io.reactivex.functions.Consumer detailLiveDataPoster, CompositeDisposable subscriptionBag) {
        // A null stream fails here, before any observer is created.
        Objects.requireNonNull(dataStream);
        LambdaObserver subscriber = new LambdaObserver<>(detailLiveDataPoster, new PlayerErrorHandler(playerViewModel, type), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        dataStream.subscribe(subscriber);
        // Disposing the bag cancels this subscription.
        subscriptionBag.add(subscriber);
    }
}
