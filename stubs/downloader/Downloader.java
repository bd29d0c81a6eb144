// Stand-in for the download library's entry point: it keeps the application context that
// downloads run in.
package downloader;

import android.content.Context;

public final class Downloader {
    public static Context appContext;
    private static Downloader instance;

    public static synchronized Downloader getInstance(Context context) {
        if (instance == null) {
            appContext = context.getApplicationContext();
            instance = new Downloader();
        }
        return instance;
    }
}
