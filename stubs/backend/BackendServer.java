package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend (its REST API under /api/, with the movie-database and subtitle
 * lookups the app's ApiService also calls, and an embed host's player pages under /api/embed/) and
 * for the marketplace sales API (/sales/, which refuses every purchase code). It serves the titles, genres, plans and accounts of a JSON data
 * file on 127.0.0.1, keeps logins, favourites, resume points, reports and suggestions in memory,
 * and never makes an account premium: its card and PayPal billing stand-ins decline every payment.
 */
public final class BackendServer {
    /** The data file shipped with the stand-in. */
    public static final File DATA = new File("stubs/backend/data.json");
    private static final int PAGE_SIZE = 12;

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final JsonObject data;
    private final List<Route> routes = new ArrayList<>();

    private final Map<String, Integer> accessTokens = new HashMap<>();
    private final Map<String, Integer> refreshTokens = new HashMap<>();
    private final Map<Integer, Set<String>> favourites = new HashMap<>();
    private final Map<Integer, Map<String, JsonObject>> resumes = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final List<JsonObject> suggestions = new ArrayList<>();

    private final File files;

    private BackendServer(int port, File dataFile) throws IOException {
        files = new File(dataFile.getAbsoluteFile().getParentFile(), "files");
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        addRoutes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/", this::serve);
        http.createContext("/api/videos/", this::video);
        http.createContext("/api/live/", this::video);
        http.createContext("/api/subtitles/", this::subtitle);
        http.createContext("/api/embed/", this::embed);
        http.createContext("/api/files/", this::file);
        http.createContext("/sales/", exchange -> send(exchange, 403, message("Invalid purchase code")));
        http.start();
    }

    /** Starts the stand-in on 127.0.0.1 (port 0 picks a free port) with the shipped data file. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port, DATA);
    }

    /** Serves another data file of the same form. */
    public static BackendServer start(int port, File dataFile) throws IOException {
        return new BackendServer(port, dataFile);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL of the app's API, as the app's base-URL setting takes it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The suggestions received so far (title and message each). */
    public synchronized List<JsonObject> suggestions() {
        return new ArrayList<>(suggestions);
    }

    /** The reports received so far (title and message each). */
    public synchronized List<JsonObject> reports() {
        return new ArrayList<>(reports);
    }

    /** Ends every access token handed out so far; their refresh tokens stay valid. */
    public synchronized void expireAccessTokens() {
        accessTokens.clear();
    }

    // ---------------------------------------------------------------- routes

    private interface Handler {
        Reply handle(Request request);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(path.replaceAll("\\{[a-z_]+}", "([^/]+)"));
            this.handler = handler;
        }
    }

    private static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    private static final class Request {
        String[] args;
        Map<String, String> query;
        Map<String, String> form;
        String bearer;
        byte[] body;

        String arg(int i) {
            return args[i];
        }

        int page() {
            String page = query.get("page");
            return page == null ? 1 : Math.max(1, Integer.parseInt(page));
        }
    }

    private void get(String path, Handler handler) {
        routes.add(new Route("GET", path, handler));
    }

    private void post(String path, Handler handler) {
        routes.add(new Route("POST", path, handler));
    }

