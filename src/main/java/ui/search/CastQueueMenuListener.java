/*
 * Handles a popup menu choice that sends one media item to a Cast receiver queue through the
 * remote media client. It reads the local queue state from the QueueDataProvider singleton for the
 * host context. Depending on that state it reloads the whole queue, loads the item alone, or
 * inserts or appends it around the current item. Play now also opens the expanded controls screen,
 * and menu items it does not handle return false to report them unhandled.
 */
package ui.search;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.pritania.R;
import com.pritania.ui.player.cast.ExpandedControlsActivity;

import castutils.QueueUtils;
import queue.QueueDataProvider;

public final class CastQueueMenuListener implements PopupMenu.OnMenuItemClickListener {
    public CastQueueMenuListener(
            final MediaStreamActions.ActivityCounter host,
            final MediaInfo mediaInfo,
            final RemoteMediaClient remoteMediaClient,
            final int value
    ) {
        // mode picks the switch branch in onMenuItemClick. Both branches run the same steps, and
        // any value other than 1 takes the first one.
        this.mode = value;
        this.host = host;
        this.mediaInfo = mediaInfo;
        this.remoteClient = remoteMediaClient;
    }

    public final MediaStreamActions.ActivityCounter host;
    public final MediaInfo mediaInfo;
    public final int mode;
    public final RemoteMediaClient remoteClient;

    @Override
    public boolean onMenuItemClick(final MenuItem menuItem) {
        switch (this.mode) {
            default:
            case 0:
            final MediaStreamActions.ActivityCounter host = this.host;
            final MediaInfo info = this.mediaInfo;
            final RemoteMediaClient remoteClient = this.remoteClient;
            final QueueDataProvider instance = QueueDataProvider.getInstance(host.outer.context);
            // The new item autoplays. It is built once and used both alone and in the one-element
            // array items.
            final MediaQueueItem item = new MediaQueueItem.Builder(info).setAutoplay(true).c(2.0).a();
            final MediaQueueItem[] items = {item};
            String message = null;
            // A detached queue that holds items is not edited in place. For play now or add to
            // queue, the whole local list is reloaded with the new item passed through
            // appendToQueue, and play next returns false.
            if (instance.queueDetached && instance.getCount() > 0) {
                if (menuItem.getItemId() == R.id.action_play_now || menuItem.getItemId() == R.id.action_add_to_queue) {
                    // The start index is the old count, so with three queued items playback starts
                    // at index 3, the slot just past the previous last item.
                    remoteClient.queueLoad(QueueUtils.appendToQueue(instance.items, item), instance.getCount(), 0, null);
                } else {
                    return false;
                }
            } else if (instance.getCount() == 0) {
                // With an empty queue the item is loaded on its own at index 0 for any menu
                // choice, so even an unhandled menu id reaches the shared tail and returns true.
                remoteClient.queueLoad(items, 0, 0, null);
            } else {
                final int currentItemId = instance.currentItem.b;
                if (menuItem.getItemId() == R.id.action_play_now) {
                    // Inserting before the current item id and playing it makes the new item play
                    // at once, ahead of what was playing.
                    remoteClient.queueInsertAndPlayItem(item, currentItemId, null);
                } else if (menuItem.getItemId() == R.id.action_play_next) {
                    // Play next places the item right after the current one. With five items and
                    // the current item at position 2, it is inserted before the item at position
                    // 3. With the current item at position 4, the last, it is appended instead,
                    // because no following item exists to insert before.
                    final int position = instance.getPositionByItemId(currentItemId);
                    if (position == instance.getCount() - 1) {
                        remoteClient.queueAppendItem(item, null);
                    } else {
                        remoteClient.queueInsertItems(items, instance.getItem(position + 1).b, null);
                    }
                    message = host.outer.context.getString(R.string.queue_item_added_to_play_next);
                } else if (menuItem.getItemId() == R.id.action_add_to_queue) {
                    remoteClient.queueAppendItem(item, null);
                    message = host.outer.context.getString(R.string.queue_item_added_to_queue);
                } else {
                    return false;
                }
            }
            // Play now opens the expanded controls in every branch that gets this far, including
            // the detached reload and the empty-queue load.
            if (menuItem.getItemId() == R.id.action_play_now) {
                final Intent intent = new Intent(host.outer.context, ExpandedControlsActivity.class);
                host.outer.context.startActivity(intent);
            }
            // message stays null unless play next or add to queue ran on an attached, non-empty
            // queue, so the other paths show no toast.
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(host.outer.context, message, Toast.LENGTH_SHORT).show();
            }
            return true;
            // Runs the same steps as the first branch, on separate locals.
            case 1:
            final MediaStreamActions.ActivityCounter host2 = this.host;
            final MediaInfo info2 = this.mediaInfo;
            final RemoteMediaClient remoteClient2 = this.remoteClient;
            final QueueDataProvider instance2 = QueueDataProvider.getInstance(host2.outer.context);
            final MediaQueueItem item2 = new MediaQueueItem.Builder(info2).setAutoplay(true).c(2.0).a();
            final MediaQueueItem[] items2 = {item2};
            String message2 = null;
            if (instance2.queueDetached && instance2.getCount() > 0) {
                if (menuItem.getItemId() == R.id.action_play_now || menuItem.getItemId() == R.id.action_add_to_queue) {
                    remoteClient2.queueLoad(QueueUtils.appendToQueue(instance2.items, item2), instance2.getCount(), 0, null);
                } else {
                    return false;
                }
            } else if (instance2.getCount() == 0) {
                remoteClient2.queueLoad(items2, 0, 0, null);
            } else {
                final int currentItemId2 = instance2.currentItem.b;
                if (menuItem.getItemId() == R.id.action_play_now) {
                    remoteClient2.queueInsertAndPlayItem(item2, currentItemId2, null);
                } else if (menuItem.getItemId() == R.id.action_play_next) {
                    final int position2 = instance2.getPositionByItemId(currentItemId2);
                    if (position2 == instance2.getCount() - 1) {
                        remoteClient2.queueAppendItem(item2, null);
                    } else {
                        remoteClient2.queueInsertItems(items2, instance2.getItem(position2 + 1).b, null);
                    }
                    message2 = host2.outer.context.getString(R.string.queue_item_added_to_play_next);
                } else if (menuItem.getItemId() == R.id.action_add_to_queue) {
                    remoteClient2.queueAppendItem(item2, null);
                    message2 = host2.outer.context.getString(R.string.queue_item_added_to_queue);
                } else {
                    return false;
                }
            }
            if (menuItem.getItemId() == R.id.action_play_now) {
                final Intent intent2 = new Intent(host2.outer.context, ExpandedControlsActivity.class);
                host2.outer.context.startActivity(intent2);
            }
            if (!TextUtils.isEmpty(message2)) {
                Toast.makeText(host2.outer.context, message2, Toast.LENGTH_SHORT).show();
            }
            return true;
        }
    }
}
