package player.dialogs;

import com.pritania.ui.viewmodels.PlayerViewModel;

import app.callbacks.DetailLiveDataPoster;
import app.callbacks.PlayerErrorHandler;
import defaults.CallbackObserver;
import observers.CallbackSubscriber;
import reactive.DataStream;
import subscriptions.SubscriptionBag;

import java.util.Objects;

public final class PlayerViewModelBinder {
    /**
     * Stream values go to detailLiveDataPoster and errors go to a PlayerErrorHandler tagged with
     * type. The subscriber is kept in subscriptionBag.
     */
    public static void subscribePlayer(PlayerViewModel playerViewModel, int type, DataStream dataStream, DetailLiveDataPoster detailLiveDataPoster, SubscriptionBag subscriptionBag) {
        // Fails with NullPointerException before any subscriber is created.
        Objects.requireNonNull(dataStream);
        CallbackSubscriber subscriber = new CallbackSubscriber<>(detailLiveDataPoster, new PlayerErrorHandler(playerViewModel, type), CallbackObserver.EMPTY_ACTION, CallbackObserver.EMPTY_CONSUMER);
        dataStream.subscribe(subscriber);
        subscriptionBag.add(subscriber);
    }
}
