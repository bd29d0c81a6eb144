package adsupport;

/**
 * The player's ad event log, which the graph hands the player screen (ads.ServiceProvider kind 7); no caller reads a member of it.
 */
public class AdEventLogger {
}
