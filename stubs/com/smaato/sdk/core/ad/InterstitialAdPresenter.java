// Stand-in for Smaato's InterstitialAdPresenter: a loaded interstitial.
package com.smaato.sdk.core.ad;

public interface InterstitialAdPresenter extends AdPresenter {
}
