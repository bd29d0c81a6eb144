/*
 * Callback the playback controller calls on the player screen to build the playing source for a
 * media model.
 */
package playerui;

import model.MediaModel;

/**
 * The player screen as its playback controller reaches it: it builds the player's source of a
 * media.
 */
public interface PlayerUiCallback {
    void prepareMedia(MediaModel media);
}
