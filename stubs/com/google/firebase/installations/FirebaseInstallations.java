// Stand-in for Firebase Installations: there is no installation server here, so registering does
// nothing.
package com.google.firebase.installations;

public class FirebaseInstallations {
    /** The lock around registration. */
    public static final Object m = new Object();

    /** Registers this installation or refreshes its token. */
    public void b(boolean forceRefresh) {
    }
}
