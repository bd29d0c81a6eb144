package com.pritania.util;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads one file (a subtitle archive) off the main thread into the given path, then tells
 * the callback, on the main thread, of the file it wrote.
 */
public class DownloadFileAsync extends AsyncTask<String, Void, Boolean> {
    /** Told once the file has arrived. */
    public interface PostDownload {
        void downloadDone(File file);
    }

    private final String path;
    private final PostDownload callback;

    public DownloadFileAsync(String path, PostDownload callback) {
        this.path = path;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(String... urls) {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(urls[0]).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(path)) {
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
            callback.downloadDone(new File(path));
        }
    }
}
