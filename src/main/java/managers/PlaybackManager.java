package managers;

/**
 * Readies the playback that a premium account starts on a premium title (the premium path of the
 * first commit's ClickDispatcher: the home page's new episodes, a movie opened from a notification).
 * No file says more of what readying does: it marks the playback as premium, so that no watch-ad
 * offer is pending for it.
 */
public class PlaybackManager {
    /** True once a premium playback has been readied. */
    public boolean premiumPlayback;

    public void prepare() {
        premiumPlayback = true;
    }
}
