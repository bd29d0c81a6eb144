/*
 * Builds a ListLiveDataPoster bound to one LiveData and a kind number.
 */
package app.ads.click;

import java.util.Objects;

import app.callbacks.ListLiveDataPoster;

/**
 * Makes the consumer that forwards a result into a LiveData with ListLiveDataPoster's cast for the
 * kind (kind 8: an upcoming title).
 */
public final class LiveDataSetterFactory {
    /**
     * owner is only null-checked; the poster is built from liveData and kind alone.
     */
    public static ListLiveDataPoster create(androidx.lifecycle.MutableLiveData owner, androidx.lifecycle.MutableLiveData liveData, int kind) {
        // A null owner throws NullPointerException here, before any poster exists.
        Objects.requireNonNull(owner);
        return new ListLiveDataPoster(liveData, kind);
    }
}
