/*
 * A media playlist that also carries a separate ad list; getFirstAd returns its first entry, or
 * null when it is empty.
 */
package ads;

import java.util.List;

import model.MediaModel;
import playlist.MediaPlaylist;

public class AdPlaylist extends MediaPlaylist {
    public final List ads;

    @Override
    public MediaModel getFirstAd() {
        return this.ads.isEmpty() ? null : (MediaModel) this.ads.get(0);
    }

    public AdPlaylist(AdConfig2 adConfig, List list, List list2) {
        super(list, 3);
        this.ads = list2;
    }
}
