/*
 * Two signals, in order: a show only takes effect after a call.
 */
package adflow;

/**
 * What the player's ad windows tell the mid-roll ad controller: MAKE_AD_CALL loads the ad of the
 * window now entered, SHOW_ADS shows the ad loaded.
 */
public enum AdEvent {
    MAKE_AD_CALL,
    SHOW_ADS
}