    private void addRoutes() {
        // accounts
        post("login", this::login);
        post("register", this::register);
        post("refresh", this::refresh);
        post("passwordcheck", r -> status(data.get("app_password").getAsString().equals(r.form.get("app_password"))));
        post("email/resend", r -> authed(r, this::userJson));
        get("user", r -> authed(r, this::userJson));
        routes.add(new Route("PUT", "account/update", r -> authed(r, user -> updateAccount(user, r))));
        post("addPlanToUser", r -> authed(r, user -> pay(user, CardBilling.charge(r.form.get("stripe_token"),
                r.form.get("stripe_plan_price")), r.form.get("pack_name"), r.form.get("pack_duration"))));
        post("updatePaypal", r -> authed(r, user -> pay(user, PaypalBilling.captured(r.form.get("transaction_id")),
                r.form.get("pack_name"), r.form.get("pack_duration"))));
        get("account/isSubscribed", r -> authed(r, user -> {
            JsonObject status = new JsonObject();
            status.addProperty("active", user.get("premium").getAsInt());
            return ok(status);
        }));
        get("(cancelSubscription|cancelSubscriptionPaypal)", r -> authed(r, user -> {
            user.addProperty("premium", 0);
            user.remove("pack_name");
            user.remove("expired_in");
            return userJson(user);
        }));

        // settings
        get("settings/{code}", r -> coded(r, 0, () -> ok(settings())));

        // paged lists by year, rating, views and date added
        for (String kind : new String[] {"movies", "series", "animes"}) {
            get(kind + "/byyear/{code}", r -> coded(r, 0, () -> page(sorted(kind, "releaseDate"), r.page())));
            get(kind + "/byrating/{code}", r -> coded(r, 0, () -> page(sorted(kind, "voteAverage"), r.page())));
            get(kind + "/byviews/{code}", r -> coded(r, 0, () -> page(sorted(kind, "views"), r.page())));
            get(kind + "/latestadded/{code}", r -> coded(r, 0, () -> page(sorted(kind, "createdAt"), r.page())));
        }

        // favourites of the signed-in account
        String[][] favouriteKinds = {{"movie", "movies"}, {"streaming", "streams"}, {"serie", "series"}, {"anime", "animes"}};
        for (String[] kind : favouriteKinds) {
            post(kind[0] + "/addtofav/{id}", r -> authed(r, user -> favourite(user, kind[1], r.arg(0), true)));
            routes.add(new Route("DELETE", kind[0] + "/removefromfav/{id}", r -> authed(r, user -> favourite(user, kind[1], r.arg(0), false))));
            get(kind[0] + "/isMovieFavorite/{id}", r -> authed(r, user -> status(favouritesOf(user).contains(kind[1] + ":" + r.arg(0)))));
        }

        // the movie-database lookups (they take the movie-database key as api_key)
        get("(tv|movie)/{id}/credits", r -> keyed(r, () -> credits(r.arg(1))));

        // resume points of the signed-in account
        get("movies/resume/show/{id}/{code}", r -> coded(r, 1, () -> authed(r, user -> {
            JsonObject resume = resumesOf(user).get(r.arg(0));
            return resume != null ? ok(resume) : error(404, "No resume point");
        })));
        post("movies/sendResume/{code}", r -> coded(r, 0, () -> authed(r, user -> saveResume(user, r))));

        // titles and their episodes
        // a movie by its id, or by its tmdb id as a notification names it
        get("media/detail/{id}/{code}", r -> coded(r, 1, () -> withCast(find(list("movies"),
                m -> r.arg(0).equals(str(m, "id")) || r.arg(0).equals(str(m, "tmdbId"))))));
        get("series/show/{id}/{code}", r -> coded(r, 1, () -> withCast(byIdOrNull("series", r.arg(0)))));
        get("animes/show/{id}/{code}", r -> coded(r, 1, () -> byId("animes", r.arg(0))));
        get("stream/show/{id}/{code}", r -> coded(r, 1, () -> byId("streams", r.arg(0))));
        get("media/next/{id}", r -> nextMovie(r.arg(0)));
        for (String kind : new String[] {"series", "animes"}) {
            get(kind + "/episode/{id}/{code}", r -> coded(r, 1, () -> episode(kind, r.arg(0))));
            get(kind + "/season/{id}/{code}", r -> coded(r, 1, () -> season(kind, r.arg(0))));
            get(kind + "/newEpisodescontent/{code}", r -> coded(r, 0, () -> latestEpisodes(kind)));
            get("media/" + kind + "EpisodesAll/{code}", r -> coded(r, 0, () -> page(episodeCards(kind), r.page())));
        }

        // home rows
        get("media/latestcontent/{code}", r -> coded(r, 0, () -> row("latest", sorted("movies", "createdAt"))));
        // the trending row opens every card on the series screen
        get("media/trendingcontent/{code}", r -> coded(r, 0, () -> row("trending", sorted("series", "views"))));
        get("media/topcontent/{code}", r -> coded(r, 0, () -> row("top10", sorted(moviesAndSeries(), "voteAverage"))));
        get("media/popularcontent/{code}", r -> coded(r, 0, () -> row("popular", sorted("movies", "views"))));
        get("media/recommendedcontent/{code}", r -> coded(r, 0, () -> row("recommended", filter(moviesAndSeries(), m -> num(m, "voteAverage") >= 7))));
        get("media/thisweekcontent/{code}", r -> coded(r, 0, () -> row("thisweek", sorted(moviesAndSeries(), "releaseDate"))));
        get("media/suggestedcontent/{code}", r -> coded(r, 0, () -> row("suggested", filter(moviesAndSeries(), m -> flag(m, "suggested")))));
        get("media/pinnedcontent/{code}", r -> coded(r, 0, () -> row("pinned", filter(all(), m -> flag(m, "pinned")))));
        get("media/featuredcontent/{code}", r -> coded(r, 0, this::featured));
        get("media/popularCasters/{code}", r -> coded(r, 0, () -> row("popular_casters", sorted("casts", "popularity"))));
        get("series/recentscontent/{code}", r -> coded(r, 0, () -> row("series", sorted("series", "createdAt"))));
        get("animes/recents/{code}", r -> coded(r, 0, () -> row("anime", sorted("animes", "createdAt"))));
        get("upcoming/latest/{code}", r -> coded(r, 0, () -> row("upcoming", sorted("upcoming", "releaseDate"))));
        get("livetv/latest/{code}", r -> coded(r, 0, () -> row("streaming", sorted("streams", "createdAt"))));
        get("plans/plans/{code}", r -> coded(r, 0, () -> row("plans", list("plans"))));
        get("media/relateds/{id}/{code}", r -> coded(r, 1, () -> related("movies", r.arg(0))));
        get("series/relateds/{id}/{code}", r -> coded(r, 1, () -> related("series", r.arg(0))));
        get("upcoming/show/{id}/{code}", r -> coded(r, 1, () -> find("upcoming", u -> u.get("id").getAsString().equals(r.arg(0)))));
        get("filmographie/detail/{id}/{code}", r -> coded(r, 1, () -> page(filter(all(),
                m -> castOf(m).contains(Integer.parseInt(r.arg(0)))), r.page())));

        // genres and networks
        get("genres/list/{code}", r -> coded(r, 0, () -> genres("genres", "genres")));
        get("networks/list/{code}", r -> coded(r, 0, () -> genres("networks", "networks")));
        get("genres/(movies|series|animes)/all/{code}", r -> coded(r, 1, () -> page(list(r.arg(0)), r.page())));
        get("genres/(movies|series|animes)/show/{id}/{code}", r -> coded(r, 2,
                () -> page(filter(list(r.arg(0)), m -> genreIds(m).contains(r.arg(1))), r.page())));
        get("networks/media/show/{id}/{code}", r -> coded(r, 1,
                () -> page(filter(all(), m -> r.arg(0).equals(str(m, "networkId"))), r.page())));
        get("media/allCasters/{code}", r -> coded(r, 0, () -> page(sorted("casts", "popularity"), r.page())));
        get("media/(movies|series|animes|streams)/{code}", r -> coded(r, 1, () -> page(list(r.arg(0)), r.page())));
        get("media/(popularmovies|popularseries|latestseries|latestanimes|new|trending|topteen|thisweek|recommended|choosed|streaming)/{code}",
                r -> coded(r, 1, () -> page(seeAll(r.arg(0)), r.page())));

        // search, reports and suggestions
        get("search/{query}/{code}", r -> coded(r, 1, () -> {
            List<JsonObject> titles = all();
            titles.addAll(list("streams"));
            return items(searchHits(filter(titles, m -> titleOf(m).toLowerCase().contains(r.arg(0).toLowerCase()))));
        }));
        post("report/{code}", r -> coded(r, 0, () -> store(reports, r)));
        post("suggest/{code}", r -> coded(r, 0, () -> store(suggestions, r)));

        // the subtitle lookup
        get("search/episode-{ep}/imdbid-{imdb}/season-{season}", r -> subtitles(r.arg(1), r.arg(2), r.arg(0)));
        get("search/imdbid-{imdb}", r -> subtitles(r.arg(0), null, null));
    }

