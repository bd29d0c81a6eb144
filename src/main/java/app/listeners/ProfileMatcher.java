/*
 * True only when str equals the interstitial network from the ads settings; a null str throws
 * NullPointerException.
 */
package app.listeners;

import managers.AdsManager;

public final class ProfileMatcher {

    public static boolean matchesProfileName(AdsManager adsManager, String str) {
        return str.equals(adsManager.getSettings().getInterstitialNetwork());
    }
}
