/*
 * Wraps liveData and resolvedId in a DetailLiveDataPoster. The first argument is only checked for
 * null, and a null there throws NullPointerException before anything is built.
 */
package app.ads.click;

import java.util.Objects;

import app.callbacks.DetailLiveDataPoster;

public final class LifecycleObserverFactory {
    public static DetailLiveDataPoster createObserverProvider(androidx.lifecycle.MutableLiveData viewLifecycleOwner, androidx.lifecycle.MutableLiveData liveData, int resolvedId) {
        Objects.requireNonNull(viewLifecycleOwner);
        return new DetailLiveDataPoster(liveData, resolvedId);
    }
}
