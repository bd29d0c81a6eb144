package util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The labels the resume cards, the player and the detail pages show, and the grids' spacing.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawableUtilTest {

    @Test
    @Config(qualifiers = "xhdpi")
    public void timesCountsAndSizes() {
        // Time left on a resume card, time played in the player, time left of an unknown duration.
        assertEquals("-1:02:05", DrawableUtil.formatTime(3_725_000L, true));
        assertEquals("4:09", DrawableUtil.formatTime(249_999L, false));
        assertEquals("-0:00", DrawableUtil.formatTime(-5_000L, true));
        // View counts.
        assertEquals("950", DrawableUtil.formatCount(950));
        assertEquals("1.2K", DrawableUtil.formatCount(1_249));
        assertEquals("15K", DrawableUtil.formatCount(15_020));
        assertEquals("1M", DrawableUtil.formatCount(999_999));
        assertEquals("3.4M", DrawableUtil.formatCount(3_400_000));
        // Spacing: 8 dp at density 2.
        assertEquals(16, DrawableUtil.dpToPx(RuntimeEnvironment.getApplication(), 8));
    }
}
