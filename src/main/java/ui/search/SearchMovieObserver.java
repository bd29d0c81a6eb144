/*
 * Points the shared details observer at the movie details screen; the intent and its "movie" extra
 * come from the base class.
 */
package ui.search;

import com.pritania.ui.moviedetails.MovieDetailsActivity;

/**
 * Opens the movie details screen of a tapped search result once its details are in.
 */
public class SearchMovieObserver extends SearchDetailsObserver {

    public SearchMovieObserver(MediaStreamActions.ActivityCounter counter) {
        super(counter, MovieDetailsActivity.class);
    }
}
