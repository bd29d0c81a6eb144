/*
 * Vungle banner event listener that reacts only to errors, by showing the error message in a short
 * Toast on the held activity; every other ad event is ignored.
 */
package app.vallevo.callbacks;

import android.widget.Toast;

import com.pritania.ui.vallevo.ValleVoActivity;

public class AdErrorToastListener
implements com.vungle.warren.AdEventListener {
    /**
     * The Toast is shown on this activity, so it must be non-null when onError fires.
     */
    public final ValleVoActivity activity;

    public AdErrorToastListener(ValleVoActivity valleVoActivity) {
        this.activity = valleVoActivity;
    }

    @Override
    public void creativeId(String string2) {
    }

    @Override
    public void onAdClick(String string2) {
    }

    @Override
    public void onAdEnd(String string2) {
    }

    @Override
    public void onAdEnd(String string2, boolean bl, boolean bl2) {
    }

    @Override
    public void onAdLeftApplication(String string2) {
    }

    @Override
    public void onAdRewarded(String string2) {
    }

    @Override
    public void onAdStart(String string2) {
    }

    @Override
    public void onAdViewed(String string2) {
    }

    @Override
    public void onError(String string2, com.vungle.warren.AdError2 exception) {
        // StringBuilder turns a null message into the text "null" instead of throwing, and 0 is
        // Toast.LENGTH_SHORT.
        Toast.makeText(this.activity, new StringBuilder().append("").append(exception.getMessage()).toString(), 0).show();
    }
}
