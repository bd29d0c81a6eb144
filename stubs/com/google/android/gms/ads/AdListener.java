// Stand-in for Google Mobile Ads' AdListener (native ad loader events). The stand-in loader
// never fails, so it never calls onAdFailedToLoad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
