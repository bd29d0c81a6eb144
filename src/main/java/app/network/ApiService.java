/*
 * Declares the backend HTTP endpoints as a Retrofit interface. Each method's annotations give the
 * verb, a path relative to the base URL, and where each argument goes: a path segment, a query
 * parameter, a form field or a multipart part. Methods returning Call give a request the caller
 * must run with execute or enqueue. Methods returning Observable go through an RxJava call adapter
 * and send the request when subscribed. Several paths are declared more than once with different
 * return types, so the method chosen decides which model the same reply is parsed into;
 * TokenAuthenticator calls refreshToken from here.
 */
package app.network;

import com.pritania.data.local.entity.Media;
import com.pritania.data.model.credits.Cast;
import com.pritania.data.model.episode.LatestEpisodes;
import com.pritania.data.model.genres.GenresByID;
import com.pritania.data.model.media.Resume;
import com.pritania.data.model.report.Report;
import com.pritania.data.model.suggestions.Suggest;
import com.pritania.data.model.upcoming.Upcoming;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import io.reactivex.Observable;
import cast.CastMediaInfo;
import watchlist.WatchlistResponse;
import episodes.EpisodeData;
import subtitles.SubtitleTrack;
import external.ExternalIds;
import episodes.MediaSource;
import paging.MediaPage;
import paging.Page;
import ads.AdsResponse;
import credits.CreditsResponse;
import auth.AuthResponse;
import subscription.SubscriptionInfo;
import auth.SubscriptionStatus;
import settings.SettingsResponse;

/**
 * Backend API endpoints.
 */
public interface ApiService {

    // ── Auth ───────────────────────────────────────
    @FormUrlEncoded @POST("login") Call<AuthResponse> login(@Field("username") String e, @Field("password") String p);
    @FormUrlEncoded @POST("register") Call<AuthResponse> register(@Field("name") String n, @Field("email") String e, @Field("password") String p);
    /**
     * Sends the stored refresh token, not the access token. TokenAuthenticator runs this with
     * execute() inside its synchronized authenticate, so it has to stay a Call rather than an
     * Observable. A reply that is not successful makes the authenticator delete the stored token.
     */
    @FormUrlEncoded @POST("refresh") Call<AuthResponse> refreshToken(@Field("refresh_token") String t);
    @FormUrlEncoded @POST("social/loginFacebook") Call<AuthResponse> loginWithFacebook(@Field("token") String t);
    @FormUrlEncoded @POST("social/loginGoogle") Call<AuthResponse> loginWithGoogle(@Field("token") String t);
    /**
     * The reply is parsed into WatchlistResponse, the same model the favorite endpoints use, not
     * into AuthResponse like the calls around it.
     */
    @FormUrlEncoded @POST("passwordcheck") Observable<WatchlistResponse> checkPassword(@Field("app_password") String p);
    @FormUrlEncoded @POST("password/email") Call<AuthResponse> sendPasswordEmail(@Field("email") String e);
    /**
     * Sends password and password_confirmation exactly as given; nothing here compares them.
     */
    @FormUrlEncoded @POST("password/reset") Call<AuthResponse> resetPassword(@Field("token") String t, @Field("email") String e, @Field("password") String p, @Field("password_confirmation") String pc);
    /**
     * POST with no arguments and so no body fields; nothing in the request names the user except
     * its headers.
     */
    @POST("email/resend") Call<SubscriptionInfo> resendEmail();
    @GET("user") Observable<SubscriptionInfo> fetchUser();
    @Multipart @POST("user/avatar") Call<SubscriptionInfo> uploadAvatar(@Part MultipartBody.Part file);
    @FormUrlEncoded @PUT("account/update") Call<SubscriptionInfo> updateAccount(@Field("name") String n, @Field("email") String e, @Field("password") String p);
    /**
     * Never sends a password field, whatever the account holds.
     */
    @FormUrlEncoded @PUT("account/update") Call<SubscriptionInfo> updateAccountDetails(@Field("name") String n, @Field("email") String e);
    /**
     * All five values, price and duration included, are sent as strings, so any number formatting
     * is the caller's job.
     */
    @FormUrlEncoded @POST("addPlanToUser") Call<SubscriptionInfo> addPlanToUser(@Field("stripe_token") String t, @Field("stripe_plan_id") String pid, @Field("stripe_plan_price") String price, @Field("pack_name") String name, @Field("pack_duration") String dur);
    /**
     * Same string-only form as addPlanToUser, with pack_id and transaction_id in place of the
     * token and plan id, plus a type field.
     */
    @FormUrlEncoded @POST("updatePaypal") Call<SubscriptionInfo> updatePaypal(@Field("pack_id") String pid, @Field("transaction_id") String tid, @Field("pack_name") String name, @Field("pack_duration") String dur, @Field("type") String type);
    /**
     * Parsed into SubscriptionStatus, a different model from the SubscriptionInfo returned by the
     * other account calls.
     */
    @GET("account/isSubscribed") Observable<SubscriptionStatus> fetchSubscriptionStatus();
    /**
     * Cancellation is a GET with no arguments. Each payment type has its own path, and both reply
     * with SubscriptionInfo.
     */
    @GET("cancelSubscription") Observable<SubscriptionInfo> cancelSubscription();
    @GET("cancelSubscriptionPaypal") Observable<SubscriptionInfo> cancelSubscriptionPaypal();

