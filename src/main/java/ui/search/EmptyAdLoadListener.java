package ui.search;

import dg.l_2;
import fg.a_2;

/**
 * Accepts load and error callbacks and does nothing with either.
 */
public class EmptyAdLoadListener implements l_2 {
    public EmptyAdLoadListener(final MediaStreamActions.ActivityCounter host) {}

    @Override
    public void onAdLoad(String string) {}

    @Override
    public void onError(String string, a_2 error) {}
}
