/*
 * Observes the LiveData with a PlayerLiveDataObserver for the player and type, tied to the owner's
 * lifecycle.
 */
package player.dialogs;

import androidx.lifecycle.LiveData;

import com.pritania.ui.player.activities.EasyPlexMainPlayer;

public final class LiveDataBinder {
    public static void observeLiveData(EasyPlexMainPlayer player, int type, LiveData liveData, EasyPlexMainPlayer owner) {
        liveData.observe(owner, new PlayerLiveDataObserver(player, type));
    }
}
