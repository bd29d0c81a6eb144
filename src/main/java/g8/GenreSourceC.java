/*
 * Supplies movies ordered by views to the paging superclass, which drives the pages while this
 * class only names the request for each one.
 */
package g8;

import app.network.ApiService;
import managers.AdsManager;
import paging.MediaPage;
import paging.MediaPageFactory;
import retrofit2.Call;

/**
 * Movies by views, most viewed first, page by page (movies/byviews).
 */
public final class GenreSourceC extends MediaPageFactory {
    public GenreSourceC(ApiService repository, AdsManager sessionManager) {
        // The lambda reads the settings' token each time it is called, so a token changed after
        // construction is still used.
        super(repository, () -> sessionManager.getSettings().apiToken);
    }

    @Override
    protected Call<MediaPage> fetch(String code, int page) {
        // Code and page pass through unchanged; api is the superclass's field.
        return api.fetchMoviesByViews(code, page);
    }
}
