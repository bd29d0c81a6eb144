// Stand-in for the download library's engine (obfuscated com.download.library.c_2): it runs each
// download on its own thread, fetching the url over HTTP into the target file, and tells the
// download's listeners its progress and result on the main thread.
package com.download.library;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class c_2 {
    /** The log tag. */
    public static final String e = "Downloader";

    /** The threads the downloads run on. */
    public final Executor a = Executors.newCachedThreadPool();
    /** Held while a download is registered or taken out of the registry. */
    public final Object d = new Object();
    final Handler main = new Handler(Looper.getMainLooper());

    /** The one engine. */
    public static final class c_3 {
        public static final c_2 a = new c_2();
    }

    /** One download: fetches its url into its file, trying again up to status.j times. */
    public final class a_2 implements Runnable {
        public final e_2 request;
        public final f_2 status;

        public a_2(e_2 request, f_2 status) {
            this.request = request;
            this.status = status;
        }

        @Override
        public void run() {
            Throwable error = null;
            for (int attempt = 0; attempt <= status.j; attempt++) {
                try {
                    fetch();
                    error = null;
                    break;
                } catch (IOException | RuntimeException | NoSuchAlgorithmException failure) {
                    error = failure;
                }
            }
            Throwable result = error;
            File file = request.y;
            if (request.z != null) {
                main.post(() -> request.z.b(result, file == null ? null : Uri.fromFile(file), request.g, request));
            }
        }

        void fetch() throws IOException, NoSuchAlgorithmException {
            long start = System.currentTimeMillis();
            HttpURLConnection connection = (HttpURLConnection) new URL(request.g).openConnection();
            connection.setConnectTimeout((int) status.d);
            connection.setReadTimeout((int) status.i);
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + request.g);
                }
                long max = connection.getContentLengthLong();
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(request.y)) {
                    byte[] buffer = new byte[8192];
                    long loaded = 0;
                    long reported = 0;
                    for (int read; (read = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, read);
                        md5.update(buffer, 0, read);
                        loaded += read;
                        long now = System.currentTimeMillis();
                        if (status.k && request.A != null && (request.H || now - reported >= status.m)) {
                            reported = now;
                            long done = loaded;
                            long remaining = max > 0 ? (max - loaded) * (now - start) / loaded : -1;
                            main.post(() -> request.A.a(request.g, done, max, remaining));
                        }
                    }
                }
                String hex = String.format("%032x", new BigInteger(1, md5.digest()));
                if (request.checkMd5 && !request.B.isEmpty() && !request.B.equalsIgnoreCase(hex)) {
                    throw new IOException("MD5 " + hex + " is not the expected " + request.B);
                }
            } finally {
                connection.disconnect();
            }
        }
    }
}
