/*
 * Appends middle and then end to the caller's builder, which keeps the added text afterwards, and
 * returns the whole string.
 */
package strings;

/**
 * Finishes a string started in a builder: appends the two parts and returns the text.
 */
public final class PathJoiner {
    private PathJoiner() {
    }

    public static String join(StringBuilder sb, String middle, String end) {
        sb.append(middle);
        sb.append(end);
        return sb.toString();
    }
}
