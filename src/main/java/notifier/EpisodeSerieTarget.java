/*
 * Posts a new-episode notification whose tap opens the serie details screen. The screen is named
 * by a class-name string and receives a Media that carries only the serie's id.
 */
package notifier;

import android.graphics.Bitmap;

import com.pritania.data.local.entity.Media;
import com.pritania.data.model.episode.LatestEpisodes;
import com.pritania.ui.notifications.NotificationManager;

/**
 * The image target of a new episode's message (serie): its notification opens the details of the
 * serie the episode belongs to.
 */
public class EpisodeSerieTarget extends ImageNotificationTarget {
    public EpisodeSerieTarget(NotificationManager service, Bitmap[] bitmap, LatestEpisodes episode, String title, String message) {
        // The screen name is a string, so it is resolved only when the tap starts the intent.
        super(service, bitmap, title, message, details(service, "com.pritania.ui.vallevo.ValleVoActivity", serie(episode)));
    }

    private static Media serie(LatestEpisodes episode) {
        Media media = new Media();
        // Only id is set, as text (e.g. 7 becomes "7"); every other field keeps Media's default.
        media.id = String.valueOf(episode.getSerieId());
        return media;
    }
}
