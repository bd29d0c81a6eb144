/*
 * Posts download notifications through the system notification manager and remembers, per download
 * id, which tag it last posted under and when. getTag turns a download's status into a tag ending
 * in its type number, getType reads that number back, and show posts under a tag, cancels the
 * previous tag's notification and records the new entry. The channel is created once in the
 * constructor, so show can target it on API 26 and later.
 */
package tracker;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.util.ArrayMap;

import com.pritania.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.pritania.ui.downloadmanager.core.model.data.entity.InfoAndPieces;

import java.util.UUID;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The notifications of the downloads: one for each download, tagged by its state (running,
 * finished, failed), and the last one shown of each download (its entry).
 */
public class DownloadTracker {
    public static final int TYPE_RUNNING = 1;
    public static final int TYPE_ERROR = 2;
    public static final int TYPE_FINISHED = 3;
    private static final String CHANNEL = "downloads";

    public final Context context;
    public final ArrayMap<UUID, Entry> entries = new ArrayMap<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final NotificationManager notificationManager;

    public DownloadTracker(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            // Channels exist only from API 26; low importance shows the notification without
            // sound.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_LOW));
        }
    }

    /** The tag of the download's state; null for a state that shows no notification. */
    public static String getTag(DownloadInfo info) {
        switch (info.statusCode) {
            case DownloadInfo.STATUS_RUNNING:
                return "download_running_" + TYPE_RUNNING;
            case DownloadInfo.STATUS_ERROR:
                return "download_error_" + TYPE_ERROR;
            case DownloadInfo.STATUS_SUCCESS:
                return "download_finished_" + TYPE_FINISHED;
            default:
                return null;
        }
    }

    /** The type a tag was made with. */
    public static int getType(String tag) {
        // Reads the digits after the last underscore, so "download_error_2" gives 2. A tag with no
        // underscore is parsed whole and fails unless it is a number, and a null tag from getTag
        // throws here.
        return Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
    }

    public boolean isTypeEnabled(int type) {
        return true;
    }

    /** Shows the download's notification under its tag, and keeps it as the download's entry. */
    public void show(InfoAndPieces pieces, Entry entry, String tag, int type) {
        // Cancelling the old tag when the state changes keeps a finished download from still
        // showing its running notification.
        if (entry != null && !entry.tag.equals(tag)) {
            notificationManager.cancel(entry.tag, 0);
        }
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, CHANNEL) : new Notification.Builder(context);
        notificationManager.notify(tag, 0, builder.setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle(pieces.info.title).build());
        // elapsedRealtime counts from boot and ignores wall-clock changes, so differences between
        // updateTime values are not thrown off when the clock is changed.
        entries.put(pieces.info.id, new Entry(tag, SystemClock.elapsedRealtime()));
    }

    public static class Entry {
        public final String tag;
        public final long updateTime;

        public Entry(String tag, long updateTime) {
            this.tag = tag;
            this.updateTime = updateTime;
        }
    }
}
