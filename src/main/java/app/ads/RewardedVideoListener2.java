/*
 * Vungle ad-event listener for a media list row that opens the player for its title once the
 * three-argument onAdEnd fires, whether or not the ad finished. Every other event, including
 * errors, does nothing, so an ad that fails starts no playback.
 */
package app.ads;

import com.vungle.warren.AdEventListener;
import com.vungle.warren.AdError2;
import com.pritania.data.local.entity.Media;

public class RewardedVideoListener2 implements AdEventListener {
    public final MediaListAdapter.ItemViewHolder listener;
    public final Media media;

    public RewardedVideoListener2(MediaListAdapter.ItemViewHolder listener, Media media) {
        this.listener = listener;
        this.media = media;
    }

    @Override
    public void onAdRewarded(String s) {

    }

    @Override
    public void onAdViewed(String s) {

    }

    @Override
    public void onAdClick(String networkId) {
    }

    @Override
    public void onAdStart(String s) {

    }

    @Override
    public void onAdEnd(String networkId, boolean finished, boolean fromBanner) {

        MediaListAdapter.startPlayer(listener.host, media);
    }

    @Override
    public void onAdEnd(String s) {

    }

    @Override
    public void creativeId(String s) {

    }

    @Override
    public void onAdLeftApplication(String s) {

    }

    @Override
    public void onError(String s, AdError2 adError2) {

    }
}
