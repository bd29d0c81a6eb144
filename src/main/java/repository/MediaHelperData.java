package repository;

import app.network.ApiService;
import io.reactivex.Observable;
import watchlist.WatchlistResponse;

/**
 * The media repository: lists, details and the account's favourites on the backend.
 */
public class MediaHelperData {
    public final ApiService api;

    public MediaHelperData(ApiService api) {
        this.api = api;
    }

    /**
     * Takes a serie out of the account's favourites.
     */
    public Observable<WatchlistResponse> removeFavorite(String id) {
        return api.removeSerieFromFavorites(id);
    }
}
