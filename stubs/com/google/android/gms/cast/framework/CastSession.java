// Stand-in for Google Cast's CastSession: a session with a remote media client.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession extends Session {
    private final RemoteMediaClient remoteMediaClient = new RemoteMediaClient();

    CastSession() {
    }

    /** The session's media client, or null when it is not connected. */
    public RemoteMediaClient getRemoteMediaClient() {
        return connected ? remoteMediaClient : null;
    }

    /** Same as getRemoteMediaClient. */
    public RemoteMediaClient l() {
        return getRemoteMediaClient();
    }
}
