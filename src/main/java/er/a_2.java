/*
 * A static pass-through: the format and its arguments go unchanged to Logger.log.
 */
package er;

import logging.Logger;

/**
 * The debug log under the name the cast queue's row listener calls it by; it hands each line on to
 * the app's Logger.
 */
public final class a_2 {
    private a_2() {
    }

    public static void a(String format, Object... args) {
        Logger.log(format, args);
    }
}
