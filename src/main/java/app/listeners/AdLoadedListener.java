/*
 * Implements the Appnext ad-loaded callback as five shared preset instances, FIRST to FIFTH, which
 * differ only in the kind given to the constructor. When an ad loads, adLoaded picks a branch by
 * kind and reads one static constant into a local; the banner id and creative type are not read.
 */
package app.listeners;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

import app.ads.InterstitialAdsHelper;
import app.ads.RewardedAdsHelper;
import ui.search.MediaStreamActions;

public final  class AdLoadedListener implements OnAdLoaded {
  public static final AdLoadedListener FIRST = new AdLoadedListener(0);
  public static final AdLoadedListener SECOND = new AdLoadedListener(1);
  public static final AdLoadedListener THIRD = new AdLoadedListener(2);
  public static final AdLoadedListener FOURTH = new AdLoadedListener(3);
  public static final AdLoadedListener FIFTH = new AdLoadedListener(4);
  /**
   * Chooses the branch in adLoaded: 0, 1 and 2 each read a constant from a different class, 3
   * reads nothing, and any other value, including FIFTH's 4, takes the default branch.
   */
  public final int kind;
  public AdLoadedListener(int value) {
    this.kind = value;
  }

  @Override
  public final void adLoaded(String bannerId, AppnextAdCreativeType creative) {
    switch (kind) {
      case 0: {

        int i2 = MediaFragment.MediaPresenter.VIEW_TYPE;
        break;
      }
      case 1: {

        int i2 = RewardedAdsHelper.RewardedAdsHolder.DEFAULT_TYPE;
        break;
      }
      case 2: {

        int i2 = InterstitialAdsHelper.InterstitialAdsHolder.DEFAULT_TYPE;
        break;
      }
      case 3: {

        break;
      }
      default: {

        int i2 = MediaStreamActions.ActivityCounter.DEFAULT_TYPE;
        break;
      }
    }
  }
}
