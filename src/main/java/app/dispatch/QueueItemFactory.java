/*
 * Static factory that wraps MediaQueueItem.Builder for a media.
 */
package app.dispatch;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;

/** Builds the cast queue item of a media. */
public final class QueueItemFactory {
    private QueueItemFactory() {
    }

    public static MediaQueueItem create(MediaInfo mediaInfo, boolean autoplay, double preloadTimeSeconds) {
        // Only autoplay and the preload time are set; every other queue item field keeps the
        // builder's default.
        return new MediaQueueItem.Builder(mediaInfo).setAutoplay(autoplay).c(preloadTimeSeconds).build();
    }
}
