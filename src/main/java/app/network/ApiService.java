package app.network;

import com.pritania.data.local.entity.Media;
import com.pritania.data.model.credits.Cast;
import com.pritania.data.model.genres.GenresByID;
import com.pritania.data.model.media.Resume;
import com.pritania.data.model.report.Report;
import com.pritania.data.model.suggestions.Suggest;
import com.pritania.data.model.upcoming.Upcoming;

import dr.l_2;
import dr.o_2;
import dr.p_2;
import dr.q_2;
import dr.s_2;
import dr.t_2;

import java.util.List;

import ql.c0_2;

import br.b_2;
import ui.h_2;
import media.CastMediaInfo;
import favorites.WatchlistResponse;
import episodes.EpisodeData;
import external.SubtitleTrack;
import external.ExternalIds;
import content.MediaSource;
import content.MediaListResponse;
import paging.MediaPage;
import ads.AdsResponse;
import credits.CreditsResponse;
import auth.AuthResponse;
import auth.MessageResponse;
import auth.SubscriptionStatus;
import settings.SettingsResponse;
import search.SearchResult;

/**
 * Backend API endpoints.
 */
public interface ApiService {

    // ── Auth ───────────────────────────────────────
    @dr.e_2 @o_2("login") b_2<AuthResponse> login(@dr.c_2("username") String e, @dr.c_2("password") String p);
    @dr.e_2 @o_2("register") b_2<AuthResponse> register(@dr.c_2("name") String n, @dr.c_2("email") String e, @dr.c_2("password") String p);
    /**
     * TokenAuthenticator calls this synchronously when a request is rejected, so it must not
     * itself need a valid access token.
     */
    @dr.e_2 @o_2("refresh") b_2<AuthResponse> refreshToken(@dr.c_2("refresh_token") String t);
    @dr.e_2 @o_2("social/loginFacebook") b_2<AuthResponse> loginWithFacebook(@dr.c_2("token") String t);
    @dr.e_2 @o_2("social/loginGoogle") b_2<AuthResponse> loginWithGoogle(@dr.c_2("token") String t);
    /**
     * The reply is read with the same WatchlistResponse type the favorite endpoints use, so any
     * change to that class affects this call too.
     */
    @dr.e_2 @o_2("passwordcheck") h_2<WatchlistResponse> checkPassword(@dr.c_2("app_password") String p);
    @dr.e_2 @o_2("password/email") b_2<AuthResponse> sendPasswordEmail(@dr.c_2("email") String e);
    @dr.e_2 @o_2("password/reset") b_2<AuthResponse> resetPassword(@dr.c_2("token") String t, @dr.c_2("email") String e, @dr.c_2("password") String p, @dr.c_2("password_confirmation") String pc);
    /**
     * No body or parameters: the server identifies the account from the headers HeaderInterceptor
     * adds.
     */
    @o_2("email/resend") b_2<MessageResponse> resendEmail();
    @dr.f_2("user") h_2<MessageResponse> fetchUser();
    /**
     * The avatar goes as a single multipart part; the caller builds the part, including its form
     * name.
     */
    @l_2 @o_2("user/avatar") b_2<MessageResponse> uploadAvatar(@q_2 c0_2.c_2 file);
    /**
     * Both this and updateAccountDetails hit "account/update". This one also sends a password; the
     * other leaves that field out entirely.
     */
    @dr.e_2 @p_2("account/update") b_2<MessageResponse> updateAccount(@dr.c_2("name") String n, @dr.c_2("email") String e, @dr.c_2("password") String p);
    @dr.e_2 @p_2("account/update") b_2<MessageResponse> updateAccountDetails(@dr.c_2("name") String n, @dr.c_2("email") String e);
    /**
     * The plan price and duration go as strings, so the caller decides their formatting, e.g.
     * "9.99" and not a locale form like "9,99".
     */
    @dr.e_2 @o_2("addPlanToUser") b_2<MessageResponse> addPlanToUser(@dr.c_2("stripe_token") String t, @dr.c_2("stripe_plan_id") String pid, @dr.c_2("stripe_plan_price") String price, @dr.c_2("pack_name") String name, @dr.c_2("pack_duration") String dur);
    @dr.e_2 @o_2("updatePaypal") b_2<MessageResponse> updatePaypal(@dr.c_2("pack_id") String pid, @dr.c_2("transaction_id") String tid, @dr.c_2("pack_name") String name, @dr.c_2("pack_duration") String dur, @dr.c_2("type") String type);
    @dr.f_2("account/isSubscribed") h_2<SubscriptionStatus> fetchSubscriptionStatus();
    @dr.f_2("cancelSubscription") h_2<MessageResponse> cancelSubscription();
    @dr.f_2("cancelSubscriptionPaypal") h_2<MessageResponse> cancelSubscriptionPaypal();

