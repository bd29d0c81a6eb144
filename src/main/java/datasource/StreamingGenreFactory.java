package datasource;

import app.network.ApiService;
import paging.MediaPage;
import paging.MediaPageFactory;
import retrofit2.Call;
import util.AppSettings;

/**
 * The whole list behind one of the home page's rows (popular movies, latest series, streaming...),
 * page by page (media/{type}); the "see all" dialogs show it.
 */
public class StreamingGenreFactory extends MediaPageFactory {
    public final String type;

    public StreamingGenreFactory(String type, ApiService api) {
        super(api, () -> AppSettings.apiToken);
        this.type = type;
    }

    @Override
    protected Call<MediaPage> fetch(String code, int page) {
        return api.fetchMediaByType(type, code, page);
    }
}
