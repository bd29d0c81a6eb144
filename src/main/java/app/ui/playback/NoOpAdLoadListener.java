/*
 * Satisfies the ad-load listener interface without reacting: the owner passed in is not stored,
 * and both load success and load error are ignored.
 */
package app.ui.playback;

import app.ui.playback.EpisodeListHandler.RequestCodes;

import com.vungle.warren.AdError2;
import com.vungle.warren.AdLoadListener;

public class NoOpAdLoadListener implements AdLoadListener {

    public NoOpAdLoadListener(RequestCodes owner) {

    }

    @Override
    public void onAdLoad(String s) {

    }

    @Override
    public void onError(String s, AdError2 adError) {

    }
}
