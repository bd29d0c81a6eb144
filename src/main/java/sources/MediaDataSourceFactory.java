/*
 * Pages through one network's titles. The page-fetching flow comes from MediaPageFactory, and this
 * class only supplies the request for each page, built from the stored network id.
 */
package sources;

import app.network.ApiService;
import paging.MediaPage;
import paging.MediaPageFactory;
import retrofit2.Call;
import util.AppSettings;

/**
 * The titles of one network, page by page (networks/media/show/{id}): the list of a network's
 * "see all" dialog, keyed by the network's id.
 */
public final class MediaDataSourceFactory extends MediaPageFactory {
    public final String key;

    public MediaDataSourceFactory(String key, ApiService api) {
        // The lambda reads AppSettings.apiToken each time it is called rather than copying the
        // value now, so a token set later is still used.
        super(api, () -> AppSettings.apiToken);
        this.key = key;
    }

    @Override
    protected Call<MediaPage> fetch(String code, int page) {
        // The page number goes to the network-media request unchanged, with key as the network id.
        return api.fetchNetworkMediaShow(key, code, page);
    }
}