    // ── Settings ────────────────────────────────────
    @dr.f_2("settings/{code}") h_2<SettingsResponse> fetchSettings(@s_2("code") String code);
    @dr.f_2("installs/store") h_2<SettingsResponse> fetchInstallStore();
    @dr.f_2("ads") h_2<AdsResponse> fetchAds();

    // ── Movies ──────────────────────────────────────
    @dr.f_2("movies/byyear/{code}") b_2<MediaPage> fetchMoviesByYear(@s_2("code") String c, @t_2("page") int p);
    @dr.f_2("movies/byrating/{code}") b_2<MediaPage> fetchMoviesByRating(@s_2("code") String c, @t_2("page") int p);
    @dr.f_2("movies/byviews/{code}") b_2<MediaPage> fetchMoviesByViews(@s_2("code") String c, @t_2("page") int p);
    @dr.f_2("movies/latestadded/{code}") b_2<MediaPage> fetchLatestAddedMovies(@s_2("code") String c, @t_2("page") int p);
    @o_2("movie/addtofav/{movieid}") h_2<WatchlistResponse> addMovieToFavorites(@s_2("movieid") String id);
    @dr.b_2("movie/removefromfav/{movieid}") h_2<WatchlistResponse> removeMovieFromFavorites(@s_2("movieid") String id);
    @dr.f_2("movie/isMovieFavorite/{movieid}") h_2<WatchlistResponse> isMovieFavorite(@s_2("movieid") String id);
    /**
     * These calls send an "api_key" query value and map the numeric id straight into the path.
     */
    @dr.f_2("tv/{id}/credits") h_2<CreditsResponse> fetchTvCredits(@s_2("id") int id, @t_2("api_key") String k);
    /**
     * The external-id reply is parsed into CreditsResponse here but into ExternalIds in
     * fetchTvExternalIds.
     */
    @dr.f_2("person/{id}/external_ids") h_2<CreditsResponse> fetchPersonExternalIds(@s_2("id") int id, @t_2("api_key") String k);
    @dr.f_2("tv/{id}/external_ids") h_2<ExternalIds> fetchTvExternalIds(@s_2("id") String id, @t_2("api_key") String k);
    @dr.f_2("movie/{id}/credits") h_2<CreditsResponse> fetchMovieCredits(@s_2("id") int id, @t_2("api_key") String k);

    // ── Movie Streaming ─────────────────────────────
    @o_2("streaming/addtofav/{movieid}") h_2<WatchlistResponse> addStreamingToFavorites(@s_2("movieid") String id);
    @dr.b_2("streaming/removefromfav/{movieid}") h_2<WatchlistResponse> removeStreamingFromFavorites(@s_2("movieid") String id);
    @dr.f_2("streaming/isMovieFavorite/{movieid}") h_2<WatchlistResponse> isStreamingFavorite(@s_2("movieid") String id);
    @dr.f_2("movies/resume/show/{id}/{code}") h_2<Resume> fetchMovieResume(@s_2("id") String id, @s_2("code") String c);
    /**
     * Resume state goes as form fields. Window, position and duration are ints, so values outside
     * the int range can't be sent.
     */
    @dr.e_2 @o_2("movies/sendResume/{code}") h_2<Resume> sendMovieResume(@s_2("code") String c, @dr.c_2("user_resume_id") int uri, @dr.c_2("tmdb") String t, @dr.c_2("resumeWindow") int rw, @dr.c_2("resumePosition") int rp, @dr.c_2("movieDuration") int md, @dr.c_2("deviceId") String did);

    // ── Series ──────────────────────────────────────
    @dr.f_2("series/substitle/{episode_imdb}/{code}") h_2<MediaSource> fetchSeriesSubtitle(@s_2("episode_imdb") String imdb, @s_2("code") String c);
    @dr.f_2("series/byyear/{code}") b_2<MediaPage> fetchSeriesByYear(@s_2("code") String c, @t_2("page") int p);
    @dr.f_2("series/byrating/{code}") b_2<MediaPage> fetchSeriesByRating(@s_2("code") String c, @t_2("page") int p);
    @dr.f_2("series/byviews/{code}") b_2<MediaPage> fetchSeriesByViews(@s_2("code") String c, @t_2("page") int p);
    @dr.f_2("series/latestadded/{code}") b_2<MediaPage> fetchLatestAddedSeries(@s_2("code") String c, @t_2("page") int p);
    @o_2("serie/addtofav/{movieid}") h_2<WatchlistResponse> addSerieToFavorites(@s_2("movieid") String id);
    @dr.b_2("serie/removefromfav/{movieid}") h_2<WatchlistResponse> removeSerieFromFavorites(@s_2("movieid") String id);
    @dr.f_2("serie/isMovieFavorite/{movieid}") h_2<WatchlistResponse> isSerieFavorite(@s_2("movieid") String id);

