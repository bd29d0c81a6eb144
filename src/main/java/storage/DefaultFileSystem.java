/*
 * Resolves the download folder, preferring app-specific external storage and falling back to
 * internal storage.
 */
package storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The device's own files, where downloads go unless the user chose another folder.
 */
public class DefaultFileSystem {
    private final Context context;

    public DefaultFileSystem(Context context) {
        // Keeping the application context avoids holding on to an activity.
        this.context = context.getApplicationContext();
    }

    /** The app's download folder. */
    public String getDefaultDownloadPath() {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when shared storage is unavailable. In that case the
        // internal files directory is used, so the result is never null.
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }
}