    // ── Settings ────────────────────────────────────
    @GET("settings/{code}") Observable<SettingsResponse> fetchSettings(@Path("code") String code);
    /**
     * Unlike fetchSettings, this takes no code segment.
     */
    @GET("installs/store") Observable<SettingsResponse> fetchInstallStore();
    @GET("ads") Observable<AdsResponse> fetchAds();

    // ── Movies ──────────────────────────────────────
    @GET("movies/byyear/{code}") Call<MediaPage> fetchMoviesByYear(@Path("code") String c, @Query("page") int p);
    /**
     * The four movie list calls share one shape: the code is URL-encoded into the last path
     * segment and page goes in the query. For example, fetchMoviesByRating("x", 2) requests
     * movies/byrating/x?page=2. Because page is a primitive int it is always sent.
     */
    @GET("movies/byrating/{code}") Call<MediaPage> fetchMoviesByRating(@Path("code") String c, @Query("page") int p);
    @GET("movies/byviews/{code}") Call<MediaPage> fetchMoviesByViews(@Path("code") String c, @Query("page") int p);
    @GET("movies/latestadded/{code}") Call<MediaPage> fetchLatestAddedMovies(@Path("code") String c, @Query("page") int p);
    /**
     * Favorites use three verbs on one id segment: POST to add, DELETE to remove and GET to check.
     * All three reply with WatchlistResponse.
     */
    @POST("movie/addtofav/{movieid}") Observable<WatchlistResponse> addMovieToFavorites(@Path("movieid") String id);
    @DELETE("movie/removefromfav/{movieid}") Observable<WatchlistResponse> removeMovieFromFavorites(@Path("movieid") String id);
    @GET("movie/isMovieFavorite/{movieid}") Observable<WatchlistResponse> isMovieFavorite(@Path("movieid") String id);
    /**
     * The credits and external-id calls take the id as an int, except fetchTvExternalIds, which
     * takes a String. They also take an api_key query value that the caller passes on every call.
     * fetchPersonExternalIds parses into CreditsResponse, the same model as the credits calls.
     */
    @GET("tv/{id}/credits") Observable<CreditsResponse> fetchTvCredits(@Path("id") int id, @Query("api_key") String k);
    @GET("person/{id}/external_ids") Observable<CreditsResponse> fetchPersonExternalIds(@Path("id") int id, @Query("api_key") String k);
    @GET("tv/{id}/external_ids") Observable<ExternalIds> fetchTvExternalIds(@Path("id") String id, @Query("api_key") String k);
    @GET("movie/{id}/credits") Observable<CreditsResponse> fetchMovieCredits(@Path("id") int id, @Query("api_key") String k);

