/*
 * Implements every callback of the Vungle ad event listener with an empty body. Starts, ends,
 * clicks, rewards, views, creative ids and errors are all ignored.
 */
package app.ads.click;

import com.pritania.ui.animes.AnimeDetailsActivity;

public class NoOpAdListener implements com.vungle.warren.AdEventListener {

    public NoOpAdListener(AnimeDetailsActivity animeDetailsActivity) {
    }

    @Override
    public void onAdStart(String providerName) {
    }

    @Override
    public void onAdRewarded(String providerName) {
    }

    @Override
    public void onAdEnd(String providerName,boolean completed,boolean canReward) {

    }

    @Override
    public void onAdClick(String providerName) {
    }

    @Override
    public void onAdEnd(String providerName) {
    }

    /**
     * Errors are dropped as well, so a failed ad leaves nothing behind here.
     */
    @Override
    public void onError(String providerName, com.vungle.warren.AdError2 error) {
    }

    @Override
    public void onAdLeftApplication(String providerName) {

    }

    @Override
    public void onAdViewed(String providerName) {

    }

    @Override
    public void creativeId(String s) {

    }

}