    // ── Anime ───────────────────────────────────────
    @dr.f_2("animes/substitle/{episode_imdb}/{code}") h_2<MediaSource> fetchAnimeSubtitle(@s_2("episode_imdb") String imdb, @s_2("code") String c);
    @dr.f_2("animes/byyear/{code}") b_2<MediaPage> fetchAnimesByYear(@s_2("code") String c, @t_2("page") int p);
    @dr.f_2("animes/byrating/{code}") b_2<MediaPage> fetchAnimesByRating(@s_2("code") String c, @t_2("page") int p);
    @dr.f_2("animes/byviews/{code}") b_2<MediaPage> fetchAnimesByViews(@s_2("code") String c, @t_2("page") int p);
    @dr.f_2("animes/latestadded/{code}") b_2<MediaPage> fetchLatestAddedAnimes(@s_2("code") String c, @t_2("page") int p);
    @o_2("anime/addtofav/{movieid}") h_2<WatchlistResponse> addAnimeToFavorites(@s_2("movieid") String id);
    @dr.b_2("anime/removefromfav/{movieid}") h_2<WatchlistResponse> removeAnimeFromFavorites(@s_2("movieid") String id);
    @dr.f_2("anime/isMovieFavorite/{movieid}") h_2<WatchlistResponse> isAnimeFavorite(@s_2("movieid") String id);

    // ── Categories ──────────────────────────────────
    @dr.f_2("categories/list/{code}") h_2<GenresByID> fetchCategoriesList(@s_2("code") String c);
    /**
     * fetchStreamingCategory uses the same path with a String id and a page value; this form has
     * no page value.
     */
    @dr.f_2("categories/streaming/show/{id}/{code}") h_2<MediaPage> fetchStreamingCategoryShow(@s_2("id") Integer id, @s_2("code") String c);

    // ── Networks ────────────────────────────────────
    @dr.f_2("networks/list/{code}") h_2<GenresByID> fetchNetworksList(@s_2("code") String c);

    // ── Multi-Category ──────────────────────────────
    @dr.f_2("genres/{type}/all/{code}") b_2<MediaPage> fetchGenresByType(@s_2("type") String t, @s_2("code") String c, @t_2("page") Integer p);
    @dr.f_2("genres/{type}/all/{code}") b_2<Cast> fetchGenresByTypeCast(@s_2("type") String t, @s_2("code") String c, @t_2("page") Integer p);
    @dr.f_2("genres/movies/all/{code}") b_2<MediaPage> fetchAllMovieGenres(@s_2("code") String c, @t_2("page") Integer p);
    /**
     * This form and fetchMovieGenreShow share one path and differ only in id type, page type and
     * return wrapper.
     */
    @dr.f_2("genres/movies/show/{id}/{code}") b_2<MediaPage> fetchMovieGenreShowPage(@s_2("id") String id, @s_2("code") String c, @t_2("page") Integer p);
    @dr.f_2("genres/movies/show/{id}/{code}") h_2<MediaPage> fetchMovieGenreShow(@s_2("id") Integer id, @s_2("code") String c, @t_2("page") int p);
    @dr.f_2("genres/series/all/{code}") b_2<MediaPage> fetchAllSeriesGenres(@s_2("code") String c, @t_2("page") Integer p);
    @dr.f_2("genres/series/show/{id}/{code}") b_2<MediaPage> fetchSeriesGenreShow(@s_2("id") String id, @s_2("code") String c, @t_2("page") Integer p);
    /**
     * "showPlayer" is a separate path from "show", not a flag on it.
     */
    @dr.f_2("genres/series/showPlayer/{id}/{code}") h_2<MediaPage> fetchSeriesGenreShowPlayer(@s_2("id") Integer id, @s_2("code") String c, @t_2("page") int p);
    @dr.f_2("genres/animes/all/{code}") b_2<MediaPage> fetchAllAnimeGenres(@s_2("code") String c, @t_2("page") Integer p);
    @dr.f_2("genres/animes/show/{id}/{code}") b_2<MediaPage> fetchAnimeGenreShow(@s_2("id") String id, @s_2("code") String c, @t_2("page") Integer p);
    @dr.f_2("genres/animes/showPlayer/{id}/{code}") h_2<MediaPage> fetchAnimeGenreShowPlayer(@s_2("id") Integer id, @s_2("code") String c, @t_2("page") int p);
    @dr.f_2("genres/list/{code}") h_2<GenresByID> fetchGenresList(@s_2("code") String c);

