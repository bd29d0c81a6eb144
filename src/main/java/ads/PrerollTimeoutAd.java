/*
 * A timed ad task on the given controller with a fixed 5000 ms (five second) timeout.
 */
package ads;

import playback.PlaybackController;
import timing.TimedAdTask;

public class PrerollTimeoutAd extends TimedAdTask {
    @Override
    public int getTimeoutMillis() {
        return 5000;
    }

    public PrerollTimeoutAd(AdConfig2 adConfig, PlaybackController receiver) {
        super(receiver);
    }
}
