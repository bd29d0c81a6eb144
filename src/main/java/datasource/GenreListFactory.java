/*
 * Gives MediaPageFactory one network call per page for every genre of a single fixed kind. The
 * base class asks for each page with the token code and page number.
 */
package datasource;

import app.network.ApiService;
import paging.MediaPage;
import paging.MediaPageFactory;
import retrofit2.Call;
import util.AppSettings;

/**
 * The titles of one kind (movies, series or animes) of every genre, page by page
 * (genres/{type}/all).
 */
public final class GenreListFactory extends MediaPageFactory {
    public final String type;

    public GenreListFactory(String type, ApiService api) {
        // The token is passed as a lambda, not a value, so the current AppSettings.apiToken is
        // read when it is invoked.
        super(api, () -> AppSettings.apiToken);
        this.type = type;
    }

    @Override
    protected Call<MediaPage> fetch(String code, int page) {
        return api.fetchGenresByType(type, code, page);
    }
}
