/*
 * Process-wide copy of the cast receiver's queue. A session listener attaches to the connected
 * RemoteMediaClient when a session starts or resumes. Each queue status update then resyncs items
 * and currentItem and notifies the listener. When a session ends, the client is released and the
 * items stay, marked detached. The one shared instance is rebuilt whenever it is requested with a
 * different application context.
 */
package queue;

import android.content.Context;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The cast queue as the app knows it: a copy of the receiver's queue and its current item, kept up
 * to date while a cast session runs. When the session ends the items stay, detached from any
 * receiver, so that they can be loaded again on the next one.
 */
public class QueueDataProvider {
    /** Told once the queue has changed, to draw it again. */
    public interface Listener {
        void refreshAdapter();
    }

    /**
     * Guarded by the synchronized getInstance.
     */
    private static QueueDataProvider instance;

    private final Context appContext;
    public final List<MediaQueueItem> items = new ArrayList<>();
    /**
     * Always the same object as one held in items, or null; QueueListAdapter compares by identity.
     */
    public MediaQueueItem currentItem;
    /**
     * True before the first sync and after a session ends, so items may not match any receiver.
     */
    public boolean queueDetached = true;
    /** Told once the queue has changed: the queue list's CallbackDispatcher (kind 21). */
    public Listener listener;
    /**
     * The client whose callback is registered; null when detached.
     */
    private RemoteMediaClient client;

    /**
     * Kept in a field so detach can unregister the very object attach registered.
     */
    private final RemoteMediaClient.Callback queueCallback = new RemoteMediaClient.Callback() {
        @Override
        public void onQueueStatusUpdated() {
            sync();
        }
    };

    private QueueDataProvider(Context context) {
        appContext = context.getApplicationContext();
        // Detach runs only on a session's end; suspension and start failures leave the client in
        // place.
        CastContext.getSharedInstance(appContext).getSessionManager().addSessionManagerListener(new SessionManagerListener<CastSession>() {
            @Override
            public void onSessionStarted(CastSession session, String sessionId) {
                attach();
            }

            @Override
            public void onSessionResumed(CastSession session, boolean wasSuspended) {
                attach();
            }

            @Override
            public void onSessionEnded(CastSession session, int error) {
                detach();
            }
        }, CastSession.class);
        // Picks up a session already connected before this provider existed, since its start event
        // has passed.
        attach();
    }

    public static synchronized QueueDataProvider getInstance(Context context) {
        // Compares contexts by identity; a different one builds a new provider with its own
        // session listener.
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new QueueDataProvider(context);
        }
        return instance;
    }

    /** The remote media client of the current cast session; null when none is connected. */
    public RemoteMediaClient getRemoteMediaClient() {
        CastSession session = CastContext.getSharedInstance(appContext).getSessionManager().getCurrentCastSession();
        // A session that exists but is not yet connected counts as none.
        return session != null && session.isConnected() ? session.getRemoteMediaClient() : null;
    }

    public int getCount() {
        return items.size();
    }

    public MediaQueueItem getItem(int position) {
        return items.get(position);
    }

    /** The position of the item with that id in the queue; -1 when it is not queued. */
    public int getPositionByItemId(int itemId) {
        for (int i = 0; i < items.size(); i++) {
            // Linear scan; the first match wins.
            if (items.get(i).b == itemId) {
                return i;
            }
        }
        return -1;
    }

    private void attach() {
        RemoteMediaClient remote = getRemoteMediaClient();
        // Skips re-registering the same client, so a resume on the same session does not double
        // the callback.
        if (remote == null || remote == client) {
            return;
        }
        client = remote;
        client.registerCallback(queueCallback);
        sync();
    }

    private void detach() {
        if (client != null) {
            client.unregisterCallback(queueCallback);
            client = null;
        }
        // Items and currentItem are left untouched so they can be shown or reloaded later.
        queueDetached = true;
    }

    /** Copies the receiver's queue and current item. */
    private void sync() {
        // Replaces the whole list, so positions after a sync follow the receiver's order.
        items.clear();
        items.addAll(client.getQueueItems());
        int position = getPositionByItemId(client.getCurrentItemId());
        // Example: current id 7 matching the third item gives position 2 and that object; an
        // unknown id gives -1 and null.
        currentItem = position >= 0 ? items.get(position) : null;
        queueDetached = false;
        if (listener != null) {
            listener.refreshAdapter();
        }
    }
}
