/*
 * Wraps a notification's intent in a pending intent that starts an activity, adding the immutable
 * flag on every system that has it.
 */
package notifier;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * The pending intents of pushed messages' notifications.
 */
public final class NotificationIntentFactory {

    private NotificationIntentFactory() {
    }

    /**
     * A pending intent that starts the activity of intent; immutable where the system has the
     * flag, as Android 12 and later require one of mutable or immutable.
     */
    public static PendingIntent createPendingIntent(Context context, Intent intent, int requestCode, int flags) {
        // FLAG_IMMUTABLE exists from API 23 (M). Below that, the caller's flags pass through
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // OR keeps whatever flags the caller passed, e.g. FLAG_UPDATE_CURRENT, and adds the
            // immutable bit.
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // The same request code with an equal intent refers to the same pending intent, so
        // distinct codes keep notifications' intents apart.
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }
}
