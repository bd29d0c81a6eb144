/*
 * Adapts the shared Facebook listener to the series screen by passing it this screen's two ad
 * views and answering heldAd from the activity.
 */
package app.vallevo.callbacks;

import com.facebook.ads.NativeAd;
import com.pritania.ui.vallevo.ValleVoActivity;

import app.movie.callbacks.FacebookNativeAdListener;

/**
 * The series screen's Facebook native ad: the movie screen's listener, on this screen's native ad
 * layout and container, for the ad this screen holds.
 */
public final class NativeAdListener extends FacebookNativeAdListener {

    public NativeAdListener(ValleVoActivity activity) {
        super(activity, activity.binding.nativeAdLayout, activity.binding.nativeAdContainer);
    }

    @Override
    protected NativeAd heldAd() {
        // Reads the activity's field on every call, so the base always sees whichever ad the
        // screen holds at that moment.
        return ((ValleVoActivity) activity).facebookNativeAd;
    }
}
