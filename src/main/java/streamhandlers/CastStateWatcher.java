/*
 * Listens to cast state changes for the live-stream screen and asks it to reset its cast overlay
 * whenever devices are present.
 */
package streamhandlers;

import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.pritania.ui.streaming.StreamingetailsActivity;

/** The live-stream screen's cast state listener: a cast device that appears brings the overlay. */
public final class CastStateWatcher implements CastStateListener {
    public final StreamingetailsActivity activity;

    /** kind is not used. */
    public CastStateWatcher(StreamingetailsActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onCastStateChanged(int state) {
        // Every state other than NO_DEVICES_AVAILABLE (not connected, connecting or connected)
        // triggers the reset.
        if (state != CastState.NO_DEVICES_AVAILABLE) {
            activity.resetCastOverlay();
        }
    }
}
