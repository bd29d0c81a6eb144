/*
 * Implements the Vungle ad event callbacks for an activity with empty bodies throughout. Start,
 * view, click, end, error and reward events all pass without any effect here, and no reward is
 * handled by this class.
 */
package app.ui.click;

import com.pritania.ui.base.BaseActivity;

import com.vungle.warren.AdEventListener;
import com.vungle.warren.AdError2;

public class RewardedAdListener implements AdEventListener {
    public RewardedAdListener(BaseActivity activity) {

    }

    @Override
    public void onAdStart(String s) {

    }

    @Override
    public void onAdViewed(String s) {

    }

    @Override
    public void onAdClick(String s) {

    }

    @Override
    public void onAdLeftApplication(String s) {

    }

    @Override
    public void creativeId(String s) {

    }

    @Override
    public void onAdEnd(String s, boolean b, boolean b1) {

    }

    @Override
    public void onAdEnd(String s) {

    }

    @Override
    public void onError(String s, AdError2 adError2) {

    }

    @Override
    public void onAdRewarded(String s) {

    }
}
