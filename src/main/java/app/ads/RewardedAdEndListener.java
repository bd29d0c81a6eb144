/*
 * Starts a media item after a com.vungle.warren ad finishes. When the three-argument onAdEnd
 * fires, PlayerHost.playMedia gets the holder's outer field and the media captured at
 * construction. The single-argument onAdEnd, errors and all other events do nothing, so a failed
 * ad never starts playback through this listener.
 */
package app.ads;

import com.pritania.data.local.entity.Media;

import com.vungle.warren.AdEventListener;
import com.vungle.warren.AdError2;

public class RewardedAdEndListener implements AdEventListener {
    public final PlayerHost.ViewHolder holder;
    public final Media media;

    public RewardedAdEndListener(PlayerHost.ViewHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void onAdStart(String zoneId) {

    }

    @Override
    public void onAdEnd(String zoneId, boolean completed, boolean ttcIsCompleted) {
        // Both completion flags are ignored, so the media plays whether the ad ran to the end or
        // was cut short.
        PlayerHost.playMedia(holder.outer, media);
    }

    @Override
    public void onAdRewarded(String zoneId) {

    }

    @Override
    public void onAdLeftApplication(String zoneId) {

    }

    @Override
    public void onAdClick(String zoneId) {

    }

    @Override
    public void onAdViewed(String zoneId) {

    }

    @Override
    public void onError(String message, AdError2 error) {

    }

    @Override
    public void creativeId(String zoneId) {

    }

    @Override
    public void onAdEnd(String zoneId) {

    }
}
