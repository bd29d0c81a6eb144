/*
 * Runs the completable on the given scheduler and keeps its subscription in disposables, so
 * clearing them cancels it. With no error handler passed, a failure goes to RxJavaPlugins' global
 * error handler.
 */
package app.ads.click;

import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

public final class SubscribeUtil {
    public static void subscribe(CompletableFromAction action,
                                 Scheduler scheduler,
                                 CompositeDisposable disposables) {
        disposables.add(action.subscribeOn(scheduler).subscribe());
    }
}
