/*
 * One shared instance, INSTANCE, is the close callback for the AppNext interstitial, and closing
 * that ad changes nothing on screen.
 */
package app.vallevo.callbacks;

import com.appnext.core.callbacks.OnAdClosed;
import com.pritania.ui.vallevo.ValleVoActivity;

public final class AdClosedListener
implements OnAdClosed {
    public static final AdClosedListener INSTANCE = new AdClosedListener();

    @Override
    public final void onAdClosed() {
        int n10 = ValleVoActivity.STATE;
    }
}
