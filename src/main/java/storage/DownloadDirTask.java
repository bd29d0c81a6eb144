/*
 * An RxJava Action that makes sure the target folder exists and then queues the URL with the
 * download engine. When the folder cannot be created, run throws an IOException instead.
 */
package storage;

import com.pritania.ui.downloadmanager.core.DownloadEngine;
import com.pritania.ui.downloadmanager.ui.adddownload.AddDownloadHelper;

import java.io.File;
import java.io.IOException;

import io.reactivex.functions.Action;
import requests.DownloadRequest;

/**
 * Starts the download the user asked for in the add-download dialog, in its folder, made first
 * where it does not exist yet.
 */
public class DownloadDirTask implements Action {
    public final AddDownloadHelper helper;
    public final DownloadRequest request;

    public DownloadDirTask(AddDownloadHelper helper, DownloadRequest request) {
        this.helper = helper;
        this.request = request;
    }

    @Override
    public void run() throws IOException {
        File dir = new File(request.dirPath);
        // The isDirectory check comes first because mkdirs returns false for a folder that already
        // exists. A path that exists as a plain file fails both checks and throws.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot make " + dir);
        }
        // request.fileName is passed for two arguments of addDownload.
        DownloadEngine.getInstance(helper.context).addDownload(request.url, request.fileName, request.fileName, null, request.dirPath);
    }
}
