/*
 * Points the shared details observer at the series screen; the intent and its "movie" extra come
 * from the base class.
 */
package ui.search;

import com.pritania.ui.vallevo.ValleVoActivity;

/**
 * Opens the series details screen of a tapped search result once its details are in.
 */
public class SearchSerieObserver extends SearchDetailsObserver {

    public SearchSerieObserver(MediaStreamActions.ActivityCounter counter) {
        super(counter, ValleVoActivity.class);
    }
}
