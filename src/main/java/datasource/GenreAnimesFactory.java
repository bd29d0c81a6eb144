/*
 * Gives MediaPageFactory one network call per page for a single fixed anime genre. The base class
 * drives the paging and supplies the token code and page number to fetch.
 */
package datasource;

import app.network.ApiService;
import paging.MediaPage;
import paging.MediaPageFactory;
import retrofit2.Call;
import util.AppSettings;

/**
 * The animes of one genre, by the genre's id, page by page (genres/animes/show/{id}).
 */
public final class GenreAnimesFactory extends MediaPageFactory {
    public final String genre;

    public GenreAnimesFactory(String genre, ApiService api) {
        // The lambda reads AppSettings.apiToken each time it is called, so a token set after
        // construction is still used.
        super(api, () -> AppSettings.apiToken);
        this.genre = genre;
    }

    @Override
    protected Call<MediaPage> fetch(String code, int page) {
        return api.fetchAnimeGenreShow(genre, code, page);
    }
}
