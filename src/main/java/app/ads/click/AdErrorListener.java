/*
 * Shared singleton callback that receives AppNext ad error messages and discards them.
 */
package app.ads.click;

import com.appnext.core.callbacks.OnAdError;

public final class AdErrorListener implements OnAdError {
    public static final AdErrorListener INSTANCE = new AdErrorListener();

    @Override
    public final void adError(String adError) {
        // Ad errors are ignored.
    }
}
