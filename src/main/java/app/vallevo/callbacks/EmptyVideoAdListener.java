/*
 * Vungle play listener that ignores every ad event, including errors and rewards. The activity
 * passed to the constructor is not kept. ValleVoObserver hands it to Vungle.playAd for the
 * interstitial placement.
 */
package app.vallevo.callbacks;

import com.pritania.ui.vallevo.ValleVoActivity;

public class EmptyVideoAdListener
implements com.vungle.warren.AdEventListener {
    public EmptyVideoAdListener(ValleVoActivity valleVoActivity) {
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

    /**
     * Playback errors are dropped without any message.
     */
    @Override
    public void onError(String string2, com.vungle.warren.AdError2 exception) {
    }
}
