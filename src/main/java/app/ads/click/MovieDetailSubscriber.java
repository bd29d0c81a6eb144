/*
 * Subscribes a movie detail stream with a LambdaObserver that sends each item to liveDataPoster
 * and each error to a MovieDetailErrorHandler built from the view model and requestCode;
 * completion and subscription do nothing. The observer is then added to disposables, so clearing
 * that container also stops the subscription.
 */
package app.ads.click;

import com.pritania.ui.viewmodels.MovieDetailViewModel;

import app.callbacks.DetailLiveDataPoster;
import app.callbacks.MovieDetailErrorHandler;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

public final class MovieDetailSubscriber {
    public static void subscribeMovieDetails(
            MovieDetailViewModel viewModel,
            int requestCode,
            Observable observable,
            DetailLiveDataPoster liveDataPoster,
            CompositeDisposable disposables) {

        MovieDetailErrorHandler errorHandler = new MovieDetailErrorHandler(viewModel, requestCode);
        Action onComplete = Functions.EMPTY_ACTION;
        LambdaObserver observer = new LambdaObserver<>(
                liveDataPoster,
                errorHandler,
                onComplete,
                Functions.emptyConsumer()
        );

        observable.subscribe(observer);
        // If disposables was already disposed, add disposes the observer at once instead of
        // holding it.
        disposables.add(observer);
    }
}
