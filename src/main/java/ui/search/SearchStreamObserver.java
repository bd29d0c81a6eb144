/*
 * Points the shared details observer at the live-stream details screen; the intent and its "movie"
 * extra come from the base class.
 */
package ui.search;

import com.pritania.ui.streaming.StreamingetailsActivity;

/**
 * Opens the live-stream details screen of a tapped search result once its details are in.
 */
public class SearchStreamObserver extends SearchDetailsObserver {

    public SearchStreamObserver(MediaStreamActions.ActivityCounter counter) {
        super(counter, StreamingetailsActivity.class);
    }
}
