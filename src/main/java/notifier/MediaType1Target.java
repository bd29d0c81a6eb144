/*
 * Builds the image notification target for a serie's message, giving details the class name of the
 * serie screen to open on a tap.
 */
package notifier;

import android.graphics.Bitmap;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.notifications.NotificationManager;

/**
 * The image target of a serie's message (type 1): its notification opens the serie's details.
 */
public class MediaType1Target extends ImageNotificationTarget {
    public MediaType1Target(NotificationManager service, Bitmap[] bitmap, Media media, String title, String message) {
        // The activity is named by a string the compiler never checks, so renaming that class
        // means changing this string.
        super(service, bitmap, title, message, details(service, "com.pritania.ui.vallevo.ValleVoActivity", media));
    }
}
