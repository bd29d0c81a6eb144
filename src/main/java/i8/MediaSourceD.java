/*
 * Supplies series ordered by date added to the paging superclass; this class names only the
 * per-page request.
 */
package i8;

import app.network.ApiService;
import managers.AdsManager;
import paging.MediaPage;
import paging.MediaPageFactory;
import retrofit2.Call;

/**
 * Series by date added, latest first, page by page (series/latestadded).
 */
public final class MediaSourceD extends MediaPageFactory {
    public MediaSourceD(ApiService repository, AdsManager sessionManager) {
        // Each supplier call reads the current settings' token, so it follows later changes.
        super(repository, () -> sessionManager.getSettings().apiToken);
    }

    @Override
    protected Call<MediaPage> fetch(String code, int page) {
        // Passes code and page on unchanged to the latest-added series request.
        return api.fetchLatestAddedSeries(code, page);
    }
}
