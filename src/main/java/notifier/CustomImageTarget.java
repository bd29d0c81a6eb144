/*
 * Posts a custom message's notification with its image; tapping it starts SplashActivity through
 * an explicit intent built from the service's context.
 */
package notifier;

import android.content.Intent;
import android.graphics.Bitmap;

import com.pritania.ui.notifications.NotificationManager;
import com.pritania.ui.splash.SplashActivity;

/**
 * The image target of a custom message: its notification opens the app.
 */
public class CustomImageTarget extends ImageNotificationTarget {
    public CustomImageTarget(NotificationManager service, Bitmap[] bitmap, String title, String message) {
        // An explicit intent, so the tap always reaches SplashActivity.
        super(service, bitmap, title, message, new Intent(service, SplashActivity.class));
    }
}
