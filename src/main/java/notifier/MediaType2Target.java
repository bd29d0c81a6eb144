/*
 * Builds the image notification target for an anime's message, giving details the class name of
 * the anime screen to open on a tap.
 */
package notifier;

import android.graphics.Bitmap;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.notifications.NotificationManager;

/**
 * The image target of an anime's message (type 2): its notification opens the anime's details.
 */
public class MediaType2Target extends ImageNotificationTarget {
    public MediaType2Target(NotificationManager service, Bitmap[] bitmap, Media media, String title, String message) {
        // The activity is named by a string the compiler never checks, so renaming that class
        // means changing this string.
        super(service, bitmap, title, message, details(service, "com.pritania.ui.animes.AnimeDetailsActivity", media));
    }
}
