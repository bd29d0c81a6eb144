package app.ads.click;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Runs a database action on the given scheduler and keeps its subscription in the screen's
 * disposables, so that leaving the screen cancels what has not run yet.
 */
public final class CompletableRunner {
    private CompletableRunner() {
    }

    public static void run(Completable action, Scheduler scheduler, CompositeDisposable disposables) {
        disposables.add(action.subscribeOn(scheduler).subscribe());
    }
}
