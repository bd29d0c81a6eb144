/*
 * Holds the listener that a download hands its finished file to; the listener may throw any
 * Exception.
 */
package app.tasks;

import java.io.File;

/**
 * What a file download (com.pritania.util.DownloadFileAsync) hands the file it wrote to.
 */
public class TaskCallback {
    public interface Listener {
        void onFileDownloaded(File file) throws Exception;
    }
}
