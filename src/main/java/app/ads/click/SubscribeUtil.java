package app.ads.click;

import reactive.completable.ActionWrapper;
import reactive.core.Scheduler;
import reactive.disposables.DisposableGroup;

public final class SubscribeUtil {
    public static void subscribe(ActionWrapper action,
                                 Scheduler scheduler,
                                 DisposableGroup disposables) {
        // subscribeOn moves the work onto scheduler. The disposable is added to the group, so
        // clearing the group cancels the action.
        disposables.add(action.subscribeOn(scheduler).subscribe());
    }
}
