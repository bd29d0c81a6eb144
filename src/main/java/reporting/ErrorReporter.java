/*
 * Singleton that writes error reports to the Android log under one tag.
 */
package reporting;

import android.util.Log;

import java.util.Map;

/**
 * Reports errors by code (to the log).
 */
public class ErrorReporter {
    private static final ErrorReporter instance = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return instance;
    }

    public void report(String code, String message, Map<String, String> extra) {
        // A null extra adds nothing, so ("E1", "timeout", null) logs "E1: timeout".
        Log.e("ErrorReporter", code + ": " + message + (extra == null ? "" : " " + extra));
    }
}