    // ---------------------------------------------------------------- accounts

    private synchronized Reply login(Request r) {
        JsonObject user = find(list("users"), u -> str(u, "email").equalsIgnoreCase(r.form.getOrDefault("username", "")));
        if (user == null || !str(user, "password").equals(r.form.get("password"))) {
            return error(401, "These credentials do not match our records.");
        }
        return ok(issueTokens(user.get("id").getAsInt()));
    }

    private synchronized Reply register(Request r) {
        String email = r.form.get("email");
        Reply missing = required(r, "name", "email", "password");
        if (missing != null) {
            return missing;
        }
        if (find(list("users"), u -> str(u, "email").equalsIgnoreCase(email)) != null) {
            return error(422, "The email has already been taken.");
        }
        JsonObject user = new JsonObject();
        int id = list("users").stream().mapToInt(u -> u.get("id").getAsInt()).max().orElse(0) + 1;
        user.addProperty("id", id);
        user.addProperty("name", r.form.get("name"));
        user.addProperty("email", email);
        user.addProperty("password", r.form.get("password"));
        user.addProperty("premium", 0);
        data.getAsJsonArray("users").add(user);
        return ok(issueTokens(id));
    }

    private synchronized Reply refresh(Request r) {
        Integer userId = refreshTokens.remove(r.form.getOrDefault("refresh_token", ""));
        return userId == null ? error(401, "The refresh token is invalid.") : ok(issueTokens(userId));
    }

