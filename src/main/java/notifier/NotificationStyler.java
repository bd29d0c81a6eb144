/*
 * Sets a notification builder's title and text, and switches one flag bit of its notification on
 * or off.
 */
package notifier;

import compat.NotificationBuilder;

/**
 * Fills in the text of a pushed message's notification.
 */
public final class NotificationStyler {

    private NotificationStyler() {
    }

    /**
     * Sets the title and text, and sets (on) or clears the notification flag given, e.g.
     * Notification.FLAG_AUTO_CANCEL (16) so that a tap dismisses it.
     */
    public static void applyContent(NotificationBuilder builder, String title, String message, int flag, boolean on) {
        builder.setContentTitle(title);
        builder.setContentText(message);
        // Only the given bits change. With flags 18 and flag 16, on gives 18 and off gives 2.
        builder.notification.flags = on ? builder.notification.flags | flag : builder.notification.flags & ~flag;
    }
}
