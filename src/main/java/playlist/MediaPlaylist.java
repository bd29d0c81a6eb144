/*
 * Ordered media list for a player ad break; kind tells the playlist's sort. Subclasses override
 * getFirstAd to name the ad that starts the break.
 */
package playlist;

import java.util.List;

import model.MediaModel;

/**
 * The media an ad break of the player plays, in order; a playlist of its own kind (ads.AdPlaylist)
 * names the ad that plays first.
 */
public class MediaPlaylist {
    public final List items;
    public final int kind;

    public MediaPlaylist(List items, int kind) {
        this.items = items;
        this.kind = kind;
    }

    /** The ad that plays first: none in a plain playlist. */
    public MediaModel getFirstAd() {
        // Null here; callers must handle a missing first ad.
        return null;
    }
}
