// Stand-in for the download library's runtime: it keeps the default settings each new download
// is cloned from.
package downloader;

import com.download.library.e_2;

public final class DownloadRuntime {
    public static final DownloadRuntime INSTANCE = new DownloadRuntime();

    public e_2 defaultTask;

    public void createDefaultTask() {
        defaultTask = new e_2();
    }
}
