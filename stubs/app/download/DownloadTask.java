// Stand-in for the download library's task as its listeners receive it: the download whose
// progress or result they are told (its context, url and target file).
package app.download;

import android.content.Context;

import java.io.File;

public abstract class DownloadTask {
    /** The application context the download runs in. */
    public Context x;
    /** The url the file is fetched from. */
    public String g;
    /** The file the download is saved to. */
    public File y;
}
