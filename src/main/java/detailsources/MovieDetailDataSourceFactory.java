/*
 * Pages the titles of one genre through MediaPageFactory, choosing the genre endpoint from the
 * selection on every fetch.
 */
package detailsources;

import app.network.ApiService;
import paging.MediaPage;
import paging.MediaPageFactory;
import retrofit2.Call;
import util.AppSettings;

/**
 * The titles of one genre, page by page, of the kind the selection names ("series", "animes",
 * else movies): the list a details screen opens for a genre of its title.
 */
public final class MovieDetailDataSourceFactory extends MediaPageFactory {
    public final String genreId;
    public final String selection;

    public MovieDetailDataSourceFactory(String genreId, ApiService api, String selection) {
        super(api, () -> AppSettings.apiToken);
        this.genreId = genreId;
        this.selection = selection;
    }

    @Override
    protected Call<MediaPage> fetch(String code, int page) {
        // The equals calls are made on the literals, so a null selection is safe and falls through
        // to the movie endpoint, as does any unknown value.
        if ("series".equals(selection)) {
            return api.fetchSeriesGenreShow(genreId, code, page);
        }
        if ("animes".equals(selection)) {
            return api.fetchAnimeGenreShow(genreId, code, page);
        }
        return api.fetchMovieGenreShowPage(genreId, code, page);
    }
}
