/*
 * Repository that joins the backend ApiService with the local database's DAOs. It takes each DAO
 * from the database once at construction. Backend reads pass AppSettings.apiToken, read when the
 * call is made. Local deletes either run at once on the I/O scheduler or are returned as
 * Completables the caller subscribes to. Inserts and checks run on the caller's thread.
 */
package repository;

import androidx.lifecycle.LiveData;

import com.pritania.data.local.dao.AnimesDao;
import com.pritania.data.local.dao.DownloadDao;
import com.pritania.data.local.dao.HistoryDao;
import com.pritania.data.local.dao.MediaDao;
import com.pritania.data.local.dao.ResumeDao;
import com.pritania.data.local.dao.SeriesDao;
import com.pritania.data.local.dao.StreamDao;
import com.pritania.data.local.db.EasyPlexDatabase;
import com.pritania.data.local.entity.Media;
import com.pritania.data.local.entity.Series;
import com.pritania.data.local.entity.Stream;
import com.pritania.data.model.genres.GenresByID;
import com.pritania.data.model.media.Resume;
import com.pritania.data.model.report.Report;

import app.api.AuthorSalesApi;
import app.network.ApiService;
import cast.CastMediaInfo;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import playback.SalesApiClient;
import util.AppSettings;
import watchlist.WatchlistResponse;

/**
 * The media repository: lists, details and the account's favourites on the backend, and the
 * local watchlist, history, resume points and downloads.
 */
public class MediaHelperData {
    public final ApiService api;
    public final MediaDao mediaDao;
    public final SeriesDao seriesDao;
    public final AnimesDao animesDao;
    public final HistoryDao historyDao;
    public final ResumeDao resumeDao;
    public final DownloadDao downloadDao;
    public final StreamDao streamDao;

    /**
     * Each DAO is fetched once here and reused for the repository's life.
     */
    public MediaHelperData(ApiService api, EasyPlexDatabase db) {
        this.api = api;
        this.mediaDao = db.mediaDao();
        this.seriesDao = db.seriesDao();
        this.animesDao = db.animesDao();
        this.historyDao = db.historyDao();
        this.resumeDao = db.resumeDao();
        this.downloadDao = db.downloadDao();
        this.streamDao = db.streamDao();
    }

    /**
     * The genres of the titles.
     */
    public Observable<GenresByID> getGenres() {
        // The static token is read per call, so a new token applies to later requests.
        return api.fetchGenresList(AppSettings.apiToken);
    }

    /**
     * The details of a movie by its id.
     */
    public Observable<Media> getMovie(String id) {
        return api.fetchMediaDetail(id, AppSettings.apiToken);
    }

    /**
     * Takes a serie out of the account's favourites.
     */
    public Observable<WatchlistResponse> removeFavorite(String id) {
        return api.removeSerieFromFavorites(id);
    }

    /**
     * Empties the local watch history, in the background.
     */
    public void clearHistory() {
        // Runs at once on the I/O scheduler; the Disposable is not kept, so callers cannot cancel
        // or await it.
        Completable.fromAction(historyDao::deleteAll).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Empties My List (the local watchlist's movies, series and animes), in the background.
     */
    public void clearMyList() {
        // One action deletes movies, then series, then animes; if one delete throws, the later
        // ones do not run.
        Completable.fromAction(() -> {
            mediaDao.deleteAll();
            seriesDao.deleteAll();
            animesDao.deleteAll();
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Adds the series to the local watchlist (My List); its callers run it off the main thread.
     */
    public void saveSeries(Series series) {
        // Runs on the calling thread; Room refuses main-thread writes unless allowed.
        seriesDao.insert(series);
    }

    /**
     * Takes a movie out of My List (the local watchlist), when subscribed.
     */
    public Completable deleteMovie(String id) {
        // Deferred: nothing is deleted until the caller subscribes.
        return Completable.fromAction(() -> mediaDao.deleteById(id));
    }

    /**
     * The details of a search hit's movie, serie or live stream (ClickDispatcher's search branch);
     * the account's token goes with every call through HeaderInterceptor.
     */
    public Observable<Media> getMovieDetails(String id, String accessToken) {
        return getMovie(id);
    }

    public Observable<Media> getValleVo(String id) {
        // Serie details, sent with the static API token.
        return api.fetchSeriesShow(id, AppSettings.apiToken);
    }

    public Observable<Media> getStreamDetails(String id, String accessToken) {
        // The accessToken argument is not used; the static token goes instead.
        return api.fetchStreamShow(id, AppSettings.apiToken);
    }

    /**
     * Keeps the signed-in account's resume point of a title or episode on the backend: the window,
     * the position and the duration in milliseconds, and the device it was watched on.
     */
    public Observable<Resume> saveResume(String code, int userId, String tmdb, int window, int position,
            int duration, String deviceId) {
        // Passed straight to the API; nothing is stored locally here.
        return api.sendMovieResume(code, userId, tmdb, window, position, duration, deviceId);
    }

    /** The account's resume point of a title or episode on the backend. */
    public Observable<Resume> getResume(String id, String code) {
        return api.fetchMovieResume(id, code);
    }

    /** The resume point kept on the device for a title or episode. */
    public LiveData<Resume> getResumeLocal(int id) {
        // LiveData, so observers get updates when the local resume row changes.
        return resumeDao.getResume(id);
    }

    /** Sends a report on a title (its id) with the user's message. */
    public Observable<Report> report(String code, String mediaId, String message) {
        return api.sendReport(code, mediaId, message);
    }

    /** Whether the live stream (its id) is in the local watchlist. */
    public boolean hasStream(int id) {
        // Blocking read on the caller's thread.
        return streamDao.isInWatchlist(id);
    }

    /** Adds the live stream to the local watchlist; its callers run it off the main thread. */
    public void saveStream(Stream stream) {
        streamDao.insert(stream);
    }

    /** The details of an anime by its id (an episode row's anime, a My List anime). */
    public Observable<Media> getAnimeById(String id) {
        return api.fetchAnimeShow(id, AppSettings.apiToken);
    }

    /**
     * The player's licence check: the session of the purchase code on the marketplace's sales API
     * (on this machine the backend stand-in, which refuses every code).
     */
    public final AuthorSalesApi sessionRepository = SalesApiClient.RETROFIT.create(AuthorSalesApi.class);

    /** The live streams, which the player's source panel offers beside the title in play. */
    public Observable<CastMediaInfo> fetchStreams() {
        // Returned cold; the request runs when subscribed.
        return api.fetchLatestLiveTv(AppSettings.apiToken);
    }

    /** A title of the local watchlist by its id, as it changes. */
    public LiveData<Media> findById(String id) {
        return mediaDao.findById(id);
    }

    // ui/search/ActionClickListener (kind 5): a history row's removal. The backend keeps no history
    // of its own, so the entry of the id leaves the device's history; a movie's removal is also
    // handed the settings' access key, which only a server's history would ask for.
    public Completable removeMovieHistory(String id, String accessKey) {
        return removeSerieHistory(id);
    }

    public Completable removeSerieHistory(String id) {
        // Builds a History with only the id and the other five fields null; the delete is deferred
        // until subscription.
        return Completable.fromAction(() -> historyDao.delete(new com.pritania.data.local.entity.History(id, null, null, null, null, null)));
    }

    /**
     * Same local deletion as for series and movies.
     */
    public Completable removeAnimeHistory(String id) {
        return removeSerieHistory(id);
    }
}
