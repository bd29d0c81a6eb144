// Stand-in for Google Cast's RemoteMediaClient: keeps the queue it is given, as a receiver would,
// and plays nothing. Items get ids 1, 2, 3... in the order they are queued.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaQueueItem;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class RemoteMediaClient {
    private final List<MediaQueueItem> queue = new ArrayList<>();
    private int currentItemId = MediaQueueItem.INVALID_ITEM_ID;
    private int nextItemId = 1;
    private boolean playing;
    private final List<Callback> callbacks = new ArrayList<>();

    /** Told when the receiver's queue or playing item changes. */
    public abstract static class Callback {
        /**
         * This is the only event sent here; the public Callback also has others, such as
         * onStatusUpdated and onMetadataUpdated, that this client never calls.
         */
        public void onQueueStatusUpdated() {
        }
    }

    public void registerCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    /** The receiver's queue, in order. */
    public List<MediaQueueItem> getQueueItems() {
        return new ArrayList<>(queue);
    }

    /** The id of the playing (or paused) item; INVALID_ITEM_ID when none. */
    public int getCurrentItemId() {
        return currentItemId;
    }

    public boolean isPlaying() {
        return playing;
    }

    private void changed() {
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onQueueStatusUpdated();
        }
    }

    /** Replaces the queue with the items and plays the one at startIndex. */
    public void queueLoad(MediaQueueItem[] items, int startIndex, int repeatMode, JSONObject customData) {
        // The queue changes at once and callbacks run before this returns, while the public client
        // sends a request to the receiver and returns a PendingResult, with updates arriving
        // later; repeatMode and customData are ignored here.
        queue.clear();
        currentItemId = MediaQueueItem.INVALID_ITEM_ID;
        insert(items, MediaQueueItem.INVALID_ITEM_ID);
        if (startIndex >= 0 && startIndex < queue.size()) {
            currentItemId = queue.get(startIndex).b;
            playing = true;
        }
        changed();
    }

    /** Same as queueLoad. */
    public void v(MediaQueueItem[] items, int startIndex, int repeatMode, JSONObject customData) {
        queueLoad(items, startIndex, repeatMode, customData);
    }

    /** Inserts the items before the item with that id, or at the end for an unknown id. */
    public void queueInsertItems(MediaQueueItem[] items, int insertBeforeItemId, JSONObject customData) {
        insert(items, insertBeforeItemId);
        changed();
    }

    /** Same as queueInsertItems. */
    public void t(MediaQueueItem[] items, int insertBeforeItemId, JSONObject customData) {
        queueInsertItems(items, insertBeforeItemId, customData);
    }

    public void queueAppendItem(MediaQueueItem item, JSONObject customData) {
        insert(new MediaQueueItem[]{item}, MediaQueueItem.INVALID_ITEM_ID);
        changed();
    }

    /** Same as queueAppendItem. */
    public void r(MediaQueueItem item, JSONObject customData) {
        queueAppendItem(item, customData);
    }

    /** Inserts the item before the item with that id and plays it. */
    public void queueInsertAndPlayItem(MediaQueueItem item, int insertBeforeItemId, JSONObject customData) {
        currentItemId = insert(new MediaQueueItem[]{item}, insertBeforeItemId).get(0).b;
        playing = true;
        changed();
    }

    /** Same as queueInsertAndPlayItem. */
    public void s(MediaQueueItem item, int insertBeforeItemId, JSONObject customData) {
        queueInsertAndPlayItem(item, insertBeforeItemId, customData);
    }

    /** Plays the item with that id, if it is queued. */
    public void u(int itemId, JSONObject customData) {
        if (indexOf(itemId) >= 0) {
            currentItemId = itemId;
            playing = true;
        }
        changed();
    }

    /** Removes the items with these ids; removing the current item leaves none current. */
    public void A(int[] itemIds, JSONObject customData) {
        for (int itemId : itemIds) {
            int index = indexOf(itemId);
            if (index >= 0) {
                queue.remove(index);
            }
            if (itemId == currentItemId) {
                currentItemId = MediaQueueItem.INVALID_ITEM_ID;
                playing = false;
            }
        }
        changed();
    }

    /** Toggles between play and pause. */
    public void G() {
        playing = !playing;
        changed();
    }

    private List<MediaQueueItem> insert(MediaQueueItem[] items, int insertBeforeItemId) {
        List<MediaQueueItem> added = new ArrayList<>();
        for (MediaQueueItem item : items) {
            MediaQueueItem copy = new MediaQueueItem.Builder(item).a();
            // Ids come from this counter and are never reused, even after queueLoad clears the
            // queue; with a real receiver, the receiver assigns them.
            copy.b = nextItemId++;
            added.add(copy);
        }
        int index = indexOf(insertBeforeItemId);
        queue.addAll(index < 0 ? queue.size() : index, added);
        return added;
    }

    private int indexOf(int itemId) {
        for (int i = 0; i < queue.size(); i++) {
            if (queue.get(i).b == itemId) {
                return i;
            }
        }
        return -1;
    }
}
