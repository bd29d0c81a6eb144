package app.ads.click;

import app.config.ConfigHolder;

/**
 * Reads the episode count straight from the holder's current settings.
 */
public final class EpisodeCountHelper
{

    public static int getCount(ConfigHolder holder) {
        return holder.getSettings().getEpisodeCount();
    }
}
