/*
 * Holds the activity and the Media to play. When AppNext reports the ad closed, it calls
 * activity.playStream with that Media. Closing is the only trigger, and no reward check happens
 * here.
 */
package app.listeners;

import com.appnext.core.callbacks.OnAdClosed;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.streaming.StreamingetailsActivity;

/**
 * The live-stream screen's AppNext rewarded video: once it closes, the stream plays.
 */
public final class AdClosedCallback implements OnAdClosed {
    public final StreamingetailsActivity activity;
    public final Media media;

    public AdClosedCallback(StreamingetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onAdClosed() {
        activity.playStream(media);
    }
}
