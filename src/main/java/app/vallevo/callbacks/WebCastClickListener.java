/*
 * Binds the shared AdMob loaded-ad handler to the series screen. The handler reads the current ad
 * through heldAd and stores a new one through hold, and both go to the activity's nativeAd field.
 */
package app.vallevo.callbacks;

import com.google.android.gms.ads.nativead.NativeAd;
import com.pritania.ui.vallevo.ValleVoActivity;

import app.movie.callbacks.NativeAdLoadedHandler;

/**
 * The series screen's AdMob native ad, once loaded: the movie screen's handler, on this screen's
 * native ad container, replacing the ad this screen holds. kind is not used.
 */
public final class WebCastClickListener extends NativeAdLoadedHandler {

    public WebCastClickListener(ValleVoActivity activity, int kind) {
        super(activity, activity.binding.nativeAdContainer, kind);
    }

    @Override
    protected NativeAd heldAd() {
        return ((ValleVoActivity) activity).nativeAd;
    }

    @Override
    protected void hold(NativeAd nativeAd) {
        ((ValleVoActivity) activity).nativeAd = nativeAd;
    }
}
