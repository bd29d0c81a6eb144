// Stand-in for Smaato's RewardedInterstitialAdActivity (internal step a, its close click). No
// Smaato ad is shown here.
package com.smaato.sdk.rewarded.widget;

import android.view.View;

public class RewardedInterstitialAdActivity {
    public static void a(RewardedInterstitialAdActivity activity, View view) {
    }
}
