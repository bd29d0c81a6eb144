/*
 * Reuses the interstitial adapter's binding, playback and quality handling and only swaps the
 * holder type; because onBindViewHolder tests for RewardedAdsHolder, that swap is what routes taps
 * to the rewarded ClickHandler.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.rewarded.RewardedAd;

import databinding.ItemEpisodeResumeBinding;
import managers.AdsManager;
import managers.ConfigHolder;
import model.MediaModel;

/**
 * The player's episode list where a free account watches a rewarded ad to unlock a chosen
 * episode; it plays episodes as the interstitial list does.
 */
public class RewardedAdsHelper extends InterstitialAdsHelper {
    public RewardedAd rewardedAd;

    public RewardedAdsHelper(Context activity, AdsManager settingsManager, ConfigHolder authManager,
            MediaModel media) {
        super(activity, settingsManager, authManager, media);
    }

    @NonNull
    @Override
    public InterstitialAdsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Must return RewardedAdsHolder: a plain holder would get the interstitial click handling.
        return new RewardedAdsHolder(this, ItemEpisodeResumeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public static class RewardedAdsHolder extends InterstitialAdsHolder {
        /**
         * Takes the rewarded adapter as owner, so the inherited owner field holds a
         * RewardedAdsHelper here.
         */
        public RewardedAdsHolder(RewardedAdsHelper owner, ItemEpisodeResumeBinding binding) {
            super(owner, binding);
        }
    }
}
