/*
 * Builds the cast library's queue and media objects and offers the queue menu. appendToQueue and
 * buildMediaInfo return new objects and keep no state. showQueuePopup reads the shared
 * QueueDataProvider instance to choose which menu to inflate.
 */
package castutils;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.common.images.WebImage;
import com.pritania.R;

import java.util.List;

import queue.QueueDataProvider;

/** Helpers for building cast queues. */
public final class QueueUtils {
    private QueueUtils() {
    }

    /**
     * The items, each rebuilt without its item id so that a receiver gives it a new one, followed
     * by the new item: a detached queue loaded again with one more entry.
     */
    public static MediaQueueItem[] appendToQueue(List<MediaQueueItem> items, MediaQueueItem item) {
        // One slot more than the list. Three items give a four-slot array, with indices 0 to 2
        // rebuilt and index 3 the new item; an empty list gives an array holding only the item.
        MediaQueueItem[] queue = new MediaQueueItem[items.size() + 1];
        for (int i = 0; i < items.size(); i++) {
            // The builder starts from the existing item so its media and settings carry over, and
            // only the id is cleared after that.
            MediaQueueItem.Builder builder = new MediaQueueItem.Builder(items.get(i));
            builder.a.b = MediaQueueItem.INVALID_ITEM_ID;
            queue[i] = builder.a();
        }
        // The new item goes in as passed, with its own id untouched.
        queue[items.size()] = item;
        return queue;
    }

    /** A title's video at the url, as a cast item with its title, subtitle and poster. */
    public static MediaInfo buildMediaInfo(String url, String title, String subtitle, String image) {
        // Every result is typed as a movie, whatever the title is.
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.p0(MediaMetadata.KEY_TITLE, title);
        metadata.p0(MediaMetadata.KEY_SUBTITLE, subtitle);
        // A null image leaves the metadata without a poster instead of parsing null.
        if (image != null) {
            metadata.addImage(new WebImage(Uri.parse(image)));
        }
        // Buffered marks a fixed-length file rather than a live stream.
        return new MediaInfo.Builder(url).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setMetadata(metadata).build();
    }

    /**
     * Offers play now, play next and add to queue at the anchor; a detached or empty queue offers
     * only play now and add to queue.
     */
    public static PopupMenu showQueuePopup(Context context, View anchor, PopupMenu.OnMenuItemClickListener listener) {
        QueueDataProvider provider = QueueDataProvider.getInstance(context);
        PopupMenu popup = new PopupMenu(context, anchor);
        // Example: a queue of three items that is not detached gets popup_add_to_queue, while an
        // empty or detached queue gets the detached menu.
        popup.getMenuInflater().inflate(provider.queueDetached || provider.getCount() == 0
                ? R.menu.detached_popup_add_to_queue : R.menu.popup_add_to_queue, popup.getMenu());
        popup.setOnMenuItemClickListener(listener);
        popup.show();
        // Returned already shown, so the caller can dismiss it.
        return popup;
    }
}
