/*
 * Vungle event listener for the series screen that calls continueAfterAd with the stored history
 * and media when an ad ends. The start, click, view, reward, error and leave-application callbacks
 * are empty, so an ad error does not continue.
 */
package app.vallevo.callbacks;

import com.vungle.warren.AdEventListener;
import com.vungle.warren.AdError2;

import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.vallevo.ValleVoActivity;

public class SeriesVideoEndListener implements AdEventListener {

    /**
     * Fixed at construction and passed unchanged to continueAfterAd.
     */
    public final ValleVoActivity activity;
    public final History history;
    public final Media media;

    public SeriesVideoEndListener(ValleVoActivity activity, History history, Media media) {
        this.activity = activity;
        this.history = history;
        this.media = media;
    }

    @Override
    public void onAdStart(String str) {
    }

    /**
     * Only this three-argument end callback continues, only for a completed ad. The one-argument
     * onAdEnd below does nothing.
     */
    @Override
    public void onAdEnd(String str, boolean z, boolean z2) {
        // A z of false means the ad did not complete, so this returns before continuing; z2 is not
        // consulted.
        if (!z) {
            return;
        }
        this.activity.continueAfterAd(this.history, this.media);
    }

    @Override
    public void onAdEnd(String str) {
    }

    @Override
    public void creativeId(String str) {
    }

    @Override
    public void onAdClick(String str) {
    }

    @Override
    public void onAdViewed(String str) {
    }

    @Override
    public void onError(String str, AdError2 adError2) {
    }

    @Override
    public void onAdLeftApplication(String str) {
    }

    @Override
    public void onAdRewarded(String str) {
    }
}
