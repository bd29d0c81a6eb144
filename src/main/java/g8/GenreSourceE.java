/*
 * Supplies movies of every genre to the paging superclass, which owns paging while this class
 * picks the request per page.
 */
package g8;

import app.network.ApiService;
import managers.AdsManager;
import paging.MediaPage;
import paging.MediaPageFactory;
import retrofit2.Call;

/**
 * Movies of every genre, page by page (genres/movies/all).
 */
public final class GenreSourceE extends MediaPageFactory {
    public GenreSourceE(ApiService repository, AdsManager sessionManager) {
        // Each call to the supplier reads the token from the settings anew, so later token changes
        // take effect.
        super(repository, () -> sessionManager.getSettings().apiToken);
    }

    @Override
    protected Call<MediaPage> fetch(String code, int page) {
        // Forwards code and page unchanged to the all-genres movie request.
        return api.fetchAllMovieGenres(code, page);
    }
}
