package app.vallevo.callbacks;

import adcallback.AdLoadListener;
import aderror.AdError2;

import com.pritania.ui.vallevo.ValleVoActivity;

/**
 * Load listener that ignores both success and error. The activity argument is not stored.
 */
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
