/*
 * The request headers come from static fields, so a value set before load applies to every loader
 * instance; the other static keys and servers are only stored. Each load takes a snapshot of the
 * callback and fetches the page with one shared OkHttp client on a single background thread. It
 * pulls the source links out with Jsoup and posts the result back through a main-looper Handler. A
 * failed request, a malformed url and a page without sources all end as an empty list, and so as
 * onError.
 */
package extractor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import streams.EpisodeItem;

/**
 * Resolves the link of a video host into the playable links its page offers, one per quality.
 * load reads the page off the main thread and answers the callback on the main thread: with the
 * links (and whether there is more than one to choose from), or with onError when the page can't
 * be read or names no video.
 */
public class MediaQualityLoader {
    /**
     * Sent as the User-Agent of the page request when set.
     */
    public static String userAgent;
    /**
     * Sent as the Referer of the page request when set.
     */
    public static String referer;
    /**
     * Keys, servers and parameters the callers hand over from the settings before load (each
     * caller under its own name); reading the page needs none of them.
     */
    public static String apiKey, loaderKey, resolverKey, extractorKey, appKey, key, token, extraOption;
    public static String serverUrl, baseUrl, proxy, loaderConfig, customParam, defaultParam;

    /**
     * One worker thread, so loads from all instances run one at a time, in the order they were
     * submitted.
     */
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public final Context context;
    public QualityCallback callback;

    public MediaQualityLoader(Context context) {
        this.context = context;
    }

    /**
     * Resolves the given hosting link; the callback must be set before.
     */
    public void load(String url) {
        // Read now, so setting a different callback after load does not redirect this load's
        // answer.
        QualityCallback target = callback;
        Handler main = new Handler(Looper.getMainLooper());
        IO.execute(() -> {
            ArrayList<EpisodeItem> links;
            try {
                links = readLinks(url);
            } catch (IOException | IllegalArgumentException e) {
                links = new ArrayList<>();
            }
            ArrayList<EpisodeItem> found = links;
            main.post(() -> {
                if (found.isEmpty()) {
                    target.onError();
                } else {
                    // multiple is true from two links up: three sources give true, one gives
                    // false.
                    target.onQualitiesLoaded(found, found.size() > 1);
                }
            });
        });
    }

    /**
     * The page's video sources: each &lt;source&gt; (or a &lt;video&gt; with its own src) gives
     * one link, labelled by its label attribute, or "Normal" without one.
     */
    private static ArrayList<EpisodeItem> readLinks(String url) throws IOException {
        Request.Builder request = new Request.Builder().url(url);
        // Empty strings count as unset, so no empty header is ever sent.
        if (userAgent != null && !userAgent.isEmpty()) {
            request.header("User-Agent", userAgent);
        }
        if (referer != null && !referer.isEmpty()) {
            request.header("Referer", referer);
        }
        ArrayList<EpisodeItem> links = new ArrayList<>();
        // try-with-resources closes the response and its body on every path, the early return
        // included.
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return links;
            }
            // Parsing with the page url as base lets absUrl turn a relative src into a full link;
            // a video with its own src and source children with src gives one link for each.
            for (Element source : Jsoup.parse(response.body().string(), url).select("video[src], source[src]")) {
                EpisodeItem link = new EpisodeItem();
                link.url = source.absUrl("src");
                link.quality = source.hasAttr("label") ? source.attr("label") : "Normal";
                links.add(link);
            }
        }
        return links;
    }

    /**
     * Where the resolved links go.
     */
    public interface QualityCallback {
        void onQualitiesLoaded(ArrayList<EpisodeItem> qualities, boolean multiple);

        void onError();
    }
}
