/*
 * Adds nothing to StreamObserver: it fills the episodes list and toggles its empty view the same
 * way.
 */
package mainplayer;

import com.pritania.ui.player.activities.EasyPlexMainPlayer;

/**
 * An anime's source panel (the episodes panel): the same panel as a serie's StreamObserver.
 */
public class EpisodeClickListenerD extends StreamObserver {

    public EpisodeClickListenerD(EasyPlexMainPlayer player) {
        super(player);
    }
}
