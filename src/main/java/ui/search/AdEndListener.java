/*
 * Receives the ad event callbacks for one unlock ad. When the ad ends with its second argument
 * true, it starts playback of the stored media through the host, using the source chosen by
 * rewardType. The host, type and media are fixed at construction, so each ad show needs its own
 * listener. An ad error shows the host context's ad error message, and every other callback is
 * empty.
 */
package ui.search;

import com.pritania.data.local.entity.Media;

import com.vungle.warren.AdEventListener;
import com.vungle.warren.AdError2;

public class AdEndListener implements AdEventListener {
    public AdEndListener(
            final MediaStreamActions.ActivityCounter activity,
            final String string,
            final Media mediaItem
    ) {
        this.host = activity;
        this.rewardType = string;
        this.media = mediaItem;
    }

    public final MediaStreamActions.ActivityCounter host;
    public final Media media;
    public final String rewardType;

    @Override
    public void creativeId(String string) {}

    @Override
    public void onAdClick(String string) {}

    @Override
    public void onAdEnd(String string) {}

    /**
     * fetched is the completed flag: an ad that ends unfinished starts no playback.
     * An unknown or null type plays nothing.
     */
    @Override
    public void onAdEnd(String placementId, boolean fetched, boolean complete) {
        if (!fetched) {
            return;
        }
        // The type strings "0", "1", "2" and "streaming" are the same ones the media observers in
        // this package pass to showUnlockAd; for example "2" calls playSource2.
        if ("0".equals(this.rewardType)) {
            this.host.playSource0(this.media);
        } else if ("1".equals(this.rewardType)) {
            this.host.playSource1(this.media);
        } else if ("2".equals(this.rewardType)) {
            this.host.playSource2(this.media);
        } else if ("streaming".equals(this.rewardType)) {
            this.host.playStreaming(this.media);
        }
    }

    @Override
    public void onAdLeftApplication(String string) {}

    @Override
    public void onAdRewarded(String string) {}

    @Override
    public void onAdStart(String string) {}

    @Override
    public void onAdViewed(String string) {}

    @Override
    public void onError(String string, AdError2 error) {
        util.MessageHelper.showAdError(host.outer.context);
    }
}
