package app.api;

/**
 * The marketplace's sales API, where the app's purchase code is checked; the sales client
 * (playback.SalesApiClient) makes it.
 */
public interface AuthorSalesApi {
}
