/*
 * Feeds MediaPageFactory paging with animes by release year; fetch only picks the endpoint.
 */
package d8;

import app.network.ApiService;
import managers.AdsManager;
import paging.MediaPage;
import paging.MediaPageFactory;
import retrofit2.Call;

/**
 * Animes by release date, newest first, page by page (animes/byyear).
 */
public final class ShowSourceA extends MediaPageFactory {
    public ShowSourceA(ApiService repository, AdsManager sessionManager) {
        // The lambda reads the token from the settings on every call, so a changed token reaches
        // later pages.
        super(repository, () -> sessionManager.getSettings().apiToken);
    }

    @Override
    protected Call<MediaPage> fetch(String code, int page) {
        return api.fetchAnimesByYear(code, page);
    }
}
