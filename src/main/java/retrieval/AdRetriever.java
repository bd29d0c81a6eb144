/*
 * Both methods answer through the callback passed in rather than through a return value, so an
 * implementation may reply later; each query type has its own callback type.
 */
package retrieval;

import requests.AdQuery;
import requests.PrerollQuery;

/**
 * What the player's playback asks for its ads (the graph's ads.PrerollAdListener): whether a
 * pre-roll plays before the content (answered on a NoAdCallback when none does), and the ad of an
 * ad break (answered on an AdReadyCallback with the ad's playlist).
 */
public interface AdRetriever {
    void onPrerollReady(AdQuery query, AdReadyCallback callback);

    void onPrerollNotNeeded(PrerollQuery query, NoAdCallback callback);
}
