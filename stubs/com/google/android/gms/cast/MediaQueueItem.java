// Stand-in for Google Cast's MediaQueueItem: one entry of a receiver's queue.
package com.google.android.gms.cast;

public class MediaQueueItem {
    public static final int INVALID_ITEM_ID = 0;

    public final MediaInfo media;
    /** The item id; the remote media client gives one to each item it queues. */
    public int b = INVALID_ITEM_ID;
    public boolean autoplay;
    public double preloadTime;

    public int getItemId() {
        return b;
    }

    public MediaInfo getMedia() {
        return media;
    }

    MediaQueueItem(MediaInfo media) {
        this.media = media;
    }

    MediaQueueItem(MediaQueueItem other) {
        this(other.media);
        b = other.b;
        autoplay = other.autoplay;
        preloadTime = other.preloadTime;
    }

    public static class Builder {
        /** The item being built. */
        public final MediaQueueItem a;

        public Builder(MediaInfo media) {
            a = new MediaQueueItem(media);
        }

        public Builder(MediaQueueItem item) {
            a = new MediaQueueItem(item);
        }

        public Builder setAutoplay(boolean autoplay) {
            a.autoplay = autoplay;
            return this;
        }

        /** Sets autoplay. */
        public Builder b(boolean autoplay) {
            return setAutoplay(autoplay);
        }

        /** Sets the preload time in seconds. */
        public Builder c(double seconds) {
            a.preloadTime = seconds;
            return this;
        }

        /** Builds the item. */
        public MediaQueueItem a() {
            return new MediaQueueItem(a);
        }

        public MediaQueueItem build() {
            return a();
        }
    }
}
