/*
 * A single static setting shared process-wide; the private constructor keeps instances from being
 * made.
 */
package theme;

/**
 * The app's theme choice, read by the screens that set their theme when they open.
 */
public final class ThemeConfig {
    /** The chosen theme mode; 0 is the default (dark) theme. */
    public static int mode;

    private ThemeConfig() {
    }
}
