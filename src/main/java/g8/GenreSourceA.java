/*
 * Supplies MediaPageFactory with the by-year movie call; fetch is the override that receives the
 * code and the page number.
 */
package g8;

import app.network.ApiService;
import managers.AdsManager;
import paging.MediaPage;
import paging.MediaPageFactory;
import retrofit2.Call;

/**
 * Movies by release date, newest first, page by page (movies/byyear).
 */
public final class GenreSourceA extends MediaPageFactory {
    public GenreSourceA(ApiService repository, AdsManager sessionManager) {
        // The token is read from the settings each time the lambda runs, not once at construction.
        super(repository, () -> sessionManager.getSettings().apiToken);
    }

    @Override
    protected Call<MediaPage> fetch(String code, int page) {
        return api.fetchMoviesByYear(code, page);
    }
}