    // ── Movie Streaming ─────────────────────────────
    @POST("streaming/addtofav/{movieid}") Observable<WatchlistResponse> addStreamingToFavorites(@Path("movieid") String id);
    /**
     * Same add/remove/check trio as the movie favorites, under the streaming/ prefix.
     */
    @DELETE("streaming/removefromfav/{movieid}") Observable<WatchlistResponse> removeStreamingFromFavorites(@Path("movieid") String id);
    @GET("streaming/isMovieFavorite/{movieid}") Observable<WatchlistResponse> isStreamingFavorite(@Path("movieid") String id);
    /**
     * The id comes before the code, so fetchMovieResume("7", "x") requests movies/resume/show/7/x.
     */
    @GET("movies/resume/show/{id}/{code}") Observable<Resume> fetchMovieResume(@Path("id") String id, @Path("code") String c);
    /**
     * Playback state is sent as form fields: ints for the resume id, window, position and
     * duration, and strings for tmdb and deviceId. The int fields are always present because
     * primitives cannot be null, and the reply uses the same Resume model as fetchMovieResume.
     */
    @FormUrlEncoded @POST("movies/sendResume/{code}") Observable<Resume> sendMovieResume(@Path("code") String c, @Field("user_resume_id") int uri, @Field("tmdb") String t, @Field("resumeWindow") int rw, @Field("resumePosition") int rp, @Field("movieDuration") int md, @Field("deviceId") String did);

    // ── Series ──────────────────────────────────────
    @GET("series/substitle/{episode_imdb}/{code}") Observable<MediaSource> fetchSeriesSubtitle(@Path("episode_imdb") String imdb, @Path("code") String c);
    /**
     * Same paged shape as the movie lists, under series/. For example, fetchSeriesByYear("x", 1)
     * requests series/byyear/x?page=1.
     */
    @GET("series/byyear/{code}") Call<MediaPage> fetchSeriesByYear(@Path("code") String c, @Query("page") int p);
    @GET("series/byrating/{code}") Call<MediaPage> fetchSeriesByRating(@Path("code") String c, @Query("page") int p);
    @GET("series/byviews/{code}") Call<MediaPage> fetchSeriesByViews(@Path("code") String c, @Query("page") int p);
    @GET("series/latestadded/{code}") Call<MediaPage> fetchLatestAddedSeries(@Path("code") String c, @Query("page") int p);
    @POST("serie/addtofav/{movieid}") Observable<WatchlistResponse> addSerieToFavorites(@Path("movieid") String id);
    @DELETE("serie/removefromfav/{movieid}") Observable<WatchlistResponse> removeSerieFromFavorites(@Path("movieid") String id);
    @GET("serie/isMovieFavorite/{movieid}") Observable<WatchlistResponse> isSerieFavorite(@Path("movieid") String id);

    // ── Anime ───────────────────────────────────────
    @GET("animes/substitle/{episode_imdb}/{code}") Observable<MediaSource> fetchAnimeSubtitle(@Path("episode_imdb") String imdb, @Path("code") String c);
    /**
     * Same paged shape as the movie and series lists, under animes/ (plural). The favorites below
     * use anime/ (singular).
     */
    @GET("animes/byyear/{code}") Call<MediaPage> fetchAnimesByYear(@Path("code") String c, @Query("page") int p);
    @GET("animes/byrating/{code}") Call<MediaPage> fetchAnimesByRating(@Path("code") String c, @Query("page") int p);
    @GET("animes/byviews/{code}") Call<MediaPage> fetchAnimesByViews(@Path("code") String c, @Query("page") int p);
    @GET("animes/latestadded/{code}") Call<MediaPage> fetchLatestAddedAnimes(@Path("code") String c, @Query("page") int p);
    /**
     * Same add/remove/check trio as the movie favorites, under anime/.
     */
    @POST("anime/addtofav/{movieid}") Observable<WatchlistResponse> addAnimeToFavorites(@Path("movieid") String id);
    @DELETE("anime/removefromfav/{movieid}") Observable<WatchlistResponse> removeAnimeFromFavorites(@Path("movieid") String id);
    @GET("anime/isMovieFavorite/{movieid}") Observable<WatchlistResponse> isAnimeFavorite(@Path("movieid") String id);

    // ── Categories ──────────────────────────────────
    @GET("categories/list/{code}") Observable<GenresByID> fetchCategoriesList(@Path("code") String c);
    @GET("categories/streaming/show/{id}/{code}") Observable<MediaPage> fetchStreamingCategoryShow(@Path("id") Integer id, @Path("code") String c);

    // ── Networks ────────────────────────────────────
    @GET("networks/list/{code}") Observable<GenresByID> fetchNetworksList(@Path("code") String c);

