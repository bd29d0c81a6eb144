/*
 * Supplies series of every genre to the paging superclass, which drives paging while this selects
 * the request.
 */
package i8;

import app.network.ApiService;
import managers.AdsManager;
import paging.MediaPage;
import paging.MediaPageFactory;
import retrofit2.Call;

/**
 * Series of every genre, page by page (genres/series/all).
 */
public final class MediaSourceE extends MediaPageFactory {
    public MediaSourceE(ApiService repository, AdsManager sessionManager) {
        // The token comes from the settings at each supplier call, not from a copy taken here.
        super(repository, () -> sessionManager.getSettings().apiToken);
    }

    @Override
    protected Call<MediaPage> fetch(String code, int page) {
        // Forwards code and page as they are to the all-genres series request.
        return api.fetchAllSeriesGenres(code, page);
    }
}
