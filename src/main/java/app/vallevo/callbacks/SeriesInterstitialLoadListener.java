/*
 * Vungle load listener for the series screen. Its constructor ignores the activity, and both load
 * results are ignored as well.
 */
package app.vallevo.callbacks;

import com.vungle.warren.AdLoadListener;
import com.vungle.warren.AdError2;

import com.pritania.ui.vallevo.ValleVoActivity;

public class SeriesInterstitialLoadListener implements AdLoadListener {

    public SeriesInterstitialLoadListener(ValleVoActivity activity) {
    }

    @Override
    public void onAdLoad(String str) {
    }

    @Override
    public void onError(String str, AdError2 adError) {
    }
}
