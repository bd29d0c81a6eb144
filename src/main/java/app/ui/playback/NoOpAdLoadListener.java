package app.ui.playback;

import aderror.AdError2;
import adlistener.AdLoadListener;

/**
 * Ad load listener that ignores every event. The owner argument is not kept.
 */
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
