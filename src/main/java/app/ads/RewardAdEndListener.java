/*
 * Vungle event listener for the regular media list. The three-argument onAdEnd starts the player
 * for the captured media through the view holder's outer adapter. All other events are ignored.
 */
package app.ads;

import com.pritania.data.local.entity.Media;

public class RewardAdEndListener implements com.vungle.warren.AdEventListener {
    public final MediaAdapter.MediaViewHolder vh;
    public final Media media;

    public RewardAdEndListener(MediaAdapter.MediaViewHolder vh, Media media) {
        this.vh = vh;
        this.media = media;
    }

    @Override
    public void onAdStart(String s) {

    }

    @Override
    public void onAdEnd(String s, boolean b, boolean b1) {
        // Playback starts whether the ad completed or was skipped, since both flags are ignored.
        vh.outer.startPlayer(media);
    }

    @Override
    public void onAdEnd(String s) {

    }

    @Override
    public void creativeId(String s) {

    }

    @Override
    public void onAdClick(String s) {

    }

    @Override
    public void onAdViewed(String s) {

    }

    @Override
    public void onAdLeftApplication(String s) {

    }

    @Override
    public void onAdRewarded(String s) {

    }

    /**
     * Errors start nothing, so a failed ad leaves the media unplayed by this listener.
     */
    @Override
    public void onError(String s, com.vungle.warren.AdError2 err) {

    }

}
