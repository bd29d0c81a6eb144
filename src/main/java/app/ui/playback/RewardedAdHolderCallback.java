/*
 * Keeps the owner's rewardedAd field in step with a rewarded ad load: a loaded ad is stored there
 * and a failed load sets it to null, so a stale ad from an earlier load is not kept.
 */
package app.ui.playback;

import app.ui.playback.EpisodeListHandler.RequestCodes;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Objects;

public class RewardedAdHolderCallback extends RewardedAdLoadCallback {

    public final RequestCodes owner;

    public RewardedAdHolderCallback(RequestCodes owner){
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        Objects.requireNonNull(owner.owner);
        owner.owner.rewardedAd = rewardedAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Objects.requireNonNull(owner.owner);
        owner.owner.rewardedAd = null;
    }
}
