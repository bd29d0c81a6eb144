package app.ads.click;

import com.pritania.ui.animes.AnimeDetailsActivity;

import adcallbacks.AdLoadListener;
import aderrors.AdError2;

/**
 * Keeps no reference to the activity. Load and error events do nothing.
 */
public class AnimeDetailsLoadListener implements AdLoadListener {

    public AnimeDetailsLoadListener(AnimeDetailsActivity activity) {
    }


    @Override
    public void onAdLoad(String s) {
    }

    @Override
    public void onError(String s, AdError2 adError) {
    }
}
