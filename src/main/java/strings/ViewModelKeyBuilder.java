/*
 * Concatenates first and second. A null part becomes the text "null".
 */
package strings;

/**
 * Joins strings into one, as the compiler's outlined string concatenation did.
 */
public final class ViewModelKeyBuilder {
    private ViewModelKeyBuilder() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
