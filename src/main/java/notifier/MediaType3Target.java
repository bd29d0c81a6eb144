/*
 * Builds the image notification target for a live stream's message, giving details the class name
 * of the stream screen to open on a tap.
 */
package notifier;

import android.graphics.Bitmap;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.notifications.NotificationManager;

/**
 * The image target of a live stream's message (type 3): its notification opens the stream's details.
 */
public class MediaType3Target extends ImageNotificationTarget {
    public MediaType3Target(NotificationManager service, Bitmap[] bitmap, Media media, String title, String message) {
        // The activity is named by a string the compiler never checks, so renaming that class
        // means changing this string.
        super(service, bitmap, title, message, details(service, "com.pritania.ui.streaming.StreamingetailsActivity", media));
    }
}
