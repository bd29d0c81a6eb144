/*
 * The live-stream screen's handler for the cast overlay being dismissed.
 */
package streaming;

import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.pritania.ui.streaming.StreamingetailsActivity;

/**
 * The live-stream screen's cast overlay listener: once the cast introductory overlay is dismissed, the screen lets go of it.
 */
public final class StreamingCallback implements IntroductoryOverlay.OnOverlayDismissedListener {
    public final StreamingetailsActivity activity;

    /** kind is not used: the overlay is the only thing this listens to. */
    public StreamingCallback(StreamingetailsActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onOverlayDismissed() {
        // Clears the screen's reference to the overlay that has just been dismissed.
        activity.castOverlay = null;
    }
}
