/*
 * Adds nothing to StreamingGenreFactory. The type and api are passed straight to it.
 */
package streaming;

import app.network.ApiService;
import datasource.StreamingGenreFactory;

/**
 * The streaming row's whole list, page by page: the same call as the other rows' lists.
 */
public final class StreamingListFactory extends StreamingGenreFactory {
    public StreamingListFactory(String type, ApiService api) {
        super(type, api);
    }
}
