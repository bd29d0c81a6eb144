/*
 * Pages any list from media/{type} through MediaPageFactory. create switches to a PageFactory of
 * LatestEpisodes when the type names an episodes list, so one factory serves both kinds of "see
 * all" dialog.
 */
package datasource;

import androidx.paging.DataSource;

import com.pritania.data.local.entity.Media;
import com.pritania.data.model.episode.LatestEpisodes;

import app.network.ApiService;
import paging.MediaPage;
import paging.MediaPageFactory;
import paging.Page;
import paging.PageFactory;
import retrofit2.Call;
import util.AppSettings;

/**
 * The whole list behind one of the home page's rows (popular movies, latest series, streaming...),
 * page by page (media/{type}); the "see all" dialogs show it. The latest episodes' lists
 * (seriesEpisodesAll, animesEpisodesAll) page episode cards, which their dialogs' adapters read.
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

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public DataSource<Integer, Media> create() {
        // The suffix test counts case. A type of "seriesEpisodesAll" takes the episode path, and
        // any type without that exact suffix uses the plain media paging.
        if (!type.endsWith("EpisodesAll")) {
            return super.create();
        }
        // The raw cast lets a DataSource of LatestEpisodes pass as one of Media. Its items are
        // still episodes, so only adapters that read them as such may consume this list.
        return (DataSource) new PageFactory<LatestEpisodes>(api, code) {
            @Override
            protected Call<Page<LatestEpisodes>> fetch(String code, int page) {
                return api.fetchEpisodesByType(type, code, page);
            }
        }.create();
    }
}
