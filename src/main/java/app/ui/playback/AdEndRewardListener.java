/*
 * Connects an ad event listener to a reward grant: the owner and the history entry are captured at
 * construction and handed to the owner's grantReward when the ad-end callback fires. Every other
 * callback of the interface has an empty body, so errors, clicks and views leave the reward
 * untouched.
 */
package app.ui.playback;

import app.ui.playback.EpisodeListHandler.RequestCodes;

import com.pritania.data.local.entity.History;

import com.vungle.warren.AdError2;
import com.vungle.warren.AdEventListener;

/**
 * Grants the reward only from the three-argument onAdEnd, and only when the ad was completed.
 * onAdRewarded and the one-argument onAdEnd do nothing.
 */
public class AdEndRewardListener implements AdEventListener {
    public final RequestCodes owner;
    public final History history;

    public AdEndRewardListener(RequestCodes owner, History history) {
        this.owner = owner;
        this.history = history;
    }

    @Override
    public void onAdStart(String s) {

    }

    @Override
    public void onAdEnd(String s) {

    }

    @Override
    public void onAdEnd(String adUnitId, boolean completed, boolean clicked) {
        if (completed) {
            owner.grantReward(history);
        }
    }

    @Override
    public void onError(String s, AdError2 adError) {

    }

    @Override
    public void onAdClick(String s) {

    }

    @Override
    public void onAdViewed(String s) {

    }

    @Override
    public void onAdRewarded(String s) {

    }

    @Override
    public void creativeId(String s) {

    }

    @Override
    public void onAdLeftApplication(String s) {

    }
}
