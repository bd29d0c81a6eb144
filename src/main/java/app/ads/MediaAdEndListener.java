/*
 * Vungle event listener for an episode view holder. The three-argument onAdEnd starts playback of
 * the captured media, and every other event, errors included, is ignored.
 */
package app.ads;

import com.pritania.data.local.entity.Media;

public class MediaAdEndListener implements com.vungle.warren.AdEventListener {
    public final MediaInterstitialAdapter.MediaViewHolder listener;
    public final Media media;

    public MediaAdEndListener(MediaInterstitialAdapter.MediaViewHolder itemListener, Media media) {
        this.listener = itemListener;
        this.media = media;
    }

    @Override
    public void onAdStart(String s) {

    }

    @Override
    public void onAdEnd(String s, boolean b, boolean b1) {
        // Both completion flags are ignored, so a skipped ad and a completed ad start playback the
        // same way.
        listener.startPlayback(media);
    }

    /**
     * This single-argument end event starts no playback; only the three-argument form does.
     */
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
     * An ad error does not start playback here.
     */
    @Override
    public void onError(String s, com.vungle.warren.AdError2 error) {

    }

}