    // ── Search ──────────────────────────────────────
    @dr.f_2("search/{id}/{code}") h_2<SearchResult> searchById(@s_2("id") String name, @s_2("code") String c);

    // ── Media ───────────────────────────────────────
    @dr.f_2("media/detail/{tmdb}/{code}") h_2<Media> fetchMediaDetail(@s_2("tmdb") String t, @s_2("code") String c);


    // ── Content Lists ───────────────────────────────
    @dr.f_2("media/latestcontent/{code}") h_2<CastMediaInfo> fetchLatestContent(@s_2("code") String c);
    @dr.f_2("media/trendingcontent/{code}") h_2<CastMediaInfo> fetchTrendingContent(@s_2("code") String c);
    @dr.f_2("media/topcontent/{code}") h_2<CastMediaInfo> fetchTopContent(@s_2("code") String c);
    @dr.f_2("media/thisweekcontent/{code}") h_2<CastMediaInfo> fetchThisWeekContent(@s_2("code") String c);
    @dr.f_2("media/recommendedcontent/{code}") h_2<CastMediaInfo> fetchRecommendedContent(@s_2("code") String c);
    @dr.f_2("media/suggestedcontent/{code}") h_2<CastMediaInfo> fetchSuggestedContent(@s_2("code") String c);
    /**
     * Related lookups take a numeric id, unlike the String ids used by the show pages.
     */
    @dr.f_2("media/relateds/{id}/{code}") h_2<CastMediaInfo> fetchRelatedMedia(@s_2("id") int id, @s_2("code") String c);
    @dr.f_2("media/randomcontent/{code}") h_2<CastMediaInfo> fetchRandomContent(@s_2("code") String c);
    @dr.f_2("media/pinnedcontent/{code}") h_2<CastMediaInfo> fetchPinnedContent(@s_2("code") String c);
    @dr.f_2("media/popularCasters/{code}") h_2<CastMediaInfo> fetchPopularCasters(@s_2("code") String c);
    @dr.f_2("media/popularcontent/{code}") h_2<CastMediaInfo> fetchPopularContent(@s_2("code") String c);
    @dr.f_2("series/newEpisodescontent/{code}") h_2<CastMediaInfo> fetchNewSeriesEpisodes(@s_2("code") String c);
    @dr.f_2("animes/newEpisodescontent/{code}") h_2<CastMediaInfo> fetchNewAnimeEpisodes(@s_2("code") String c);
    @dr.f_2("media/choosedcontent/{code}") h_2<CastMediaInfo> fetchChosenContent(@s_2("code") String c);

    // ── Cast ────────────────────────────────────────
    @dr.f_2("cast/detail/{id}/{code}") h_2<Cast> fetchCastDetail(@s_2("id") String id, @s_2("code") String c);

    // ── Upcoming ────────────────────────────────────
    @dr.f_2("upcoming/show/{id}/{code}") h_2<Upcoming> fetchUpcomingShow(@s_2("id") int id, @s_2("code") String c);
    @dr.f_2("upcoming/latest/{code}") h_2<CastMediaInfo> fetchLatestUpcoming(@s_2("code") String c);

    // ── TV/Livetv ───────────────────────────────────
    @dr.f_2("livetv/latest/{code}") h_2<CastMediaInfo> fetchLatestLiveTv(@s_2("code") String c);

    // ── Other ───────────────────────────────────────
    @dr.e_2 @o_2("report/{code}") h_2<Report> sendReport(@s_2("code") String c, @dr.c_2("title") String t, @dr.c_2("message") String m);
    @dr.e_2 @o_2("suggest/{code}") h_2<Suggest> sendSuggestion(@s_2("code") String c, @dr.c_2("title") String t, @dr.c_2("message") String m);
    @dr.f_2("media/featuredcontent/{code}") h_2<CastMediaInfo> fetchFeaturedContent(@s_2("code") String c);
    @dr.f_2("series/recentscontent/{code}") h_2<CastMediaInfo> fetchRecentSeriesContent(@s_2("code") String c);
    @dr.f_2("series/popular/{code}") h_2<CastMediaInfo> fetchPopularSeries(@s_2("code") String c);
    @dr.f_2("animes/recents/{code}") h_2<CastMediaInfo> fetchRecentAnimes(@s_2("code") String c);

