/*
 * Removes the download's entry while holding the map's own lock; for this to exclude other access,
 * code that reads or writes entries on other threads must lock the same map.
 */
package tracker;

import com.pritania.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import io.reactivex.functions.Action;

/**
 * Once a finished download's notification was handled, forgets its entry.
 */
public class TrackerCallback implements Action {
    public final DownloadTracker tracker;
    public final DownloadInfo info;

    public TrackerCallback(DownloadTracker tracker, DownloadInfo info) {
        this.tracker = tracker;
        this.info = info;
    }

    @Override
    public void run() {
        synchronized (tracker.entries) {
            tracker.entries.remove(info.id);
        }
    }
}
