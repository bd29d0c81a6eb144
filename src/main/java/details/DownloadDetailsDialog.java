/*
 * Holds only a default id of zero and defines nothing else.
 */
package details;

/** The download details dialog whose binding app.ads.click.ActionClickListener (kind 1) expands. */
public class DownloadDetailsDialog {
    public static final int DEFAULT_ID = 0;
}
