/*
 * Posts a new-episode notification whose tap opens the anime details screen. The screen is named
 * by a class-name string and receives a Media that carries only the anime's id.
 */
package notifier;

import android.graphics.Bitmap;

import com.pritania.data.local.entity.Media;
import com.pritania.data.model.episode.LatestEpisodes;
import com.pritania.ui.notifications.NotificationManager;

/**
 * The image target of a new episode's message (anime): its notification opens the details of the
 * anime the episode belongs to.
 */
public class EpisodeAnimeTarget extends ImageNotificationTarget {
    public EpisodeAnimeTarget(NotificationManager service, Bitmap[] bitmap, LatestEpisodes episode, String title, String message) {
        // The screen name is a string, so it is resolved only when the tap starts the intent.
        super(service, bitmap, title, message, details(service, "com.pritania.ui.animes.AnimeDetailsActivity", anime(episode)));
    }

    private static Media anime(LatestEpisodes episode) {
        Media media = new Media();
        // Only id is set, as text (e.g. 42 becomes "42"); every other field keeps Media's default.
        media.id = String.valueOf(episode.getAnimeId());
        return media;
    }
}
