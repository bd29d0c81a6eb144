/*
 * Points the shared details observer at the anime details screen; the intent and its "movie" extra
 * come from the base class.
 */
package ui.search;

import com.pritania.ui.animes.AnimeDetailsActivity;

/**
 * Opens the anime details screen of a tapped search result once its details are in.
 */
public class SearchAnimeObserver extends SearchDetailsObserver {

    public SearchAnimeObserver(MediaStreamActions.ActivityCounter counter) {
        super(counter, AnimeDetailsActivity.class);
    }
}