    // ── Multi-Category ──────────────────────────────
    @GET("genres/{type}/all/{code}") Call<MediaPage> fetchGenresByType(@Path("type") String t, @Path("code") String c, @Query("page") Integer p);
    /**
     * Builds the same request as fetchGenresByType but parses the body into Cast instead of
     * MediaPage. Retrofit leaves a null page out of the query, so ("movies", "x", null) requests
     * genres/movies/all/x with no query string.
     */
    @GET("genres/{type}/all/{code}") Call<Cast> fetchGenresByTypeCast(@Path("type") String t, @Path("code") String c, @Query("page") Integer p);
    /**
     * Gives the same request as fetchGenresByType("movies", c, p), since the fixed segment fills
     * the {type} slot.
     */
    @GET("genres/movies/all/{code}") Call<MediaPage> fetchAllMovieGenres(@Path("code") String c, @Query("page") Integer p);
    /**
     * Same path as fetchMovieGenreShow below. This is a Call with a String id and an Integer page
     * that can be left out; the other is an Observable with an Integer id and an int page that is
     * always sent.
     */
    @GET("genres/movies/show/{id}/{code}") Call<MediaPage> fetchMovieGenreShowPage(@Path("id") String id, @Path("code") String c, @Query("page") Integer p);
    @GET("genres/movies/show/{id}/{code}") Observable<MediaPage> fetchMovieGenreShow(@Path("id") Integer id, @Path("code") String c, @Query("page") int p);
    @GET("genres/series/all/{code}") Call<MediaPage> fetchAllSeriesGenres(@Path("code") String c, @Query("page") Integer p);
    /**
     * Series counterpart of the movie genre show page. Its player variant below uses the
     * showPlayer path and an Observable.
     */
    @GET("genres/series/show/{id}/{code}") Call<MediaPage> fetchSeriesGenreShow(@Path("id") String id, @Path("code") String c, @Query("page") Integer p);
    @GET("genres/series/showPlayer/{id}/{code}") Observable<MediaPage> fetchSeriesGenreShowPlayer(@Path("id") Integer id, @Path("code") String c, @Query("page") int p);
    @GET("genres/animes/all/{code}") Call<MediaPage> fetchAllAnimeGenres(@Path("code") String c, @Query("page") Integer p);
    /**
     * Anime counterpart of the series genre calls, with the same String-versus-Integer id split
     * between the Call and Observable forms.
     */
    @GET("genres/animes/show/{id}/{code}") Call<MediaPage> fetchAnimeGenreShow(@Path("id") String id, @Path("code") String c, @Query("page") Integer p);
    @GET("genres/animes/showPlayer/{id}/{code}") Observable<MediaPage> fetchAnimeGenreShowPlayer(@Path("id") Integer id, @Path("code") String c, @Query("page") int p);
    /**
     * Unpaged list parsed into GenresByID, the same model as the category and network lists.
     */
    @GET("genres/list/{code}") Observable<GenresByID> fetchGenresList(@Path("code") String c);

    // ── Search ──────────────────────────────────────
    @GET("search/{id}/{code}") Observable<CastMediaInfo> searchById(@Path("id") String name, @Path("code") String c);

    // ── Media ───────────────────────────────────────
    @GET("media/detail/{tmdb}/{code}") Observable<Media> fetchMediaDetail(@Path("tmdb") String t, @Path("code") String c);


    // ── Content Lists ───────────────────────────────
    @GET("media/latestcontent/{code}") Observable<CastMediaInfo> fetchLatestContent(@Path("code") String c);
    /**
     * Each home-section call takes only the code segment and parses into CastMediaInfo, so callers
     * of any of them read the same model.
     */
    @GET("media/trendingcontent/{code}") Observable<CastMediaInfo> fetchTrendingContent(@Path("code") String c);
    @GET("media/topcontent/{code}") Observable<CastMediaInfo> fetchTopContent(@Path("code") String c);
    @GET("media/thisweekcontent/{code}") Observable<CastMediaInfo> fetchThisWeekContent(@Path("code") String c);
    @GET("media/recommendedcontent/{code}") Observable<CastMediaInfo> fetchRecommendedContent(@Path("code") String c);
    @GET("media/suggestedcontent/{code}") Observable<CastMediaInfo> fetchSuggestedContent(@Path("code") String c);
    /**
     * The id comes before the code, so fetchRelatedMedia(5, "x") requests media/relateds/5/x.
     */
    @GET("media/relateds/{id}/{code}") Observable<CastMediaInfo> fetchRelatedMedia(@Path("id") int id, @Path("code") String c);
    @GET("media/randomcontent/{code}") Observable<CastMediaInfo> fetchRandomContent(@Path("code") String c);
    @GET("media/pinnedcontent/{code}") Observable<CastMediaInfo> fetchPinnedContent(@Path("code") String c);
    @GET("media/popularCasters/{code}") Observable<CastMediaInfo> fetchPopularCasters(@Path("code") String c);
    @GET("media/popularcontent/{code}") Observable<CastMediaInfo> fetchPopularContent(@Path("code") String c);
    /**
     * These two new-episode lists sit under series/ and animes/ rather than media/, but return the
     * same CastMediaInfo.
     */
    @GET("series/newEpisodescontent/{code}") Observable<CastMediaInfo> fetchNewSeriesEpisodes(@Path("code") String c);
    @GET("animes/newEpisodescontent/{code}") Observable<CastMediaInfo> fetchNewAnimeEpisodes(@Path("code") String c);
    @GET("media/choosedcontent/{code}") Observable<CastMediaInfo> fetchChosenContent(@Path("code") String c);

