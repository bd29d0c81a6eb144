package player.dialogs;

import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import aderrors.VideoAdError;
import videoads.AdLoadListener;

/**
 * Ignores every ad callback; the player argument is not kept.
 */
public class EmptyAdListener implements AdLoadListener {
    public EmptyAdListener(EasyPlexMainPlayer player) {
    }

    @Override
    public void onAdLoad(String str) {
    }

    @Override
    public void onError(String str, VideoAdError videoAdError) {
    }
}
