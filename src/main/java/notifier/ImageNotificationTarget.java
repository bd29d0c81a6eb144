/*
 * Glide calls onResourceReady when the pushed message's image has loaded, and that method builds
 * and posts the whole notification. If the image never loads, no notification is shown. The bitmap
 * goes into slot 0 of the caller's array, the only state shared with the service. Subclasses
 * differ only in the intent they pass up, often one built by details().
 */
package notifier;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.notifications.NotificationManager;

import compat.NotificationBuilder;
import settings.SettingsResponse;
import util.DrawableUtil;

/**
 * The image of a pushed message: once loaded, it is kept in the holder the service passed and
 * shown as the big picture of the message's notification, which opens intent when tapped.
 */
public class ImageNotificationTarget extends CustomTarget<Bitmap> {
    public final NotificationManager service;
    public final Bitmap[] bitmap;
    public final String title;
    public final String message;
    public final Intent intent;

    public ImageNotificationTarget(NotificationManager service, Bitmap[] bitmap, String title, String message, Intent intent) {
        this.service = service;
        this.bitmap = bitmap;
        this.title = title;
        this.message = message;
        this.intent = intent;
    }

    /**
     * The details screen named (by class name) for media, which it reads under "movie".
     */
    public static Intent details(Context context, String screen, Media media) {
        // setClassName names the screen by package and class name, so a wrong name fails only when
        // the intent is started. The media travels under the key "movie".
        return new Intent().setClassName(context, screen).putExtra("movie", media);
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // Slot 0 of the caller's array, which must therefore have a length of at least 1.
        bitmap[0] = resource;
        NotificationBuilder notificationBuilder = new NotificationBuilder(service, "CHANNEL_ID");
        notificationBuilder.notification.icon = R.drawable.notification_smal_size;
        // FLAG_AUTO_CANCEL makes the notification go away once it is tapped.
        NotificationStyler.applyContent(notificationBuilder, title, message, Notification.FLAG_AUTO_CANCEL, true);
        notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(resource));
        // The default notification sound; from Android 8 the channel's sound applies instead.
        notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        SettingsResponse settings = service.settings.getSettings();
        // Separated mode (1) posts each message under an id from generateNotificationId(2), so the
        // messages stand side by side. Any other value uses DEFAULT_ID, and each new message
        // replaces the one before, since notify with the same id replaces. E.g. with setting 0 and
        // two messages, only the second remains.
        int notificationId = settings.getNotificationSeparated() == 1
                ? DrawableUtil.generateNotificationId(2) : NotificationManager.DEFAULT_ID;
        // The same id and FLAG_UPDATE_CURRENT go to the pending intent, so a pending intent that
        // matches an earlier one takes this message's extras instead of keeping the old ones.
        notificationBuilder.contentIntent = NotificationIntentFactory.createPendingIntent(
                service, intent, notificationId, PendingIntent.FLAG_UPDATE_CURRENT);
        android.app.NotificationManager notificationManager =
                (android.app.NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8, and the channel must exist before notify or nothing
        // is shown. Creating it again on every message is allowed and only updates its name from
        // the settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel("CHANNEL_ID",
                    settings.getNotificationChannelName(), android.app.NotificationManager.IMPORTANCE_DEFAULT));
        }
        if (settings.getNotificationSeparated() == 1) {
            notificationManager.notify(notificationId, notificationBuilder.build());
        } else {
            notificationManager.notify(NotificationManager.DEFAULT_ID, notificationBuilder.build());
        }
    }

    @Override
    public void onLoadCleared(@Nullable android.graphics.drawable.Drawable placeholder) {
    }
}
