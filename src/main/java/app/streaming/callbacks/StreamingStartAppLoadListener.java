/*
 * Once the StartApp ad loads, it is shown at once through the activity's startAppAd; if loading
 * fails, MessageHelper shows the ad error on the activity.
 */
package app.streaming.callbacks;

import com.pritania.ui.streaming.StreamingetailsActivity;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import util.MessageHelper;

/**
 * Shows the live-stream screen's StartApp rewarded video as soon as it has loaded; the video's own
 * listener plays the stream at its end. A load failure is reported.
 */
public class StreamingStartAppLoadListener implements AdEventListener {
    public final StreamingetailsActivity activity;

    public StreamingStartAppLoadListener(StreamingetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        // Shows the activity's startAppAd field rather than the ad passed in as the argument.
        activity.startAppAd.showAd();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        MessageHelper.showAdError(activity);
    }
}
