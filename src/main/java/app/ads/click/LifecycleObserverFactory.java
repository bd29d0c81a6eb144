package app.ads.click;

import java.util.Objects;

import app.callbacks.DetailLiveDataPoster;

public final class LifecycleObserverFactory {
    public static DetailLiveDataPoster createObserverProvider(androidx.lifecycle.h0_2 viewLifecycleOwner, androidx.lifecycle.h0_2 liveData, int resolvedId) {
        // viewLifecycleOwner is only null-checked, and the poster is built from liveData and
        // resolvedId alone.
        Objects.requireNonNull(viewLifecycleOwner);
        return new DetailLiveDataPoster(liveData, resolvedId);
    }
}
