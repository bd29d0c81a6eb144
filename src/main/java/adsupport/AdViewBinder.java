package adsupport;

/**
 * The player's ad view binder, which the graph hands the player screen (ads.ServiceProvider kind 6); no caller reads a member of it.
 */
public class AdViewBinder {
}
