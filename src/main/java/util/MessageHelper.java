/*
 * Static helpers that each build a Toast from a string resource or a given text and show it at
 * once. All use the short duration except the Wi-Fi warning.
 */
package util;

import android.content.Context;
import android.widget.Toast;

import com.pritania.R;

/**
 * The short messages the screens show as toasts: content for premium members only, no stream,
 * an error, a failed ad, the Wi-Fi-only warning, or a given text.
 */
public final class MessageHelper {
    /**
     * Private constructor: the class holds only static methods and is never instantiated.
     */
    private MessageHelper() {
    }

    /**
     * The content is for premium members only.
     */
    public static void showPremiumRequired(Context context) {
        // Toast.makeText needs a thread with a Looper, normally the main thread, or it throws; the
        // same holds for every method here.
        Toast.makeText(context, R.string.msg_premium_required, Toast.LENGTH_SHORT).show();
    }

    /**
     * The title has no stream (or link) to play.
     */
    public static void showStreamUnavailable(Context context) {
        Toast.makeText(context, R.string.msg_stream_unavailable, Toast.LENGTH_SHORT).show();
    }

    /**
     * Loading failed.
     */
    public static void showError(Context context) {
        Toast.makeText(context, R.string.msg_error, Toast.LENGTH_SHORT).show();
    }

    /**
     * The ad could not be loaded or shown.
     */
    public static void showAdError(Context context) {
        Toast.makeText(context, R.string.msg_ad_error, Toast.LENGTH_SHORT).show();
    }

    /**
     * The Wi-Fi-only setting is on and the device is on mobile data.
     */
    public static void showWifiWarning(Context context) {
        // The only long toast; every other method here uses LENGTH_SHORT.
        Toast.makeText(context, R.string.msg_wifi_only, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the caller's text exactly as given; unlike the other methods it takes no resource id,
     * so any translation is up to the caller.
     */
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
