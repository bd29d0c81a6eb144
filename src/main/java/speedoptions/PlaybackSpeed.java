/*
 * Each speed is stored as a float multiplier, and the declaration order is the order shown in the
 * list. That is why ordinal() can serve as a list position.
 */
package speedoptions;

import android.content.Context;

import com.pritania.R;

import java.text.DecimalFormat;

/**
 * The playback speeds the player's speed dialog offers, slowest first; 1x is shown as normal.
 */
public enum PlaybackSpeed {
    QUARTER(0.25f), HALF(0.5f), THREE_QUARTERS(0.75f), NORMAL(1f), ONE_AND_QUARTER(1.25f),
    ONE_AND_HALF(1.5f), DOUBLE(2f);

    private final float speedValue;

    PlaybackSpeed(float speedValue) {
        this.speedValue = speedValue;
    }

    public float getSpeedValue() {
        return speedValue;
    }

    public String getText(Context context) {
        // NORMAL shows a localised label. Other speeds use "0.##" followed by "x", so 0.25f
        // becomes "0.25x", 1.5f becomes "1.5x" and 2f becomes "2x", with no trailing zeros.
        return this == NORMAL ? context.getString(R.string.speed_normal) : new DecimalFormat("0.##").format(speedValue) + "x";
    }

    public static PlaybackSpeed[] getAllPlaybackSpeedEnums() {
        return values();
    }

    /**
     * The position of the given speed in the list; a speed the list does not hold selects normal.
     */
    public static int getPlaybackSpeedPositionBySpeedValue(float speed) {
        for (PlaybackSpeed option : values()) {
            // Exact float equality works because callers pass back these same literal values. Any
            // other value, such as 1.1f, falls through to NORMAL.ordinal(), which is 3.
            if (option.speedValue == speed) {
                return option.ordinal();
            }
        }
        return NORMAL.ordinal();
    }
}
