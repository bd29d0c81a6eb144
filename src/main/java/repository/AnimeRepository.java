package repository;

import com.pritania.data.local.entity.Media;

import app.network.ApiService;
import io.reactivex.Observable;
import managers.AdsManager;

/**
 * The anime repository: an anime's details from the backend.
 */
public class AnimeRepository {
    public final ApiService api;
    public final AdsManager settingsManager;

    public AnimeRepository(ApiService api, AdsManager settingsManager) {
        this.api = api;
        this.settingsManager = settingsManager;
    }

    public Observable<Media> getAnime(String id) {
        return api.fetchAnimeShow(id, settingsManager.getSettings().apiToken);
    }
}
