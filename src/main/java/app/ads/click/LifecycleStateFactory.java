/*
 * Works like the observer factory but returns a LiveDataPoster. viewLifecycleOwner is only
 * null-checked, and then liveData and resolvedId go to the new object.
 */
package app.ads.click;

import java.util.Objects;

import app.callbacks.LiveDataPoster;

public final class LifecycleStateFactory {
    public static LiveDataPoster createStateProvider(androidx.lifecycle.MutableLiveData viewLifecycleOwner, androidx.lifecycle.MutableLiveData liveData, int resolvedId) {
        Objects.requireNonNull(viewLifecycleOwner);
        return new LiveDataPoster(liveData, resolvedId);
    }
}
