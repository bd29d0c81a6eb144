/*
 * Reads anime details from the backend. Every call passes the API token read from the settings
 * manager at that moment.
 */
package repository;

import com.pritania.data.local.dao.AnimesDao;
import com.pritania.data.local.entity.Media;

import app.network.ApiService;
import io.reactivex.Observable;
import managers.AdsManager;

/**
 * The anime repository: an anime's details from the backend and the local anime watchlist.
 */
public class AnimeRepository {
    public final ApiService api;
    public final AdsManager settingsManager;
    public final AnimesDao localDao;

    public AnimeRepository(ApiService api, AdsManager settingsManager, AnimesDao localDao) {
        this.api = api;
        this.settingsManager = settingsManager;
        this.localDao = localDao;
    }

    public Observable<Media> getAnime(String id) {
        // The token is read per call, so a token change applies to the next request.
        return api.fetchAnimeShow(id, settingsManager.getSettings().apiToken);
    }

    /** The details of a search hit's anime (ClickDispatcher's search branch). */
    public Observable<Media> getAnimeDetails(String id) {
        // Same request as getAnime; kept as its own entry point for search results.
        return getAnime(id);
    }
}
