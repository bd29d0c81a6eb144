/*
 * Supplies series ordered by views to the paging superclass, which does the paging while this
 * picks the request.
 */
package i8;

import app.network.ApiService;
import managers.AdsManager;
import paging.MediaPage;
import paging.MediaPageFactory;
import retrofit2.Call;

/**
 * Series by views, most viewed first, page by page (series/byviews).
 */
public final class MediaSourceC extends MediaPageFactory {
    public MediaSourceC(ApiService repository, AdsManager sessionManager) {
        // The token is fetched from the settings whenever the supplier runs, not captured at
        // construction.
        super(repository, () -> sessionManager.getSettings().apiToken);
    }

    @Override
    protected Call<MediaPage> fetch(String code, int page) {
        // Hands code and page directly to the by-views series request.
        return api.fetchSeriesByViews(code, page);
    }
}
