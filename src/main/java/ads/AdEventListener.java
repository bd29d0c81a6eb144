package ads;

/**
 * The player screen as the ad parts of its playback reach it; they call nothing on it yet.
 */
public interface AdEventListener {
}
