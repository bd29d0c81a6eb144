/*
 * Accepts a host but keeps none of it. Both load callbacks do nothing, so a load success and a
 * load error both pass silently.
 */
package ui.search;

import com.vungle.warren.AdLoadListener;
import com.vungle.warren.AdError2;

public class EmptyAdLoadListener implements AdLoadListener {
    public EmptyAdLoadListener(final MediaStreamActions.ActivityCounter host) {}

    @Override
    public void onAdLoad(String string) {}

    @Override
    public void onError(String string, AdError2 error) {}
}
