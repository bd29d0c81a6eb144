/*
 * Builds the image notification target for a message that carries a link, so that tapping the
 * notification views that link.
 */
package notifier;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.pritania.ui.notifications.NotificationManager;

/**
 * The image target of a message with a link: its notification opens the link.
 */
public class LinkImageTarget extends ImageNotificationTarget {
    public LinkImageTarget(NotificationManager service, Bitmap[] bitmap, String title, String message, String link) {
        // Uri.parse needs a non-null link. The system picks the app that views the URI, e.g. a
        // browser for an http link.
        super(service, bitmap, title, message, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
