/*
 * Supplies series ordered by rating to the paging superclass; the only job here is choosing the
 * request for a page.
 */
package i8;

import app.network.ApiService;
import managers.AdsManager;
import paging.MediaPage;
import paging.MediaPageFactory;
import retrofit2.Call;

/**
 * Series by rating, best first, page by page (series/byrating).
 */
public final class MediaSourceB extends MediaPageFactory {
    public MediaSourceB(ApiService repository, AdsManager sessionManager) {
        // Because the lambda looks the token up each time, a token refreshed in the settings is
        // picked up.
        super(repository, () -> sessionManager.getSettings().apiToken);
    }

    @Override
    protected Call<MediaPage> fetch(String code, int page) {
        // Forwards code and page unchanged to the by-rating request.
        return api.fetchSeriesByRating(code, page);
    }
}
