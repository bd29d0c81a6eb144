/*
 * Supplies movies ordered by date added to the paging superclass; this class contributes only the
 * request made for each page.
 */
package g8;

import app.network.ApiService;
import managers.AdsManager;
import paging.MediaPage;
import paging.MediaPageFactory;
import retrofit2.Call;

/**
 * Movies by date added, latest first, page by page (movies/latestadded).
 */
public final class GenreSourceD extends MediaPageFactory {
    public GenreSourceD(ApiService repository, AdsManager sessionManager) {
        // The token is not captured here: each call to the supplier reads it again from the
        // current settings.
        super(repository, () -> sessionManager.getSettings().apiToken);
    }

    @Override
    protected Call<MediaPage> fetch(String code, int page) {
        // Hands code and page straight to the latest-added request.
        return api.fetchLatestAddedMovies(code, page);
    }
}
