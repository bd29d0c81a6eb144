/*
 * Gives MediaPageFactory one network call per page for a single fixed series genre. Paging itself
 * lives in the base class, which hands fetch the token code and page number.
 */
package datasource;

import app.network.ApiService;
import paging.MediaPage;
import paging.MediaPageFactory;
import retrofit2.Call;
import util.AppSettings;

/**
 * The series of one genre, by the genre's id, page by page (genres/series/show/{id}).
 */
public final class GenreSeriesFactory extends MediaPageFactory {
    public final String genre;

    public GenreSeriesFactory(String genre, ApiService api) {
        // The lambda reads the static token on each call instead of copying it at construction.
        super(api, () -> AppSettings.apiToken);
        this.genre = genre;
    }

    @Override
    protected Call<MediaPage> fetch(String code, int page) {
        return api.fetchSeriesGenreShow(genre, code, page);
    }
}
