/*
 * Load listener for the anime details screen whose load and error callbacks are both empty; the
 * activity argument is not kept.
 */
package app.ads.click;

import com.pritania.ui.animes.AnimeDetailsActivity;

import com.vungle.warren.AdLoadListener;
import com.vungle.warren.AdError2;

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
