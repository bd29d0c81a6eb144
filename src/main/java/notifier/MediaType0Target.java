/*
 * Builds the image notification target for a movie's message, giving details the class name of the
 * movie screen to open on a tap.
 */
package notifier;

import android.graphics.Bitmap;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.notifications.NotificationManager;

/**
 * The image target of a movie's message (type 0): its notification opens the movie's screen, which
 * loads the movie by the message's id.
 */
public class MediaType0Target extends ImageNotificationTarget {
    public MediaType0Target(NotificationManager service, Bitmap[] bitmap, Media media, String title, String message) {
        // The activity is named by a string, so the compiler never checks it: renaming that class
        // means changing this string too.
        super(service, bitmap, title, message, details(service, "com.pritania.ui.moviedetails.MovieNotificationLaunchActivity", media));
    }
}
