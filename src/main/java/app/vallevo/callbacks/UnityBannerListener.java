/*
 * Extends the class of the same simple name by its full name, since importing it would clash with
 * this one.
 */
package app.vallevo.callbacks;

import com.pritania.ui.vallevo.ValleVoActivity;

/** The Unity Ads banner of the series screen: the movie screen's listener, on this screen's container. */
public final class UnityBannerListener extends app.movie.callbacks.UnityBannerListener {

    public UnityBannerListener(ValleVoActivity activity) {
        super(activity.binding.unityBannerContainer);
    }
}
