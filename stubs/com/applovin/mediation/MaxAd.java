// Stand-in for AppLovin MAX's MaxAd: the ad an event is about.
package com.applovin.mediation;

/**
 * Declares none of the real MaxAd's getters, such as getAdUnitId.
 */
public interface MaxAd {
}
