/*
 * Appends four strings to one builder in order, with four separate append calls.
 */
package app.dispatch2;

public final class StringAppender {
    public static void appendAll(StringBuilder sb, String arg1, String arg2, String arg3, String arg4) {
        sb.append(arg1);
        sb.append(arg2);
        sb.append(arg3);
        sb.append(arg4);
    }
}
