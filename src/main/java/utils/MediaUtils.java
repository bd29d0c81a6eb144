/*
 * Static helpers that pass a chosen link to DownloadUtils and turn a Uri into the string the
 * player opens.
 */
package utils;

import android.content.Context;
import android.net.Uri;

import com.pritania.data.local.entity.Media;

import downloads.DownloadUtils;
import videos.EpisodeData;

/**
 * The download and source links of the lists' and player's dialogs: a chosen link downloads
 * through the app's download manager, and a source's link is handed to the player as its address.
 */
public final class MediaUtils {
    private MediaUtils() {
    }

    /** Downloads the chosen link of a title (the video link it was chosen from may be null). */
    public static void downloadMedia(Context context, String url, Media media, EpisodeData video) {
        // The video argument is not forwarded: the third argument is always null, so the download
        // is built from only the URL and the media.
        DownloadUtils.downloadWithDefault(context, url, null, media);
    }

    /** The address the player opens for a link: a file's path, else the link itself. */
    public static String getUriInfo(Context context, Uri uri) {
        // A null Uri gives null instead of throwing.
        if (uri == null) {
            return null;
        }
        return "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }
}
