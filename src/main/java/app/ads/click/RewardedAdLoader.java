/*
 * Records the result of loading a rewarded AdMob ad on the details activity: the loaded ad on
 * success, or null on failure.
 */
package app.ads.click;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.pritania.ui.animes.AnimeDetailsActivity;

import java.util.Objects;

public class RewardedAdLoader extends RewardedAdLoadCallback {
    public final AnimeDetailsActivity activity;

    public RewardedAdLoader(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Clearing the field on failure stops the activity from keeping an ad left over from an
        // earlier load.
        activity.rewardedAd = null;
        Objects.requireNonNull(activity);
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        Objects.requireNonNull(activity);
        // The activity reads this field later to show the ad, so the field holds the most recent
        // successful load.
        activity.rewardedAd=rewardedAd;
    }
}
