package logging;

import android.util.Log;

/**
 * The app's log: formats a message and writes it to the Android log.
 */
public final class Logger {
    private static final String TAG = "Pritania";

    private Logger() {
    }

    public static void log(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }
}
