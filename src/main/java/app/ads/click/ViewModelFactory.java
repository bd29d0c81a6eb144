/*
 * Fails with NullPointerException when the first LiveData is null, then wraps only the second
 * LiveData and i in a new ListLiveDataPoster.
 */
package app.ads.click;

import java.util.Objects;

import app.callbacks.ListLiveDataPoster;

public final class ViewModelFactory {
    public static ListLiveDataPoster create(androidx.lifecycle.MutableLiveData listLiveDataPoster, androidx.lifecycle.MutableLiveData target, int i) {
        Objects.requireNonNull(listLiveDataPoster);
        return new ListLiveDataPoster(target, i);
    }
}