    private JsonObject issueTokens(int userId) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, userId);
        refreshTokens.put(refresh, userId);
        JsonObject token = new JsonObject();
        token.addProperty("token_type", "Bearer");
        token.addProperty("expires_in", 3600);
        token.addProperty("access_token", access);
        token.addProperty("refresh_token", refresh);
        return token;
    }

    /** As a real backend validates a form: a field left out or empty is refused, by its name. */
    private static Reply required(Request r, String... fields) {
        for (String field : fields) {
            String value = r.form.get(field);
            if (value == null || value.trim().isEmpty()) {
                return error(422, "The " + field + " field is required.");
            }
        }
        return null;
    }

    private Reply updateAccount(JsonObject user, Request r) {
        Reply missing = r.form.containsKey("password") ? required(r, "name", "email", "password") : required(r, "name", "email");
        if (missing != null) {
            return missing;
        }
        user.addProperty("name", r.form.get("name"));
        user.addProperty("email", r.form.get("email"));
        if (r.form.containsKey("password")) {
            user.addProperty("password", r.form.get("password"));
        }
        return userJson(user);
    }

    /** A plan is set on the account only when its billing stand-in reports the payment made. */
    private Reply pay(JsonObject user, boolean paid, String packName, String packDuration) {
        if (!paid) {
            return error(402, "The payment was declined.");
        }
        user.addProperty("premium", 1);
        user.addProperty("pack_name", packName);
        user.addProperty("expired_in", packDuration);
        return userJson(user);
    }

    private Reply userJson(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return ok(copy);
    }

    private synchronized Reply authed(Request r, Function<JsonObject, Reply> action) {
        Integer userId = r.bearer == null ? null : accessTokens.get(r.bearer);
        if (userId == null) {
            return error(401, "Unauthenticated.");
        }
        return action.apply(find(list("users"), u -> u.get("id").getAsInt() == userId));
    }

    private Set<String> favouritesOf(JsonObject user) {
        return favourites.computeIfAbsent(user.get("id").getAsInt(), id -> new HashSet<>());
    }

    private Reply favourite(JsonObject user, String kind, String id, boolean add) {
        if (byIdOrNull(kind, id) == null) {
            return error(404, "No such title");
        }
        if (add) {
            favouritesOf(user).add(kind + ":" + id);
        } else {
            favouritesOf(user).remove(kind + ":" + id);
        }
        return status(add);
    }

    private Map<String, JsonObject> resumesOf(JsonObject user) {
        return resumes.computeIfAbsent(user.get("id").getAsInt(), id -> new HashMap<>());
    }

    private Reply saveResume(JsonObject user, Request r) {
        JsonObject resume = new JsonObject();
        resume.addProperty("user_resume_id", user.get("id").getAsInt());
        resume.addProperty("mediaId", r.form.get("tmdb"));
        resume.addProperty("tmdb", r.form.get("tmdb"));
        resume.addProperty("deviceId", r.form.get("deviceId"));
        for (String key : new String[] {"resumeWindow", "resumePosition", "movieDuration"}) {
            resume.addProperty(key, Integer.parseInt(r.form.getOrDefault(key, "0")));
        }
        resumesOf(user).put(r.form.get("tmdb"), resume);
        return ok(resume);
    }

    private synchronized Reply store(List<JsonObject> into, Request r) {
        JsonObject entry = new JsonObject();
        entry.addProperty("title", r.form.get("title"));
        entry.addProperty("message", r.form.get("message"));
        into.add(entry);
        return ok(entry);
    }

    // ---------------------------------------------------------------- titles

    /** Calls with a {code} path value answer only for the app's API code. */
    private Reply coded(Request r, int codeArg, java.util.function.Supplier<Reply> action) {
        String code = data.getAsJsonObject("settings").get("api_token").getAsString();
        return code.equals(r.arg(codeArg)) ? action.get() : error(403, "Invalid API code");
    }

    /** The movie-database lookups answer only for its key. */
    private Reply keyed(Request r, java.util.function.Supplier<Reply> action) {
        // A wrong key gets 403 with a message field here, while TMDB answers an invalid key with
        // 401 and its status_code and status_message fields.
        return data.get("tmdb_api_key").getAsString().equals(r.query.get("api_key")) ? action.get() : error(403, "Invalid API key");
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray(name)) {
            items.add(element.getAsJsonObject());
        }
        return items;
    }

    /** Search hits (titles and live streams) carry their type capitalised ("Movie", "Serie", "Anime", "Streaming"), as the search page reads it. */
    private static List<JsonObject> searchHits(List<JsonObject> items) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject item : items) {
            JsonObject hit = item.deepCopy();
            String type = str(item, "type");
            hit.addProperty("type", Character.toUpperCase(type.charAt(0)) + type.substring(1));
            hits.add(hit);
        }
        return hits;
    }

    private List<JsonObject> all() {
        List<JsonObject> items = moviesAndSeries();
        items.addAll(list("animes"));
        return items;
    }

    /** The titles of the rows whose cards open a named one on the series screen and any other on the movie screen. */
    private List<JsonObject> moviesAndSeries() {
        List<JsonObject> items = list("movies");
        items.addAll(list("series"));
        return items;
    }

    private static List<JsonObject> filter(List<JsonObject> items, Predicate<JsonObject> test) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject item : items) {
            if (test.test(item)) {
                kept.add(item);
            }
        }
        return kept;
    }

    private static JsonObject find(List<JsonObject> items, Predicate<JsonObject> test) {
        List<JsonObject> found = filter(items, test);
        return found.isEmpty() ? null : found.get(0);
    }

    private Reply find(String name, Predicate<JsonObject> test) {
        JsonObject found = find(list(name), test);
        return found != null ? ok(found) : error(404, "Not found");
    }

    private List<JsonObject> sorted(String name, String key) {
        return sorted(list(name), key);
    }

    /** Highest first: newest date, best rating, most views. */
    private static List<JsonObject> sorted(List<JsonObject> items, String key) {
        List<JsonObject> copy = new ArrayList<>(items);
        copy.sort(Comparator.comparing((JsonObject m) -> str(m, key)).reversed());
        if (!copy.isEmpty() && copy.get(0).has(key) && copy.get(0).get(key).getAsJsonPrimitive().isNumber()) {
            copy.sort(Comparator.comparingDouble((JsonObject m) -> num(m, key)).reversed());
        }
        return copy;
    }

    /** The whole list behind one of the home page's rows, in the row's order. */
    private List<JsonObject> seeAll(String key) {
        switch (key) {
            case "popularmovies": return sorted("movies", "views");
            case "popularseries": return sorted("series", "views");
            case "latestseries": return sorted("series", "createdAt");
            case "latestanimes": return sorted("animes", "createdAt");
            case "new": return sorted("movies", "createdAt");
            case "trending": return sorted("series", "views");
            case "topteen": return sorted(moviesAndSeries(), "voteAverage");
            case "thisweek": return sorted(moviesAndSeries(), "releaseDate");
            case "recommended": return filter(moviesAndSeries(), m -> num(m, "voteAverage") >= 7);
            case "choosed": return filter(all(), m -> flag(m, "chosen"));
            default: return sorted("streams", "createdAt");
        }
    }

    private JsonObject byIdOrNull(String name, String id) {
        return find(list(name), m -> id.equals(str(m, "id")));
    }

    /** The movie after this one in the catalogue, which the player plays next; none after the last. */
    private Reply nextMovie(String id) {
        List<JsonObject> movies = list("movies");
        for (int i = 0; i + 1 < movies.size(); i++) {
            if (id.equals(str(movies.get(i), "id"))) {
                return ok(movies.get(i + 1));
            }
        }
        return error(404, "No next title");
    }

    private Reply byId(String name, String id) {
        JsonObject media = byIdOrNull(name, id);
        return media != null ? ok(media) : error(404, "No such title");
    }

    /** A home row's titles, under the row's own name and under items. */
    private Reply row(String name, List<JsonObject> items) {
        JsonObject reply = new JsonObject();
        reply.add("items", gson.toJsonTree(items));
        reply.add(name, gson.toJsonTree(items));
        return ok(reply);
    }

    private Reply items(List<JsonObject> items) {
        JsonObject reply = new JsonObject();
        reply.add("items", gson.toJsonTree(items));
        return ok(reply);
    }

    /** The featured titles as the home page's featured pager reads them: id, title, poster and kind. */
    private Reply featured() {
        JsonArray cards = new JsonArray();
        for (JsonObject media : filter(all(), m -> flag(m, "featured"))) {
            JsonObject card = new JsonObject();
            card.add("id", media.get("id"));
            card.addProperty("title", titleOf(media));
            card.add("posterPath", media.get("posterPath"));
            card.add("type", media.get("type"));
            cards.add(card);
        }
        JsonObject reply = new JsonObject();
        reply.add("featured", cards);
        return ok(reply);
    }

    /** The episodes of the newest series or animes first, as the home page's episode rows read them. */
    private Reply latestEpisodes(String kind) {
        JsonObject reply = new JsonObject();
        reply.add("latestEpisodes", gson.toJsonTree(episodeCards(kind)));
        return ok(reply);
    }

    /** The episode cards of the series or animes, the newest titles first (the rows and their "see all"). */
    private List<JsonObject> episodeCards(String kind) {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject media : sorted(kind, "createdAt")) {
            for (JsonElement season : media.getAsJsonArray("seasons")) {
                for (JsonElement element : season.getAsJsonObject().getAsJsonArray("episodes")) {
                    JsonObject episode = element.getAsJsonObject();
                    JsonObject card = new JsonObject();
                    card.add("mediaId", media.get("id"));
                    card.addProperty("type", kind.equals("series") ? "serie" : "anime");
                    card.addProperty("name", titleOf(media));
                    card.add("episodeName", episode.get("name"));
                    card.add("seasonName", season.getAsJsonObject().get("name"));
                    card.add("premium", media.get("premium"));
                    JsonArray videos = episode.getAsJsonArray("videos");
                    card.add("videos", videos);
                    if (videos.size() > 0) {
                        // The card plays the episode's first video: its link, embed flag and (as its stream type) hosted flag.
                        JsonObject video = videos.get(0).getAsJsonObject();
                        card.add("link", video.get("link"));
                        card.add("embed", video.get("embed"));
                        card.add("streamType", video.get("supportedHosts"));
                    }
                    cards.add(card);
                }
            }
        }
        return cards;
    }

    private Reply page(List<JsonObject> items, int page) {
        int from = Math.min((page - 1) * PAGE_SIZE, items.size());
        JsonObject reply = new JsonObject();
        reply.addProperty("current_page", page);
        reply.addProperty("last_page", Math.max(1, (items.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        reply.add("data", gson.toJsonTree(items.subList(from, Math.min(from + PAGE_SIZE, items.size()))));
        return ok(reply);
    }

    private Reply related(String name, String id) {
        JsonObject media = byIdOrNull(name, id);
        if (media == null) {
            return error(404, "No such title");
        }
        Set<String> genres = genreIds(media);
        return items(filter(list(name), m -> !id.equals(str(m, "id")) && genreIds(m).stream().anyMatch(genres::contains)));
    }

    private Reply genres(String name, String key) {
        JsonObject reply = new JsonObject();
        reply.add(key, data.get(name));
        return ok(reply);
    }

    private List<JsonObject> episodes(String kind) {
        List<JsonObject> episodes = new ArrayList<>();
        for (JsonObject media : list(kind)) {
            for (JsonElement season : media.getAsJsonArray("seasons")) {
                for (JsonElement episode : season.getAsJsonObject().getAsJsonArray("episodes")) {
                    episodes.add(episode.getAsJsonObject());
                }
            }
        }
        return episodes;
    }

    private Reply episode(String kind, String imdb) {
        JsonObject episode = find(episodes(kind), e -> imdb.equals(str(e, "imdb")));
        return episode != null ? ok(episode) : error(404, "No such episode");
    }

    private Reply season(String kind, String seasonId) {
        for (JsonObject media : list(kind)) {
            for (JsonElement season : media.getAsJsonArray("seasons")) {
                if (seasonId.equals(str(season.getAsJsonObject(), "id"))) {
                    JsonObject reply = new JsonObject();
                    reply.add("episodes", season.getAsJsonObject().get("episodes"));
                    return ok(reply);
                }
            }
        }
        return error(404, "No such season");
    }

    private Reply subtitles(String imdb, String season, String episode) {
        String id = imdb.startsWith("tt") ? imdb : "tt" + imdb;
        return ok(gson.toJsonTree(filter(list("subtitles"), s -> id.equals(str(s, "imdb"))
                && (season == null || season.equals(str(s, "season"))) && (episode == null || episode.equals(str(s, "episode"))))));
    }

    private Reply credits(String tmdbId) {
        JsonObject media = find(all(), m -> tmdbId.equals(str(m, "tmdbId")));
        // TMDB's not-found reply carries the text under status_message, with status_code and
        // success, while this one puts it under message. Its credits reply also lists the crew
        // beside the id and cast, where this one gives only id and cast.
        if (media == null) {
            return error(404, "The resource you requested could not be found.");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("id", Integer.parseInt(tmdbId));
        reply.add("cast", castList(media));
        return ok(reply);
    }

    /** A title with its cast members, as the series and movie screens read them. */
    private Reply withCast(JsonObject media) {
        if (media == null) {
            return error(404, "No such title");
        }
        JsonObject reply = media.deepCopy();
        reply.add("cast", castList(media));
        return ok(reply);
    }

    private JsonElement castList(JsonObject media) {
        Set<Integer> castIds = castOf(media);
        return gson.toJsonTree(filter(list("casts"), c -> castIds.contains(c.get("id").getAsInt())));
    }

    private static Set<Integer> castOf(JsonObject media) {
        Set<Integer> ids = new HashSet<>();
        if (media.has("castIds")) {
            media.getAsJsonArray("castIds").forEach(id -> ids.add(id.getAsInt()));
        }
        return ids;
    }

    private static Set<String> genreIds(JsonObject media) {
        Set<String> ids = new HashSet<>();
        if (media.has("genres")) {
            media.getAsJsonArray("genres").forEach(g -> ids.add(g.getAsJsonObject().get("id").getAsString()));
        }
        return ids;
    }

    private static String titleOf(JsonObject media) {
        return media.has("title") ? str(media, "title") : str(media, "name");
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static double num(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsDouble();
    }

    private static boolean flag(JsonObject object, String key) {
        return num(object, key) == 1;
    }

    // ---------------------------------------------------------------- HTTP

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    private static JsonObject message(String text) {
        JsonObject message = new JsonObject();
        message.addProperty("message", text);
        return message;
    }

    private static Reply error(int status, String text) {
        return new Reply(status, message(text));
    }

    private static Reply status(boolean in) {
        JsonObject status = new JsonObject();
        status.addProperty("status", in ? 1 : 0);
        return ok(status);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath().substring("/api/".length());
            Request request = new Request();
            request.query = params(exchange.getRequestURI().getRawQuery());
            request.body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            request.form = type != null && type.startsWith("application/x-www-form-urlencoded")
                    ? params(new String(request.body, StandardCharsets.UTF_8)) : new HashMap<>();
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            request.bearer = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : null;
            for (Route route : routes) {
                Matcher matcher = route.pattern.matcher(path);
                if (route.method.equals(exchange.getRequestMethod()) && matcher.matches()) {
                    request.args = new String[matcher.groupCount()];
                    for (int i = 0; i < request.args.length; i++) {
                        request.args[i] = URLDecoder.decode(matcher.group(i + 1), "UTF-8");
                    }
                    Reply reply = route.handler.handle(request);
                    send(exchange, reply.status, absolute(reply.body));
                    return;
                }
            }
            send(exchange, 404, message("Not found"));
        } catch (RuntimeException e) {
            send(exchange, 500, message(String.valueOf(e)));
        }
    }

    /** The data's links (videos, subtitles, embed pages, live streams, stored files) answered as absolute addresses on this server. */
    private JsonElement absolute(JsonElement element) {
        if (element.isJsonArray()) {
            JsonArray array = new JsonArray();
            element.getAsJsonArray().forEach(item -> array.add(absolute(item)));
            return array;
        }
        if (!element.isJsonObject()) {
            return element;
        }
        JsonObject object = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()
                    && value.getAsString().matches("(videos|subtitles|embed|live|files)/.*")) {
                object.addProperty(entry.getKey(), baseUrl() + value.getAsString());
            } else {
                object.add(entry.getKey(), absolute(value));
            }
        }
        return object;
    }

    private static Map<String, String> params(String encoded) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /**
     * An embed host's page for api/embed/{name}: a player of the video of that name, or, where a
     * hosted video of the data names the page's qualities, one source ({name}-{quality}.mp4) each.
     */
    private void embed(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getRawPath().substring("/api/embed/".length());
        JsonObject hosted = hosted(name);
        StringBuilder player = new StringBuilder(hosted == null ? "<video controls src=\"../videos/" + name + ".mp4\">" : "<video controls>");
        if (hosted != null) {
            hosted.getAsJsonArray("qualities").forEach(q -> player.append("<source src=\"../videos/").append(name).append('-')
                    .append(q.getAsString()).append(".mp4\" label=\"").append(q.getAsString()).append("\">"));
        }
        byte[] bytes = ("<!DOCTYPE html><html><body>" + player + "</video></body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The hosted video of the data whose link is the embed page of the name and that names the page's qualities, or null. */
    private JsonObject hosted(String name) {
        List<JsonObject> episodes = episodes("series");
        episodes.addAll(episodes("animes"));
        for (JsonObject episode : episodes) {
            for (JsonElement video : episode.getAsJsonArray("videos")) {
                if (("embed/" + name).equals(str(video.getAsJsonObject(), "link")) && video.getAsJsonObject().has("qualities")) {
                    return video.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The settings; the link of the update they offer is made absolute on this server. */
    private JsonObject settings() {
        JsonObject settings = data.getAsJsonObject("settings").deepCopy();
        JsonObject update = settings.getAsJsonObject("update");
        if (update != null) {
            update.addProperty("download_url", baseUrl() + str(update, "download_url"));
        }
        return settings;
    }

    /** A file of the files folder beside the data file (the app's update); others are not found. */
    private void file(HttpExchange exchange) throws IOException {
        File file = new File(files, exchange.getRequestURI().getPath().substring("/api/files/".length()));
        if (!file.isFile() || !file.getParentFile().equals(files)) {
            send(exchange, 404, message("Not found"));
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }

    /** A video or live-stream file that a link of the data names: a one-segment HLS playlist; others are not found. */
    private void video(HttpExchange exchange) throws IOException {
        String link = exchange.getRequestURI().getRawPath().substring("/api/".length());
        // An embed page's video (videos/{name}.mp4) is served for each embed link of the data.
        String name = link.substring(link.indexOf('/') + 1).replace(".mp4", "");
        String embedded = "\"embed/" + name + "\"";
        // So is each quality of a hosted page (videos/{name}-{quality}.mp4).
        JsonObject hosted = name.contains("-") ? hosted(name.substring(0, name.lastIndexOf('-'))) : null;
        boolean quality = hosted != null && hosted.getAsJsonArray("qualities").contains(new JsonPrimitive(name.substring(name.lastIndexOf('-') + 1)));
        if (!data.toString().contains("\"" + link + "\"") && !(link.endsWith(".mp4") && (data.toString().contains(embedded) || quality))) {
            send(exchange, 404, message("Not found"));
            return;
        }
        byte[] bytes = ("#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10,\n" + link.replace(".m3u8", ".ts")
                + "\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.apple.mpegurl");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A subtitle file that a subtitle of the data names: one cue in its language; others are not found. */
    private void subtitle(HttpExchange exchange) throws IOException {
        String link = exchange.getRequestURI().getRawPath().substring("/api/".length());
        JsonObject subtitle = find(list("subtitles"), s -> link.equals(str(s, "url")));
        if (subtitle == null) {
            send(exchange, 404, message("Not found"));
            return;
        }
        byte[] bytes = ("1\n00:00:01,000 --> 00:00:05,000\n" + str(subtitle, "lang") + " subtitles\n")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/x-subrip");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---------------------------------------------------------------- billing

    /** Card billing stand-in (Stripe): declines every charge. */
    static final class CardBilling {
        /**
         * Both arguments are ignored and the charge always fails, whereas Stripe charges a valid
         * card token for the amount.
         */
        static boolean charge(String cardToken, String amount) {
            return false;
        }
    }

    /** PayPal billing stand-in: knows no captured transaction. */
    static final class PaypalBilling {
        /**
         * The transaction id is ignored and nothing is ever captured, whereas PayPal reports the
         * capture of a real transaction as completed.
         */
        static boolean captured(String transactionId) {
            return false;
        }
    }
}
