/*
 * Supplies AppNext ad-error callbacks as shared preset instances with codes 0 to 3. adError never
 * reads value and discards every message.
 */
package app.listeners;

import com.appnext.core.callbacks.OnAdError;

public final class AdErrorLogger implements OnAdError {

    public static final AdErrorLogger HOME = new AdErrorLogger(0);
    public static final AdErrorLogger PLAYER = new AdErrorLogger(1);
    public static final AdErrorLogger STREAMING = new AdErrorLogger(2);
    public static final AdErrorLogger DRAWABLE = new AdErrorLogger(3);

    public final int value;

    public AdErrorLogger(int value) {
        this.value = value;
    }

    @Override
    public final void adError(String error) {
        // Ad errors are ignored for every source.
    }
}
