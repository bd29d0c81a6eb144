/*
 * Ad load listener whose load and error callbacks do nothing; the player passed to the constructor
 * is not kept.
 */
package player.dialogs;

import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import com.vungle.warren.AdError2;
import com.vungle.warren.AdLoadListener;

public class EmptyAdListener implements AdLoadListener {
    public EmptyAdListener(EasyPlexMainPlayer player) {
    }

    @Override
    public void onAdLoad(String str) {
    }

    @Override
    public void onError(String str, AdError2 videoAdError) {
    }
}
