/*
 * Latest-added animes for MediaPageFactory; this class only names the endpoint that serves each
 * page.
 */
package d8;

import app.network.ApiService;
import managers.AdsManager;
import paging.MediaPage;
import paging.MediaPageFactory;
import retrofit2.Call;

/**
 * Animes by date added, latest first, page by page (animes/latestadded).
 */
public final class ShowSourceD extends MediaPageFactory {
    public ShowSourceD(ApiService repository, AdsManager sessionManager) {
        // The token comes from the settings at call time, not at construction, so updates apply to
        // later pages.
        super(repository, () -> sessionManager.getSettings().apiToken);
    }

    @Override
    protected Call<MediaPage> fetch(String code, int page) {
        return api.fetchLatestAddedAnimes(code, page);
    }
}
