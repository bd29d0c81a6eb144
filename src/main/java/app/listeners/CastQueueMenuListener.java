/*
 * Handles the cast queue popup menu for one media item. On a click it wraps the item's MediaInfo
 * in a queue item. Depending on the local queue state and the chosen menu entry, it then sends a
 * new queue, an insert or an append through the RemoteMediaClient. The QueueDataProvider singleton
 * supplies the count, the current item and the detached flag that choose the path. Afterwards,
 * play now opens ExpandedControlsActivity, and any non-empty message is shown as a short Toast.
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

import castutils.QueueUtils;
import queue.QueueDataProvider;

public final class CastQueueMenuListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Picks the branch in onMenuItemClick: 0 takes the first case and any other value takes the
     * default case, which runs the same steps.
     */
    public final int kind;
    public final EpisodeListFragment.EpisodeListPresenter presenter;
    public final MediaInfo mediaInfo;
    public final RemoteMediaClient remoteMediaClient;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.kind) {
            case 0: {
                EpisodeListFragment.EpisodeListPresenter presenter = this.presenter;
                MediaInfo mediaInfo = this.mediaInfo;
                RemoteMediaClient remoteMediaClient = this.remoteMediaClient;

                // Fetched on each click, so the chosen path reflects the queue as it is at that
                // moment.
                QueueDataProvider queueManager = QueueDataProvider.getInstance(presenter.fragment.context);
                MediaQueueItem.Builder builder = new MediaQueueItem.Builder(mediaInfo);
                builder.b(true);
                // Math.max(0, 2) is always 2, so c receives 2.0.
                builder.c((double) Math.max(0, 2));
                MediaQueueItem mediaQueueItem = builder.a();

                MediaQueueItem[] mediaQueueItemArr = {mediaQueueItem};
                // Stays null on the play-now and empty-queue paths, so no Toast appears there.
                // Only play next and add to queue set a message.
                String str = null;
                // A detached queue that still has items accepts only play now and add to queue.
                // Both pass v the combined array from QueueUtils.appendToQueue together with the
                // current count.
                if (queueManager.queueDetached && queueManager.getCount() > 0) {
                    // Any other entry returns false, reporting the click as unhandled, and no
                    // remote call is made.
                    if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) {
                        return false;
                    }
                    remoteMediaClient.v(QueueUtils.appendToQueue(queueManager.items, mediaQueueItem), queueManager.getCount(), 0, null);
                } else if (queueManager.getCount() == 0) {
                    remoteMediaClient.v(mediaQueueItemArr, 0, 0, null);
                } else {
                    int i = queueManager.currentItem.b;
                    if (menuItem.getItemId() == R.id.action_play_now) {
                        remoteMediaClient.s(mediaQueueItem, i, null);
                    } else if (menuItem.getItemId() == R.id.action_play_next) {
                        int d2 = queueManager.getPositionByItemId(i);
                        // When the current item is last, r is called, just as add to queue does.
                        // Otherwise t receives the next item's value. Example: with 4 items,
                        // current position 3 calls r, while current position 1 passes the value
                        // from position 2.
                        if (d2 == queueManager.getCount() - 1) {
                            remoteMediaClient.r(mediaQueueItem, null);
                        } else {
                            remoteMediaClient.t(mediaQueueItemArr, queueManager.getItem(d2 + 1).b, null);
                        }
                        str = presenter.fragment.context.getString(R.string.queue_item_added_to_play_next);
                    } else {
                        // Unrecognised entries return false here too, before any remote call.
                        if (menuItem.getItemId() != R.id.action_add_to_queue) {
                            return false;
                        }
                        remoteMediaClient.r(mediaQueueItem, null);
                        str = presenter.fragment.context.getString(R.string.queue_item_added_to_queue);
                    }
                }
                // Runs for play now on every path that reaches here, including the empty-queue
                // load.
                if (menuItem.getItemId() == R.id.action_play_now) {
                    presenter.fragment.context.startActivity(new Intent(presenter.fragment.context, ExpandedControlsActivity.class));
                }
                // TextUtils.isEmpty also treats null as empty, so an unset message skips the
                // Toast.
                if (!TextUtils.isEmpty(str)) {
                    Toast.makeText(presenter.fragment.context, str, Toast.LENGTH_SHORT).show();
                }
                return true;
            }
            default: {
                EpisodeListFragment.EpisodeListPresenter presenter1 = this.presenter;
                MediaInfo mediaInfo1 = this.mediaInfo;
                RemoteMediaClient remoteMediaClient2 = this.remoteMediaClient;

                QueueDataProvider queueManager2 = QueueDataProvider.getInstance(presenter1.fragment.context);
                MediaQueueItem.Builder builder2 = new MediaQueueItem.Builder(mediaInfo1);
                builder2.b(true);
                builder2.c((double) Math.max(0, 2));
                MediaQueueItem mediaQueueItem2 = builder2.a();

                MediaQueueItem[] mediaQueueItemArr2 = {mediaQueueItem2};
                String str2 = null;
                if (queueManager2.queueDetached && queueManager2.getCount() > 0) {
                    if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) {
                        return false;
                    }
                    remoteMediaClient2.v(QueueUtils.appendToQueue(queueManager2.items, mediaQueueItem2), queueManager2.getCount(), 0, null);
                } else if (queueManager2.getCount() == 0) {
                    remoteMediaClient2.v(mediaQueueItemArr2, 0, 0, null);
                } else {
                    int i2 = queueManager2.currentItem.b;
                    if (menuItem.getItemId() == R.id.action_play_now) {
                        remoteMediaClient2.s(mediaQueueItem2, i2, null);
                    } else if (menuItem.getItemId() == R.id.action_play_next) {
                        int d3 = queueManager2.getPositionByItemId(i2);
                        if (d3 == queueManager2.getCount() - 1) {
                            remoteMediaClient2.r(mediaQueueItem2, null);
                        } else {
                            remoteMediaClient2.t(mediaQueueItemArr2, queueManager2.getItem(d3 + 1).b, null);
                        }
                        str2 = presenter1.fragment.context.getString(R.string.queue_item_added_to_play_next);
                    } else {
                        if (menuItem.getItemId() != R.id.action_add_to_queue) {
                            return false;
                        }
                        remoteMediaClient2.r(mediaQueueItem2, null);
                        str2 = presenter1.fragment.context.getString(R.string.queue_item_added_to_queue);
                    }
                }
                if (menuItem.getItemId() == R.id.action_play_now) {
                    presenter1.fragment.context.startActivity(new Intent(presenter1.fragment.context, ExpandedControlsActivity.class));
                }
                if (!TextUtils.isEmpty(str2)) {
                    Toast.makeText(presenter1.fragment.context, str2, Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        }
    }

    /**
     * The kind is the last argument. The presenter, media info and client stay fixed for every
     * later click.
     */
    public CastQueueMenuListener(EpisodeListFragment.EpisodeListPresenter episodeListPresenter, MediaInfo mediaInfo, RemoteMediaClient remoteMediaClient, int i) {
        this.kind = i;
        this.presenter = episodeListPresenter;
        this.mediaInfo = mediaInfo;
        this.remoteMediaClient = remoteMediaClient;
    }
}
