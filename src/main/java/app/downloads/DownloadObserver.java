/*
 * LiveData observer that opens a download at most once. The first change, even a null record, goes
 * to DownloadUtils.playDownload, and the opened flag makes it ignore every later change.
 */
package app.downloads;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.pritania.data.local.entity.Download;
import com.pritania.ui.downloadmanager.ui.main.DownloadItem;

import downloads.DownloadListPresenter;
import downloads.DownloadUtils;

/**
 * Opens a finished download of the list in the player once its download record has loaded, and
 * stops watching the record.
 */
public class DownloadObserver implements Observer<Download> {
    public final Context context;
    public final DownloadItem item;
    private boolean opened;

    /**
     * The holder is accepted but not stored.
     */
    public DownloadObserver(DownloadListPresenter.DownloadItemHolder holder, Context context, DownloadItem item) {
        this.context = context;
        this.item = item;
    }

    @Override
    public void onChanged(Download download) {
        if (!opened) {
            // The flag is set before the call, so a change delivered while playDownload runs
            // cannot open the player twice.
            opened = true;
            DownloadUtils.playDownload(context, item.info, download);
        }
    }
}
