// Stand-in for Google Cast's SessionManager: holds the current cast session and tells listeners
// when one starts or ends.
package com.google.android.gms.cast.framework;

import java.util.ArrayList;
import java.util.List;

public class SessionManager {
    private final List<SessionManagerListener<CastSession>> listeners = new ArrayList<>();
    private CastSession current;

    SessionManager() {
    }

    public CastSession getCurrentCastSession() {
        return current;
    }

    /** Same as getCurrentCastSession. */
    public CastSession c() {
        return getCurrentCastSession();
    }

    /**
     * The type argument is ignored and a null listener is accepted here; the public class checks
     * both and calls a listener only for sessions of that type.
     */
    @SuppressWarnings("unchecked")
    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
        if (!listeners.contains(listener)) {
            listeners.add((SessionManagerListener<CastSession>) listener);
        }
    }

    /** Same as addSessionManagerListener. */
    public <T extends Session> void a(SessionManagerListener<T> listener, Class<T> type) {
        addSessionManagerListener(listener, type);
    }

    public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
        listeners.remove(listener);
    }

    /** Same as removeSessionManagerListener. */
    public <T extends Session> void e(SessionManagerListener<T> listener, Class<T> type) {
        removeSessionManagerListener(listener, type);
    }

    void startSession() {
        CastSession session = new CastSession();
        for (SessionManagerListener<CastSession> listener : new ArrayList<>(listeners)) {
            listener.onSessionStarting(session);
        }
        session.connected = true;
        current = session;
        for (SessionManagerListener<CastSession> listener : new ArrayList<>(listeners)) {
            listener.onSessionStarted(session, "session-1");
        }
    }
}
