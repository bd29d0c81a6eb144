package ads;

import options.AdOptions;
import playback.PlaybackController;

public class PlayerAdHolder extends PlaybackController {
    /**
     * Neither adConfig nor options is stored.
     */
    public PlayerAdHolder(AdConfig2 adConfig, AdOptions options) {
    }
}
