/*
 * Getting the shared CastContext is the whole probe: a RuntimeException makes isAvailable return
 * false, while an Error is not caught and still propagates.
 */
package common;

import android.content.Context;

import com.google.android.gms.cast.framework.CastContext;

/** Whether casting can be used on this device: the Cast framework starts, or throws when it can't. */
public final class CastAvailabilityChecker {
    private CastAvailabilityChecker() {
    }

    public static boolean isAvailable(Context context) {
        try {
            CastContext.getSharedInstance(context);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
