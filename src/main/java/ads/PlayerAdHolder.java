package ads;

import options.AdOptions;
import playback.AdCompletionHandler;

public class PlayerAdHolder extends AdCompletionHandler {
    /**
     * adConfig is not stored; only options reach the base handler.
     */
    public PlayerAdHolder(AdConfig2 adConfig, AdOptions options) {
        super(options);
    }
}
