/*
 * Passes the series screen's banner container to the shared banner listener; nothing else about
 * the listener changes.
 */
package app.vallevo.callbacks;

import com.pritania.ui.vallevo.ValleVoActivity;

import app.movie.callbacks.FacebookBannerListener;

/** The Facebook banner of the series screen: the movie screen's listener, on this screen's container. */
public final class AdViewListener extends FacebookBannerListener {

    /**
     * activity.binding must be set before this runs, or reading its container throws.
     */
    public AdViewListener(ValleVoActivity activity) {
        super(activity.binding.facebookBannerContainer);
    }
}