    // ── Cast ────────────────────────────────────────
    @GET("cast/detail/{id}/{code}") Observable<Cast> fetchCastDetail(@Path("id") String id, @Path("code") String c);

    // ── Upcoming ────────────────────────────────────
    @GET("upcoming/show/{id}/{code}") Observable<Upcoming> fetchUpcomingShow(@Path("id") int id, @Path("code") String c);
    /**
     * Returns a CastMediaInfo list, while fetchUpcomingShow parses a single entry into Upcoming.
     */
    @GET("upcoming/latest/{code}") Observable<CastMediaInfo> fetchLatestUpcoming(@Path("code") String c);

    // ── TV/Livetv ───────────────────────────────────
    @GET("livetv/latest/{code}") Observable<CastMediaInfo> fetchLatestLiveTv(@Path("code") String c);

    // ── Other ───────────────────────────────────────
    @FormUrlEncoded @POST("report/{code}") Observable<Report> sendReport(@Path("code") String c, @Field("title") String t, @Field("message") String m);
    /**
     * Sends the same title and message fields as sendReport, to a different path and parsed into
     * Suggest.
     */
    @FormUrlEncoded @POST("suggest/{code}") Observable<Suggest> sendSuggestion(@Path("code") String c, @Field("title") String t, @Field("message") String m);
    @GET("media/featuredcontent/{code}") Observable<CastMediaInfo> fetchFeaturedContent(@Path("code") String c);
    @GET("series/recentscontent/{code}") Observable<CastMediaInfo> fetchRecentSeriesContent(@Path("code") String c);
    @GET("series/popular/{code}") Observable<CastMediaInfo> fetchPopularSeries(@Path("code") String c);
    @GET("animes/recents/{code}") Observable<CastMediaInfo> fetchRecentAnimes(@Path("code") String c);

    // ── Episode/Season ──────────────────────────────
    @GET("series/episode/{episode_imdb}/{code}") Observable<EpisodeData> fetchSeriesEpisode(@Path("episode_imdb") String id, @Path("code") String c);
    /**
     * The season id fills the segment before the code, so ("s1", "x") requests series/season/s1/x.
     */
    @GET("series/season/{seasons_id}/{code}") Observable<CastMediaInfo> fetchSeriesSeason(@Path("seasons_id") String seasonId, @Path("code") String c);
    /**
     * The episode show page is keyed by an episode_tmdb segment, while fetchSeriesEpisode is keyed
     * by episode_imdb.
     */
    @GET("series/episodeshow/{episode_tmdb}/{code}") Observable<CastMediaInfo> fetchSeriesEpisodeShow(@Path("episode_tmdb") String id, @Path("code") String c);
    /**
     * Anime counterparts of the series episode and season calls, with the same paths under
     * animes/.
     */
    @GET("animes/episode/{episode_imdb}/{code}") Observable<EpisodeData> fetchAnimeEpisode(@Path("episode_imdb") String id, @Path("code") String c);
    @GET("animes/season/{seasons_id}/{code}") Observable<CastMediaInfo> fetchAnimeSeason(@Path("seasons_id") String seasonId, @Path("code") String c);
    @GET("animes/episodeshow/{episode_tmdb}/{code}") Observable<CastMediaInfo> fetchAnimeEpisodeShow(@Path("episode_tmdb") String id, @Path("code") String c);

