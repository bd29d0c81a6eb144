// Stand-in for Google Cast's SessionManagerListener: the life of a session. The code implements it
// under the public names and under short names; the public ones hand on to the short ones.
package com.google.android.gms.cast.framework;

/**
 * Every callback is abstract in the public interface; here each has a default body, so a listener
 * need override only the callbacks it uses.
 */
public interface SessionManagerListener<T extends Session> {
    default void onSessionStarting(T session) {
        r(session);
    }

    default void onSessionStarted(T session, String sessionId) {
        n(session, sessionId);
    }

    default void onSessionStartFailed(T session, int error) {
        g(session, error);
    }

    default void onSessionEnding(T session) {
        h(session);
    }

    default void onSessionEnded(T session, int error) {
        f(session, error);
    }

    default void onSessionResuming(T session, String sessionId) {
        e(session, sessionId);
    }

    default void onSessionResumed(T session, boolean wasSuspended) {
        o(session, wasSuspended);
    }

    default void onSessionResumeFailed(T session, int error) {
        q(session, error);
    }

    default void onSessionSuspended(T session, int reason) {
        d(session, reason);
    }

    default void r(T session) {
    }

    default void n(T session, String sessionId) {
    }

    default void g(T session, int error) {
    }

    default void h(T session) {
    }

    default void f(T session, int error) {
    }

    default void e(T session, String sessionId) {
    }

    default void o(T session, boolean wasSuspended) {
    }

    default void q(T session, int error) {
    }

    default void d(T session, int reason) {
    }
}
