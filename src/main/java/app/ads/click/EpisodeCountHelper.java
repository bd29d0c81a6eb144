package app.ads.click;

import managers.ConfigHolder;

/**
 * Reads the premium flag of the signed-in account: 1 for a premium account, 0 otherwise.
 */
public final class EpisodeCountHelper
{

    public static int getCount(ConfigHolder holder) {
        return holder.getUser().getPremium();
    }
}