    // ── Episode Notifications ───────────────────────
    @GET("series/showEpisodeNotif/{id}/{code}") Observable<CastMediaInfo> fetchSeriesEpisodeNotif(@Path("id") String id, @Path("code") String c);
    /**
     * Same shape as the series notification call, under animes/.
     */
    @GET("animes/showEpisodeNotif/{id}/{code}") Observable<CastMediaInfo> fetchAnimeEpisodeNotif(@Path("id") String id, @Path("code") String c);

    // ── External Search ─────────────────────────────
    @GET("search/episode-{epnumber}/imdbid-{imdb}/season-{seasonnumber}") @Headers("User-Agent: TemporaryUserAgent") Observable<List<SubtitleTrack>> searchEpisode(@Path("epnumber") String episode, @Path("imdb") String imdb, @Path("seasonnumber") String season);
    @GET("search/imdbid-{imdb}") @Headers("User-Agent: TemporaryUserAgent") Observable<List<SubtitleTrack>> searchByImdbId(@Path("imdb") String imdb);

    // ── General Content by Type ─────────────────────
    @GET("media/{type}/{code}") Call<MediaPage> fetchMediaByType(@Path("type") String type, @Path("code") String c, @Query("page") Integer p);
    // the latest episodes' lists (seriesEpisodesAll, animesEpisodesAll) page episode cards
    @GET("media/{type}/{code}") Call<Page<LatestEpisodes>> fetchEpisodesByType(@Path("type") String type, @Path("code") String c, @Query("page") Integer p);

    // ── Show Pages ──────────────────────────────────
    @GET("series/show/{tmdb}/{code}") Observable<Media> fetchSeriesShow(@Path("tmdb") String t, @Path("code") String c);
    /**
     * Anime show pages are keyed by id, while fetchSeriesShow uses a tmdb segment; both parse into
     * Media.
     */
    @GET("animes/show/{id}/{code}") Observable<Media> fetchAnimeShow(@Path("id") String id, @Path("code") String c);
    /**
     * Shares its path with fetchEpisodeStream below, which parses the same reply into
     * StreamResponse instead of Media.
     */
    @GET("stream/show/{id}/{code}") Observable<Media> fetchStreamShow(@Path("id") String id, @Path("code") String c);
    @GET("filmographie/detail/{id}/{code}") Call<MediaPage> fetchFilmographieDetail(@Path("id") String id, @Path("code") String c, @Query("page") Integer p);
    /**
     * Same path as fetchStreamingCategoryShow. This form takes a String id and a page query that
     * is left out when null.
     */
    @GET("categories/streaming/show/{id}/{code}") Call<MediaPage> fetchStreamingCategory(@Path("id") String id, @Path("code") String c, @Query("page") Integer p);
    /**
     * Paged like the other show pages: a null page is left out, otherwise it is sent as ?page=n.
     */
    @GET("networks/media/show/{id}/{code}") Call<MediaPage> fetchNetworkMediaShow(@Path("id") String id, @Path("code") String c, @Query("page") Integer p);

    // ── Related Content ─────────────────────────────
    @GET("series/relateds/{id}/{code}") Observable<CastMediaInfo> fetchRelatedSeries(@Path("id") int id, @Path("code") String c);
    /**
     * Related lists for series, animes and streaming take an int id before the code, the same
     * shape as fetchRelatedMedia.
     */
    @GET("animes/relateds/{id}/{code}") Observable<CastMediaInfo> fetchRelatedAnimes(@Path("id") int id, @Path("code") String c);
    @GET("streaming/relateds/{id}/{code}") Observable<CastMediaInfo> fetchRelatedStreaming(@Path("id") int id, @Path("code") String c);

    // ── Plans ───────────────────────────────────────
    @GET("plans/plans/{code}") Observable<CastMediaInfo> fetchPlans(@Path("code") String c);

    // ── Casters ─────────────────────────────────────
    @GET("media/{type}/{code}") Call<detailsources.CastersDataSourceFactory.CastPage> fetchCastersByType(@Path("type") String type, @Path("code") String c, @Query("page") Integer p);

    // ── Player ──────────────────────────────────────
    /** The movie the player plays after this one ends (settings autoplay_mode 1). */
    @GET("media/next/{id}") Observable<Media> getNextMovie(@Path("id") String id);

    /** A title's stream by its stream id, asked before the player's list plays the title's first episode. */
    @GET("stream/show/{id}/{code}") Observable<remote.StreamResponse> fetchEpisodeStream(@Path("id") String id, @Path("code") String c);
}
