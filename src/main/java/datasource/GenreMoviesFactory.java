/*
 * Gives MediaPageFactory one network call per page for a single fixed movie genre. The base class
 * drives the paging and passes the token code and page number in.
 */
package datasource;

import app.network.ApiService;
import paging.MediaPage;
import paging.MediaPageFactory;
import retrofit2.Call;
import util.AppSettings;

/**
 * The movies of one genre, by the genre's id, page by page (genres/movies/show/{id}).
 */
public final class GenreMoviesFactory extends MediaPageFactory {
    public final String genre;

    public GenreMoviesFactory(String genre, ApiService api) {
        // Passing a lambda means AppSettings.apiToken is read on each call, so a later token
        // change is still seen.
        super(api, () -> AppSettings.apiToken);
        this.genre = genre;
    }

    @Override
    protected Call<MediaPage> fetch(String code, int page) {
        return api.fetchMovieGenreShowPage(genre, code, page);
    }
}
