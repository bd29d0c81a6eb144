/*
 * Holds the context of one download record row so that its dialog callback can reach it.
 */
package app.ads.click;

import android.content.Context;

/**
 * A download record's row. Its dialog's settings button (GoProClickListener kind 2) opens the
 * settings in the row's context through the row's callback.
 */
public class DownloadRecordHolder {
    public final Context context;

    public DownloadRecordHolder(Context context) {
        this.context = context;
    }

    /** The row's dialog callback; it reaches the row as outer. */
    public class RecordCallback {
        /**
         * Bound when the callback is created, so a callback can only be made from an existing
         * holder, as in holder.new RecordCallback().
         */
        public final DownloadRecordHolder outer = DownloadRecordHolder.this;
    }
}
