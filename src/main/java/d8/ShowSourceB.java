/*
 * A MediaPageFactory source of animes by rating; it picks only the endpoint, and the base class
 * drives paging.
 */
package d8;

import app.network.ApiService;
import managers.AdsManager;
import paging.MediaPage;
import paging.MediaPageFactory;
import retrofit2.Call;

/**
 * Animes by rating, best first, page by page (animes/byrating).
 */
public final class ShowSourceB extends MediaPageFactory {
    public ShowSourceB(ApiService repository, AdsManager sessionManager) {
        // The lambda reads apiToken anew each time it runs, rather than once here.
        super(repository, () -> sessionManager.getSettings().apiToken);
    }

    @Override
    protected Call<MediaPage> fetch(String code, int page) {
        return api.fetchAnimesByRating(code, page);
    }
}
