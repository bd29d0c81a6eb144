/*
 * Holds a single method, prepare, whose body is empty, so calling it changes nothing.
 */
package managers;

/**
 * Readies the playback that a premium account starts on a premium title (the premium path of the
 * first commit's ClickDispatcher: the home page's new episodes, a movie opened from a notification).
 * No file says what readying does, and nothing reads it: it does nothing.
 */
public class PlaybackManager {
    public void prepare() {
    }
}
