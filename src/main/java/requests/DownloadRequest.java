/*
 * Carries one download's link, file name and target folder in public, mutable fields that the
 * constructor sets in that order without checking them.
 */
package requests;

/**
 * A download the user asks for in the add-download dialog: the link, the file's name and the
 * folder it goes to.
 */
public class DownloadRequest {
    public String url;
    public String fileName;
    public String dirPath;

    public DownloadRequest(String url, String fileName, String dirPath) {
        this.url = url;
        this.fileName = fileName;
        this.dirPath = dirPath;
    }
}
