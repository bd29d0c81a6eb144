/*
 * Static helpers that send a video link or a finished download to where it is handled: the app's
 * DownloadEngine, an outside app through a view intent, the browser, or the player activity.
 * playDownload builds a MediaModel from the download and its optional record, then starts the
 * player through playerIntent.
 */
package downloads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.pritania.R;
import com.pritania.data.local.entity.Download;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.downloadmanager.core.DownloadEngine;
import com.pritania.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import episodes.EpisodeItem;
import model.MediaModel;

/**
 * The download choices of a video link: the app's download manager, an outside app or the
 * browser; and the player's intent, which plays a link or a downloaded file.
 */
public final class DownloadUtils {
    private DownloadUtils() {
    }

    /** Downloads the link into the app's download folder, named after the title and episode. */
    public static void downloadWithDefault(Context context, String url, EpisodeItem episode, Media media) {
        // The title prefers getName and falls back to getTitle; when there is an episode, its name
        // is appended after a dash.
        String title = media.getName() != null ? media.getName() : media.getTitle();
        if (episode != null) {
            title = title + " - " + episode.getName();
        }
        String path = Uri.parse(url).getLastPathSegment();
        // The extension runs from the last dot of the url's last path segment, so a link ending in
        // video.mp4 gives .mp4; a segment with no dot, or no path at all, gives none, and the
        // query string is never part of the segment.
        String extension = path != null && path.contains(".") ? path.substring(path.lastIndexOf('.')) : "";
        // Every character other than a letter, digit, space, dot, underscore or dash becomes an
        // underscore, so a title such as Show: Part 1 is stored as Show_ Part 1.
        String fileName = title.replaceAll("[^A-Za-z0-9 ._-]", "_") + extension;
        // The download is filed under the episode's id when there is an episode, else under the
        // media's id.
        DownloadEngine.getInstance(context).addDownload(url, title, fileName, episode != null ? episode.getId() : media.getId());
        Toast.makeText(context, R.string.download_started, Toast.LENGTH_SHORT).show();
    }

    /** Hands the video link to an outside app that plays or downloads videos. */
    public static void downloadWithExternal(Context context, String url, EpisodeItem episode, Media media) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        context.startActivity(intent);
    }

    /** Opens the video link in the browser. */
    public static void downloadWithBrowser(Context context, String url, EpisodeItem episode, Media media) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The player screen's intent for the given media. */
    public static Intent playerIntent(Context context, MediaModel model) {
        // The player activity is named by a class string, so this class holds no compile-time
        // reference to it.
        Intent intent = new Intent().setClassName(context, "com.pritania.ui.player.activities.EasyPlexMainPlayer");
        intent.putExtra("easyplex_media_key", model);
        return intent;
    }

    /**
     * Plays a finished download's file in the player under the title's own id (the movie's or the
     * episode's, which the download is kept under), and the type, title and backdrop of its
     * download record where it has one.
     */
    public static void playDownload(Context context, DownloadInfo info, Download record) {
        // The engine's file for this download becomes a file: URI string, which is what the model
        // is given to play.
        String file = Uri.fromFile(DownloadEngine.getInstance(context).getFile(info)).toString();
        // Without a record, the type falls back to 0 and the title to the download's own title,
        // while the movie-database id and the backdrop stay null.
        MediaModel model = MediaModel.create(info.mediaId, record != null ? record.getTmdbId() : null, null, record != null ? record.getType() : "0",
                record != null ? record.getTitle() : info.title, file, null, null, null, null, null, null, null, null, 0, null, null, 0,
                null, record != null ? record.getBackdropPath() : null, null, 0, 0, null, null, 0f);
        context.startActivity(playerIntent(context, model));
    }
}
