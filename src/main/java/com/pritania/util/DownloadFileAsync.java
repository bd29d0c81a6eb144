/*
 * Fetches the first URL given to execute with OkHttp on a background thread, streams its body to
 * path, and reports a Boolean to onPostExecute on the main thread, which passes the written File
 * to the callback only on success and runs afterDownload either way.
 */
package com.pritania.util;

import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.tasks.TaskCallback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads one file (a subtitle archive) off the main thread into the given path, then hands
 * the callback, on the main thread, the file it wrote, and runs afterDownload, if any, once the
 * download has ended.
 */
public class DownloadFileAsync extends AsyncTask<String, Void, Boolean> {
    private final String path;
    private final TaskCallback.Listener callback;
    public Runnable afterDownload;

    public DownloadFileAsync(String path, TaskCallback.Listener callback) {
        this.path = path;
        this.callback = callback;
    }

    public DownloadFileAsync(String path, TaskCallback.Listener callback, Runnable afterDownload) {
        this(path, callback);
        this.afterDownload = afterDownload;
    }

    @Override
    protected Boolean doInBackground(String... urls) {
        // Only urls[0] is read; the try-with-resources closes the response, and any exception,
        // such as an invalid URL or a failed write, ends in false.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(urls[0]).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(path)) {
                // Copies in 8 KB chunks so the body is never held whole in memory.
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean done) {
        if (done && callback != null) {
            try {
                callback.onFileDownloaded(new File(path));
            } catch (Exception e) {
                Log.e("DownloadFileAsync", "The downloaded file could not be used", e);
            }
        }
        if (afterDownload != null) {
            afterDownload.run();
        }
    }
}
