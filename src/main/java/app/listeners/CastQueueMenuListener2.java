/*
 * Handles a popup menu choice that adds one media item to a Cast receiver's queue through
 * RemoteMediaClient. A click builds an autoplaying MediaQueueItem from mediaInfo and reads the
 * local queue state from the QueueDataProvider singleton. It then picks one queue call: reload the
 * whole queue when the provider marks it detached, load a one-item queue when it is empty, or
 * insert, play or append relative to the current item. After a handled choice, play-now opens
 * ExpandedControlsActivity and queue insertions show a toast. The three branches on option run
 * identical steps.
 */
package app.listeners;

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

import queue.QueueDataProvider;
import castutils.QueueUtils;

public final class CastQueueMenuListener2 implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
    /**
     * host supplies the fragment whose context is used for the provider lookup, string resources,
     * the activity start and toasts.
     */
    public final MediaFragment.MediaPresenter host;
    public final MediaInfo mediaInfo;
    public final RemoteMediaClient remoteClient;
    public final int option;

    public CastQueueMenuListener2(MediaFragment.MediaPresenter host0, MediaInfo mediaInfo0, RemoteMediaClient remoteClient0, int option0) {
        this.option = option0;
        this.host = host0;
        this.mediaInfo = mediaInfo0;
        this.remoteClient = remoteClient0;
    }

    @Override
    public final boolean onMenuItemClick(android.view.MenuItem menuItem) {
        String message = null;
        // In every branch a false return tells the popup menu that the item id is not one this
        // listener handles.
        switch (this.option) {
            case 0: {
                QueueDataProvider provider = QueueDataProvider.getInstance(this.host.fragment.context);
                MediaQueueItem.Builder builder = new MediaQueueItem.Builder(this.mediaInfo);
                // Autoplay makes the receiver start this item by itself once it becomes the
                // current queue item.
                builder.setAutoplay(true);
                builder.c(2.0);
                MediaQueueItem queueItem = builder.build();
                MediaQueueItem[] newItems = {queueItem};
                // A detached, non-empty queue is rebuilt on the receiver rather than edited in
                // place, and only play-now and add-to-queue are accepted here.
                if (provider.queueDetached && provider.getCount() > 0) {
                    if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) {
                        return false;
                    }
                    // Start index getCount() is the first slot past the provider's existing items,
                    // so with 3 items the load starts at index 3. Repeat mode 0 is repeat off, and
                    // no custom data is sent.
                    this.remoteClient.queueLoad(QueueUtils.appendToQueue(provider.items, queueItem), provider.getCount(), 0, null);
                } else if (provider.getCount() == 0) {
                    this.remoteClient.queueLoad(newItems, 0, 0, null);
                } else {
                    // currentItem is dereferenced without a check, so it must be set whenever the
                    // queue is non-empty and not detached.
                    int currentItemId = provider.currentItem.getItemId();
                    if (menuItem.getItemId() == R.id.action_play_now) {
                        // Inserts the new item before the current one and starts playing it.
                        this.remoteClient.queueInsertAndPlayItem(queueItem, currentItemId, null);
                    } else if (menuItem.getItemId() == R.id.action_play_next) {
                        int position = provider.getPositionByItemId(currentItemId);
                        // When the current item is last there is no following item to insert
                        // before, so the new one is appended. Example: with 5 items and the
                        // current one at position 4, it appends; at position 2, it inserts before
                        // the item at position 3.
                        if (position == provider.getCount() - 1) {
                            this.remoteClient.queueAppendItem(queueItem, null);
                        } else {
                            // queueInsertItems places the items before the given id, so inserting
                            // before position + 1 puts the new item right after the current one.
                            this.remoteClient.queueInsertItems(newItems, provider.getItem(position + 1).getItemId(), null);
                        }
                        message = this.host.fragment.context.getString(R.string.queue_item_added_to_play_next);
                    } else {
                        if (menuItem.getItemId() != R.id.action_add_to_queue) {
                            return false;
                        }
                        this.remoteClient.queueAppendItem(queueItem, null);
                        message = this.host.fragment.context.getString(R.string.queue_item_added_to_queue);
                    }
                }
                // Reached on every handled path, including the detached and empty-queue loads, so
                // play-now always opens the expanded controls.
                if (menuItem.getItemId() == R.id.action_play_now) {
                    Intent intent = new Intent(this.host.fragment.context, ExpandedControlsActivity.class);
                    this.host.fragment.context.startActivity(intent);
                }
                // message stays null on the detached and empty paths, so only play-next and
                // add-to-queue on an attached queue show a toast.
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(this.host.fragment.context, message, Toast.LENGTH_SHORT).show();
                }
                return true;
            }
            // Runs the same steps as option 0.
            case 1: {
                QueueDataProvider provider = QueueDataProvider.getInstance(this.host.fragment.context);
                MediaQueueItem.Builder builder = new MediaQueueItem.Builder(this.mediaInfo);
                builder.setAutoplay(true);
                builder.c(2.0);
                MediaQueueItem queueItem = builder.build();
                MediaQueueItem[] newItems = {queueItem};
                // Uses the same detached-queue test and rebuild as option 0.
                if (provider.queueDetached && provider.getCount() > 0) {
                    if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) {
                        return false;
                    }
                    this.remoteClient.queueLoad(QueueUtils.appendToQueue(provider.items, queueItem), provider.getCount(), 0, null);
                } else if (provider.getCount() == 0) {
                    this.remoteClient.queueLoad(newItems, 0, 0, null);
                } else {
                    int currentItemId = provider.currentItem.getItemId();
                    if (menuItem.getItemId() == R.id.action_play_now) {
                        this.remoteClient.queueInsertAndPlayItem(queueItem, currentItemId, null);
                    } else if (menuItem.getItemId() == R.id.action_play_next) {
                        int position = provider.getPositionByItemId(currentItemId);
                        if (position == provider.getCount() - 1) {
                            this.remoteClient.queueAppendItem(queueItem, null);
                        } else {
                            this.remoteClient.queueInsertItems(newItems, provider.getItem(position + 1).getItemId(), null);
                        }
                        message = this.host.fragment.context.getString(R.string.queue_item_added_to_play_next);
                    } else {
                        if (menuItem.getItemId() != R.id.action_add_to_queue) {
                            return false;
                        }
                        this.remoteClient.queueAppendItem(queueItem, null);
                        message = this.host.fragment.context.getString(R.string.queue_item_added_to_queue);
                    }
                }
                if (menuItem.getItemId() == R.id.action_play_now) {
                    Intent intent = new Intent(this.host.fragment.context, ExpandedControlsActivity.class);
                    this.host.fragment.context.startActivity(intent);
                }
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(this.host.fragment.context, message, Toast.LENGTH_SHORT).show();
                }
                return true;
            }
            // Any other option value also runs the option 0 steps.
            default: {
                QueueDataProvider provider = QueueDataProvider.getInstance(this.host.fragment.context);
                MediaQueueItem.Builder builder = new MediaQueueItem.Builder(this.mediaInfo);
                builder.setAutoplay(true);
                builder.c(2.0);
                MediaQueueItem queueItem = builder.build();
                MediaQueueItem[] newItems = {queueItem};
                if (provider.queueDetached && provider.getCount() > 0) {
                    if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) {
                        return false;
                    }
                    this.remoteClient.queueLoad(QueueUtils.appendToQueue(provider.items, queueItem), provider.getCount(), 0, null);
                } else if (provider.getCount() == 0) {
                    this.remoteClient.queueLoad(newItems, 0, 0, null);
                } else {
                    int currentItemId = provider.currentItem.getItemId();
                    if (menuItem.getItemId() == R.id.action_play_now) {
                        this.remoteClient.queueInsertAndPlayItem(queueItem, currentItemId, null);
                    } else if (menuItem.getItemId() == R.id.action_play_next) {
                        int position = provider.getPositionByItemId(currentItemId);
                        if (position == provider.getCount() - 1) {
                            this.remoteClient.queueAppendItem(queueItem, null);
                        } else {
                            this.remoteClient.queueInsertItems(newItems, provider.getItem(position + 1).getItemId(), null);
                        }
                        message = this.host.fragment.context.getString(R.string.queue_item_added_to_play_next);
                    } else {
                        if (menuItem.getItemId() != R.id.action_add_to_queue) {
                            return false;
                        }
                        this.remoteClient.queueAppendItem(queueItem, null);
                        message = this.host.fragment.context.getString(R.string.queue_item_added_to_queue);
                    }
                }
                if (menuItem.getItemId() == R.id.action_play_now) {
                    Intent intent = new Intent(this.host.fragment.context, ExpandedControlsActivity.class);
                    this.host.fragment.context.startActivity(intent);
                }
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(this.host.fragment.context, message, Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        }
    }
}
