/*
 * A subclass that adds nothing to EpisodeListHandler. It passes its four constructor arguments
 * straight to the superclass, so all behaviour lives there.
 */
package app.history;

import android.content.Context;

import app.ui.playback.EpisodeListHandler;
import managers.AdsManager;
import managers.ConfigHolder;
import repository.MediaHelperData;

/**
 * The home page's row of the watching history: the history list under the name the home code
 * gives it, with its rows (HistoryAdapter.RequestCodes).
 */
public class HistoryAdapter extends EpisodeListHandler {
    public HistoryAdapter(Context context, MediaHelperData mediaHelper, ConfigHolder episodeSource, AdsManager settingsManager) {
        super(context, mediaHelper, episodeSource, settingsManager);
    }
}
