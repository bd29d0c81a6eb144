/*
 * Animes by views for MediaPageFactory, which passes code and page to fetch and handles the paging
 * itself.
 */
package d8;

import app.network.ApiService;
import managers.AdsManager;
import paging.MediaPage;
import paging.MediaPageFactory;
import retrofit2.Call;

/**
 * Animes by views, most viewed first, page by page (animes/byviews).
 */
public final class ShowSourceC extends MediaPageFactory {
    public ShowSourceC(ApiService repository, AdsManager sessionManager) {
        // sessionManager is captured and asked for its settings on each call, so its current token
        // is used.
        super(repository, () -> sessionManager.getSettings().apiToken);
    }

    @Override
    protected Call<MediaPage> fetch(String code, int page) {
        return api.fetchAnimesByViews(code, page);
    }
}
