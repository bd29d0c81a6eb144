// Stand-in for Google Play services' Task: here every task is already complete when it is handed
// out, so a listener added to it is called at once.
package com.google.android.gms.tasks;

import android.app.Activity;

public class Task<T> {
    /** Adds a listener for completion, bound to the activity. */
    public Task<T> b(Activity activity, OnCompleteListener<T> listener) {
        // The listener runs inside this call; the public Task posts it to the main thread instead.
        listener.onComplete(this);
        return this;
    }
}
