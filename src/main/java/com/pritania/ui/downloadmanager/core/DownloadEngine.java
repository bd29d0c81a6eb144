/*
 * Keeps one engine per application context. The engine owns the downloads database and a
 * two-thread pool, and every database access and transfer runs on that pool. addDownload and
 * deleteDownload queue work there, and run streams a response into the file from getFile. Each
 * change ends in refresh, which reloads all records and posts them into the single LiveData that
 * observeDownloads returns.
 */
package com.pritania.ui.downloadmanager.core;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pritania.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.pritania.ui.downloadmanager.core.storage.AppDatabase;
import com.pritania.ui.downloadmanager.core.storage.DownloadDao;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs the downloads: each one is written into the app's download folder off the main thread,
 * its size and progress kept in the database as it arrives.
 */
public class DownloadEngine {
    private static DownloadEngine instance;

    public final Context context;
    private final DownloadDao dao;
    /**
     * At most two transfers run at once. While both threads are busy, queued refreshes and
     * deletions wait for one to end.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final OkHttpClient client = new OkHttpClient();
    private final MutableLiveData<List<DownloadInfo>> downloads = new MutableLiveData<>();

    private DownloadEngine(Context context) {
        this.context = context.getApplicationContext();
        this.dao = AppDatabase.create(context).downloadDao();
    }

    /** The engine of the application, with its one database. */
    public static synchronized DownloadEngine getInstance(Context context) {
        // A new engine, and with it a new database instance, is built when none exists or when the
        // application context differs from the stored one.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DownloadEngine(context);
        }
        return instance;
    }

    public LiveData<List<DownloadInfo>> observeDownloads() {
        // Each call queues a reload but returns the same LiveData, so all observers share one
        // list.
        executor.execute(this::refresh);
        return downloads;
    }

    /** Hands the list its downloads as they now stand. */
    private void refresh() {
        List<DownloadInfo> all = dao.getAllInfo();
        // LiveData.setValue must run on the main thread, hence the post from the pool thread.
        new Handler(Looper.getMainLooper()).post(() -> downloads.setValue(all));
    }

    /** Adds a download of the media's link into the named file and starts it. */
    public DownloadInfo addDownload(String url, String title, String fileName, String mediaId) {
        return addDownload(url, title, fileName, mediaId, null);
    }

    /** Adds a download of the link into the named file of the folder (null: the app's) and starts it. */
    public DownloadInfo addDownload(String url, String title, String fileName, String mediaId, String dirPath) {
        // The info is returned at once, before the insert runs. run then updates this same object
        // as the transfer goes.
        DownloadInfo info = new DownloadInfo();
        info.mediaId = mediaId;
        info.url = url;
        info.title = title;
        info.fileName = fileName;
        info.dirPath = dirPath;
        executor.execute(() -> {
            dao.addInfo(info);
            refresh();
            run(info);
        });
        return info;
    }

    private void run(DownloadInfo info) {
        try (Response response = client.newCall(new Request.Builder().url(info.url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                // A failed status or a missing body throws into the catch below, which marks the
                // download as an error.
                throw new java.io.IOException("HTTP " + response.code());
            }
            // contentLength gives -1 when the server sends no length, which keeps the unknown
            // value that DownloadInfo starts with.
            info.totalBytes = body.contentLength();
            dao.updateInfo(info);
            refresh();
            byte[] buffer = new byte[8192];
            long shown = System.currentTimeMillis();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(getFile(info))) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    info.downloadedBytes += n;
                    // The list shows the progress twice a second.
                    if (System.currentTimeMillis() - shown > 500) {
                        shown = System.currentTimeMillis();
                        dao.updateInfo(info);
                        refresh();
                    }
                }
            }
            info.totalBytes = info.downloadedBytes;
            info.statusCode = DownloadInfo.STATUS_SUCCESS;
        } catch (Exception e) {
            // Any failure from the request, the file or the database ends as STATUS_ERROR. The
            // bytes counted so far stay in the record, which the lines below store and show.
            info.statusCode = DownloadInfo.STATUS_ERROR;
        }
        dao.updateInfo(info);
        refresh();
    }

    /** Takes the download out of the list, and its file off the device when withFile is set. */
    public void deleteDownload(boolean withFile, DownloadInfo info) {
        executor.execute(() -> {
            dao.deleteInfo(info);
            if (withFile) {
                getFile(info).delete();
            }
            refresh();
        });
    }

    public File getFile(DownloadInfo info) {
        if (info.dirPath != null) {
            return new File(info.dirPath, info.fileName);
        }
        // Without a dirPath, the file goes to the app's external Downloads folder. When
        // getExternalFilesDir gives null, it goes to the internal files folder instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return new File(dir != null ? dir : context.getFilesDir(), info.fileName);
    }
}
