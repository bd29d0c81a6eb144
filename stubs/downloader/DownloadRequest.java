// Stand-in for the download library's request builder: it holds the download being set up.
package downloader;

import com.download.library.e_2;

public class DownloadRequest<T> {
    public e_2 task;
}
