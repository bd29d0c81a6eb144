/*
 * Implements the Appnext ad-opened callback with the same five preset instances and kind-based
 * branching as the ad-loaded listener, so one set of kind values covers both events. adOpened
 * takes no arguments, and each branch only reads a static constant into a local.
 */
package app.listeners;

import com.appnext.core.callbacks.OnAdOpened;

import app.ads.InterstitialAdsHelper;
import app.ads.RewardedAdsHelper;
import ui.search.MediaStreamActions;

public final  class AdOpenedListener implements OnAdOpened {
  public static final AdOpenedListener FIRST = new AdOpenedListener(0);
  public static final AdOpenedListener SECOND = new AdOpenedListener(1);
  public static final AdOpenedListener THIRD = new AdOpenedListener(2);
  public static final AdOpenedListener FOURTH = new AdOpenedListener(3);
  public static final AdOpenedListener FIFTH = new AdOpenedListener(4);
  public final int kind;
  public AdOpenedListener(int value) {
    this.kind = value;
  }

  @Override
  public final void adOpened() {
    // Kind 3 skips every read; 4, or any value outside 0 to 3, falls to the default branch.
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
