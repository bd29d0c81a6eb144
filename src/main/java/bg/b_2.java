/*
 * A static helper with a private constructor, so it is never instantiated; callers get the
 * non-empty check in one call.
 */
package bg;

import org.jsoup.helper.Validate;

/**
 * Argument checks under the name the code uses; hands on to jsoup's org.jsoup.helper.Validate.
 */
public final class b_2 {
    private b_2() {
    }

    /** Throws IllegalArgumentException with the message when the string is null or empty. */
    public static void p(String string, String message) {
        Validate.notEmpty(string, message);
    }
}
