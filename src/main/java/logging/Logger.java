/*
 * Writes the app's debug lines and tagged warnings to the Android log. It also keeps a static list
 * of error handlers that other code registers and reads. Every member is static, and a Tagged
 * holds only its tag, so one can be made wherever it is needed.
 */
package logging;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's log: formats a message and writes it to the Android log.
 */
public final class Logger {
    /**
     * Tag of every line written by log(); lines from a Tagged carry their own tag instead.
     */
    private static final String TAG = "Pritania";

    /**
     * The handlers registered to receive errors (a crash or error reporter); none by default.
     */
    public static final List<Handler> handlers = new CopyOnWriteArrayList<>();

    private Logger() {
    }

    /**
     * A debug line; without args the text is written as it is (it may hold a "%", as URLs do).
     */
    public static void log(String format, Object... args) {
        // E.g. log("100%") is written as it stands, while log("%d%%", 5) goes through
        // String.format and writes 5%.
        Log.d(TAG, args.length == 0 ? format : String.format(format, args));
    }

    /**
     * A log whose lines carry the given tag.
     */
    public static Tagged tag(String tag) {
        return new Tagged(tag);
    }

    /**
     * Receives the errors the app hands to the registered handlers.
     */
    public interface Handler {
        void logError(Throwable error);
    }

    /**
     * Writes warnings under one tag.
     */
    public static final class Tagged {
        private final String tag;

        Tagged(String tag) {
            this.tag = tag;
        }

        public void warn(String format, Object... args) {
            // Unlike log, this always formats, so a literal percent sign must be written as %%.
            Log.w(tag, String.format(format, args));
        }
    }
}
