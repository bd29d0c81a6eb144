// Stand-in for the download library's listener (obfuscated com.download.library.a_2): it is told
// a download's progress and result. By itself it does nothing; a download's listeners extend it.
package com.download.library;

import android.net.Uri;

import app.download.DownloadTask;

public class a_2 {
    /** Progress: bytes loaded of max (-1 when the server names no length), ms likely remaining. */
    public void a(String url, long loaded, long max, long remaining) {
    }

    /** Result: throwable is null when the file is complete at path. */
    public boolean b(Throwable throwable, Uri path, String url, DownloadTask task) {
        return false;
    }
}
