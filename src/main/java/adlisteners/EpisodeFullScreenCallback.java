/*
 * Clears the episode screen's rewardedAd reference both when showing fails and when the ad is
 * dismissed. The screen then has no used ad left to show again.
 */
package adlisteners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.pritania.ui.vallevo.EpisodeDetailsActivity;

/**
 * Drops the episode screen's rewarded ad once it has been shown or could not be shown, so a used
 * ad is not shown a second time; the reward itself goes to the ad's own reward listener.
 */
public class EpisodeFullScreenCallback extends FullScreenContentCallback {
    public final EpisodeDetailsActivity activity;

    public EpisodeFullScreenCallback(EpisodeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // The superclass call comes first and the reference is cleared after it. A dismissal
        // clears it the same way.
        super.onAdFailedToShowFullScreenContent(adError);
        activity.rewardedAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.rewardedAd = null;
    }
}
