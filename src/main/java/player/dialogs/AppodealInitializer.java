/*
 * Starts the Appodeal SDK for the given player activity, using the app key from the ads settings
 * and the requested ad type flags.
 */
package player.dialogs;

import com.appodeal.ads.Appodeal;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import managers.AdsManager;

public final class AppodealInitializer {
    public static void initAppodeal(AdsManager settingsManager, EasyPlexMainPlayer player, int adTypes) {
        Appodeal.initialize(player, settingsManager.getSettings().getAppodealKey(), adTypes);
    }
}