    // ── Episode/Season ──────────────────────────────
    @dr.f_2("series/episode/{episode_imdb}/{code}") h_2<EpisodeData> fetchSeriesEpisode(@s_2("episode_imdb") String id, @s_2("code") String c);
    @dr.f_2("series/season/{seasons_id}/{code}") h_2<CastMediaInfo> fetchSeriesSeason(@s_2("seasons_id") String seasonId, @s_2("code") String c);
    @dr.f_2("series/episodeshow/{episode_tmdb}/{code}") h_2<CastMediaInfo> fetchSeriesEpisodeShow(@s_2("episode_tmdb") String id, @s_2("code") String c);
    @dr.f_2("animes/episode/{episode_imdb}/{code}") h_2<EpisodeData> fetchAnimeEpisode(@s_2("episode_imdb") String id, @s_2("code") String c);
    @dr.f_2("animes/season/{seasons_id}/{code}") h_2<CastMediaInfo> fetchAnimeSeason(@s_2("seasons_id") String seasonId, @s_2("code") String c);
    @dr.f_2("animes/episodeshow/{episode_tmdb}/{code}") h_2<CastMediaInfo> fetchAnimeEpisodeShow(@s_2("episode_tmdb") String id, @s_2("code") String c);

    // ── Episode Notifications ───────────────────────
    @dr.f_2("series/showEpisodeNotif/{id}/{code}") h_2<CastMediaInfo> fetchSeriesEpisodeNotif(@s_2("id") String id, @s_2("code") String c);
    @dr.f_2("animes/showEpisodeNotif/{id}/{code}") h_2<CastMediaInfo> fetchAnimeEpisodeNotif(@s_2("id") String id, @s_2("code") String c);

    // ── External Search ─────────────────────────────
    @dr.f_2("search/episode-{epnumber}/imdbid-{imdb}/season-{seasonnumber}") @dr.k_2("User-Agent: TemporaryUserAgent") h_2<List<SubtitleTrack>> searchEpisode(@s_2("epnumber") String episode, @s_2("imdb") String imdb, @s_2("seasonnumber") String season);
    @dr.f_2("search/imdbid-{imdb}") @dr.k_2("User-Agent: TemporaryUserAgent") h_2<List<SubtitleTrack>> searchByImdbId(@s_2("imdb") String imdb);

    // ── General Content by Type ─────────────────────
    @dr.f_2("media/{type}/{code}") b_2<MediaListResponse> fetchMediaByType(@s_2("type") String type, @s_2("code") String c, @t_2("page") Integer p);

    // ── Show Pages ──────────────────────────────────
    @dr.f_2("series/show/{tmdb}/{code}") h_2<Media> fetchSeriesShow(@s_2("tmdb") String t, @s_2("code") String c);
    @dr.f_2("animes/show/{id}/{code}") h_2<Media> fetchAnimeShow(@s_2("id") String id, @s_2("code") String c);
    @dr.f_2("stream/show/{id}/{code}") h_2<Media> fetchStreamShow(@s_2("id") String id, @s_2("code") String c);
    @dr.f_2("filmographie/detail/{id}/{code}") b_2<MediaPage> fetchFilmographieDetail(@s_2("id") String id, @s_2("code") String c, @t_2("page") Integer p);
    @dr.f_2("categories/streaming/show/{id}/{code}") b_2<MediaPage> fetchStreamingCategory(@s_2("id") String id, @s_2("code") String c, @t_2("page") Integer p);
    @dr.f_2("networks/media/show/{id}/{code}") b_2<MediaPage> fetchNetworkMediaShow(@s_2("id") String id, @s_2("code") String c, @t_2("page") Integer p);

    // ── Related Content ─────────────────────────────
    @dr.f_2("series/relateds/{id}/{code}") h_2<CastMediaInfo> fetchRelatedSeries(@s_2("id") int id, @s_2("code") String c);
    @dr.f_2("animes/relateds/{id}/{code}") h_2<CastMediaInfo> fetchRelatedAnimes(@s_2("id") int id, @s_2("code") String c);
    @dr.f_2("streaming/relateds/{id}/{code}") h_2<CastMediaInfo> fetchRelatedStreaming(@s_2("id") int id, @s_2("code") String c);

    // ── Plans ───────────────────────────────────────
    @dr.f_2("plans/plans/{code}") h_2<CastMediaInfo> fetchPlans(@s_2("code") String c);

}
