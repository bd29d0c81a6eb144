/*
 * Returns 0 to max-1, e.g. 0, 1 or 2 for max 3; max must be positive.
 */
package app.ads.click;

import java.util.Random;

public final class RandomUtil {
    public static int randomInt(int max) {
        Random random = new Random();
        return random.nextInt(max);
    }
}
