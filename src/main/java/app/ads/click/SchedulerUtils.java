/*
 * Delivers emissions on the Android main thread and caches them, so later subscribers replay them
 * without resubscribing upstream.
 */
package app.ads.click;

public final class SchedulerUtils {
    public static io.reactivex.Observable applySchedulers(io.reactivex.Observable observable) {
        return observable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache();
    }
}
