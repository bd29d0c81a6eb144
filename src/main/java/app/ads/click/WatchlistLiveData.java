/*
 * Looks up the stored record for an episode by its id through MediaHelperData and returns the
 * LiveData that comes back.
 */
package app.ads.click;

import androidx.lifecycle.LiveData;

import episodes.EpisodeItem;
import repository.MediaHelperData;

public final class WatchlistLiveData {
    public static LiveData loadWatchlist(EpisodeItem episodeItem, MediaHelperData mediaHelperData) {
        return mediaHelperData.findById(episodeItem.getId());
    }
}
