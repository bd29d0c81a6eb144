/*
 * Callers set the icon and flags on the notification field and the intent on contentIntent; build
 * copies them into the compat builder and then builds.
 */
package compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * androidx.core's NotificationCompat.Builder under the name the app uses, with the notification
 * being built and its content intent as the fields the app sets: build() hands them on.
 */
public class NotificationBuilder extends NotificationCompat.Builder {
    /** The notification being built: its icon and flags go into the built one. */
    public final Notification notification = new Notification();
    public PendingIntent contentIntent;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    @Override
    public Notification build() {
        // The fields are read at build time, so they may be set in any order before build is
        // called.
        setSmallIcon(notification.icon);
        setContentIntent(contentIntent);
        Notification built = super.build();
        // OR-ed in, so flags the compat builder set are kept.
        built.flags |= notification.flags;
        return built;
    }
}
