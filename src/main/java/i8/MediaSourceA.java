/*
 * Supplies series ordered by release year to the paging superclass, which owns paging while this
 * class names the request.
 */
package i8;

import app.network.ApiService;
import managers.AdsManager;
import paging.MediaPage;
import paging.MediaPageFactory;
import retrofit2.Call;

/**
 * Series by release date, newest first, page by page (series/byyear).
 */
public final class MediaSourceA extends MediaPageFactory {
    public MediaSourceA(ApiService repository, AdsManager sessionManager) {
        // The supplier reads the token from the settings on every call rather than once here.
        super(repository, () -> sessionManager.getSettings().apiToken);
    }

    @Override
    protected Call<MediaPage> fetch(String code, int page) {
        // Passes code and page through unchanged to the by-year request.
        return api.fetchSeriesByYear(code, page);
    }
}
