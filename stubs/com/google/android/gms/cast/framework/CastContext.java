// Stand-in for Google Cast's CastContext. No cast device is present, so the state stays
// NO_DEVICES_AVAILABLE and there is no session, until a test's own call to addDevice().
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

public class CastContext {
    private static CastContext shared;

    private final Context appContext;
    private final SessionManager sessionManager = new SessionManager();
    private final List<CastStateListener> stateListeners = new ArrayList<>();
    private int castState = CastState.NO_DEVICES_AVAILABLE;

    private CastContext(Context appContext) {
        this.appContext = appContext;
    }

    /** One instance per application. */
    public static synchronized CastContext getSharedInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // A new application context, as in a fresh test, replaces the shared instance and drops
        // its listeners and session; the real CastContext keeps one per process.
        if (shared == null || shared.appContext != appContext) {
            shared = new CastContext(appContext);
        }
        return shared;
    }

    /** Same as getSharedInstance. */
    public static CastContext e(Context context) {
        return getSharedInstance(context);
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    /** Same as getSessionManager. */
    public SessionManager d() {
        return getSessionManager();
    }

    public int getCastState() {
        return castState;
    }

    public void addCastStateListener(CastStateListener listener) {
        stateListeners.add(listener);
    }

    /** Same as addCastStateListener. */
    public void a(CastStateListener listener) {
        addCastStateListener(listener);
    }

    public void removeCastStateListener(CastStateListener listener) {
        stateListeners.remove(listener);
    }

    /** Same as removeCastStateListener. */
    public void g(CastStateListener listener) {
        removeCastStateListener(listener);
    }

    /** Volume keys would go to the cast device during a session; none is handled here. */
    public boolean onDispatchVolumeKeyEventBeforeJellyBean(KeyEvent event) {
        return false;
    }

    /** Same as onDispatchVolumeKeyEventBeforeJellyBean. */
    public boolean f(KeyEvent event) {
        return onDispatchVolumeKeyEventBeforeJellyBean(event);
    }

    /** For tests: a cast device appears and a session with it starts. */
    public void addDevice() {
        // Goes straight to CONNECTED, skipping NOT_CONNECTED and CONNECTING, which the real
        // context passes through.
        castState = CastState.CONNECTED;
        sessionManager.startSession();
        for (CastStateListener listener : new ArrayList<>(stateListeners)) {
            listener.onCastStateChanged(castState);
        }
    }
}
