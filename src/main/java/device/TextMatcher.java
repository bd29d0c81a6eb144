/*
 * A static helper only; the private constructor stops anyone from making an instance.
 */
package device;

import kotlin.text.StringsKt;

/**
 * Kotlin's String.startsWith under the name the code uses; hands on to kotlin.text.StringsKt.
 */
public final class TextMatcher {
    private TextMatcher() {
    }

    /** Whether text starts with prefix, case counting. */
    public static boolean startsWith(String text, String prefix) {
        // The false argument is ignoreCase, so "Abc" does not start with "ab".
        return StringsKt.startsWith(text, prefix, false);
    }
}
