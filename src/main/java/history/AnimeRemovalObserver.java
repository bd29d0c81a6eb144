/*
 * Gives an anime's finished history removal the same toast as a movie's, shown in the owner row's
 * context.
 */
package history;

import app.ui.playback.EpisodeListHandler.RequestCodes;

/**
 * The end of an anime's removal from the watching history, told as a movie's is.
 */
public class AnimeRemovalObserver extends MovieRemovalObserver {
    public AnimeRemovalObserver(RequestCodes owner) {
        super(owner);
    }
}
