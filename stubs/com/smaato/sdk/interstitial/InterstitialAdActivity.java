// Stand-in for Smaato's InterstitialAdActivity (internal step a, its close click). No Smaato ad is
// shown here.
package com.smaato.sdk.interstitial;

import android.view.View;

public class InterstitialAdActivity {
    public static void a(InterstitialAdActivity activity, View view) {
    }
}
