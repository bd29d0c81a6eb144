/*
 * A CreditsAdapter whose constructor only sets the context it uses.
 */
package adapters;

import android.content.Context;

import details.CreditsAdapter;
import managers.AdsManager;

/**
 * The cast of a title on the movie and series screens: the credits list of CreditsAdapter, made
 * for the screen that shows it, whether the cast came with the title or from the credits lookup.
 */
public class DownloadAdapterHelper extends CreditsAdapter {

    public DownloadAdapterHelper(AdsManager settingsManager, Context context, boolean internalCast) {
        // context is a field inherited from CreditsAdapter, and the constructor assigns it
        // directly.
        this.context = context;
    }
}
