/*
 * Adapts the arch Function to switchMap by method reference; the returned LiveData moves to the
 * function's new result each time the source changes.
 */
package androidx.lifecycle;

import androidx.arch.core.util.Function;

/**
 * Lifecycle's Transformations under the shrunk name the app's code uses: b is switchMap, a live
 * list that follows each value of its source through the function.
 */
public final class t0_2 {
    private t0_2() {
    }

    public static <X, Y> LiveData<Y> b(LiveData<X> source, Function<X, LiveData<Y>> function) {
        return Transformations.switchMap(source, function::apply);
    }
}
