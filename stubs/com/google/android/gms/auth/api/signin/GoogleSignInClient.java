// Stand-in for Google Sign-In's client. No Google account is signed in here, so signing out is
// done at once.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    public GoogleSignInClient(Context context) {
    }

    /** Signs out. */
    public Task<Void> f() {
        return new Task<>();
    }
}
