/*
 * Builds the download request when the dialog opens. The file name is the link's last path
 * segment, and the folder is the saved one, or else the file system's default download path.
 */
package com.pritania.ui.downloadmanager.ui.adddownload;

import android.content.Context;
import android.content.SharedPreferences;

import requests.DownloadRequest;
import storage.DefaultFileSystem;

/**
 * The add-download dialog's state: the download being set up (params), the folder the user chose
 * for downloads (preferences) and the device's files.
 */
public class AddDownloadHelper {
    public final DownloadRequest params;
    public final Preferences preferences;
    public final DefaultFileSystem fileSystem;
    public final Context context;

    public AddDownloadHelper(Context context, String url) {
        this.context = context.getApplicationContext();
        // This "downloads" preferences file is also where FileManagerDialog keeps its last folder.
        this.preferences = new Preferences(this.context.getSharedPreferences("downloads", Context.MODE_PRIVATE));
        this.fileSystem = new DefaultFileSystem(this.context);
        String saveDir = preferences.getSaveDir();
        // The last segment leaves out the query: a link ending in /v/ep1.mp4?t=1 gives ep1.mp4. A
        // link with no path gives null, and the name becomes "download".
        String path = android.net.Uri.parse(url).getLastPathSegment();
        this.params = new DownloadRequest(url, path != null ? path : "download", saveDir != null ? saveDir : fileSystem.getDefaultDownloadPath());
    }

    /** The download settings: the folder downloads are saved in, when the user chose one. */
    public static class Preferences {
        public static final String KEY_SAVE_DIR = "save_downloads_in";
        private final SharedPreferences prefs;

        public Preferences(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public String getSaveDir() {
            // null when the user never chose a folder.
            return prefs.getString(KEY_SAVE_DIR, null);
        }
    }
}
