/*
 * Implemented by the player screen; the lists inside it call stopPlayback before loadMedia, so the
 * old media ends before the new one is handed over.
 */
package contract;

import model.MediaModel;

/**
 * The player screen as the lists inside it see it: a media chosen there (an episode of the
 * series, a next title) is handed to the running player instead of starting a new one.
 */
public interface PlayerHost {
    void loadMedia(MediaModel media);

    /** The media in play stops, before a list of the screen starts another one. */
    void stopPlayback();
}
