/*
 * Drops the handler's held full-screen ad when that ad fails to show or is dismissed, so a used or
 * broken ad is not shown again. Only dismissal goes on to the handler's follow-up step.
 */
package app.vallevo.callbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class FullScreenAdCallback extends FullScreenContentCallback {
    public final DownloadHandler.EpisodeRewardCallback owner;
    public FullScreenAdCallback(DownloadHandler.EpisodeRewardCallback owner) {
        this.owner = owner;
    }
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        owner.handler.fullScreenAd = null;
    }
    @Override
    public void onAdDismissedFullScreenContent() {
        // The reference is cleared before afterAdDismissed runs, so that call already sees no held
        // ad.
        owner.handler.fullScreenAd = null;
        owner.handler.afterAdDismissed();
    }
    @Override
    public void onAdShowedFullScreenContent() {
    }
}
