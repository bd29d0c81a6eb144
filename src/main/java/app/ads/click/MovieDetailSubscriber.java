package app.ads.click;

import com.pritania.ui.viewmodels.MovieDetailViewModel;

import app.callbacks.DetailLiveDataPoster;
import app.callbacks.MovieDetailErrorHandler;
import reactive.core.ChainedObservable;
import reactive.disposables.DisposableGroup;
import throwing.CompletionAction;
import reactive.internal.RxFunctions;
import reactive.observers.CallbackObserver;

public final class MovieDetailSubscriber {
    public static void subscribeMovieDetails(
            MovieDetailViewModel viewModel,
            int requestCode,
            ChainedObservable observable,
            DetailLiveDataPoster liveDataPoster,
            DisposableGroup disposables) {

        // Errors go to a handler built from viewModel and requestCode. Values go to
        // liveDataPoster, and the completion and subscribe callbacks are empty actions.
        MovieDetailErrorHandler errorHandler = new MovieDetailErrorHandler(viewModel, requestCode);
        CompletionAction onComplete = RxFunctions.EMPTY_ACTION;
        CallbackObserver observer = new CallbackObserver<>(
                liveDataPoster,
                errorHandler,
                onComplete,
                RxFunctions.EMPTY_CONSUMER
        );

        observable.subscribe(observer);
        // The observer is added to the group, so disposing the group cancels the subscription.
        disposables.add(observer);
    }
}
