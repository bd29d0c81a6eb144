/*
 * Animes of all genres for MediaPageFactory; fetch maps code and page straight onto the endpoint.
 */
package d8;

import app.network.ApiService;
import managers.AdsManager;
import paging.MediaPage;
import paging.MediaPageFactory;
import retrofit2.Call;

/**
 * Animes of every genre, page by page (genres/animes/all).
 */
public final class ShowSourceE extends MediaPageFactory {
    public ShowSourceE(ApiService repository, AdsManager sessionManager) {
        // sessionManager's settings are read inside the lambda, so each page uses the token
        // current at that moment.
        super(repository, () -> sessionManager.getSettings().apiToken);
    }

    @Override
    protected Call<MediaPage> fetch(String code, int page) {
        return api.fetchAllAnimeGenres(code, page);
    }
}
