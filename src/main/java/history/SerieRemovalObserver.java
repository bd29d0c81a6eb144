/*
 * Gives a serie's finished history removal the same toast as a movie's, through the owner row's
 * context.
 */
package history;

import app.ui.playback.EpisodeListHandler.RequestCodes;

/**
 * The end of a serie's removal from the watching history, told as a movie's is.
 */
public class SerieRemovalObserver extends MovieRemovalObserver {
    public SerieRemovalObserver(RequestCodes owner) {
        super(owner);
    }
}
