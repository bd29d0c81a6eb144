/*
 * Appnext ad-click callback exposed as two shared instances, animeInstance with type 0 and
 * episodeInstance with type 1; adClicked reads the matching details screen's static adClickState
 * into a local and returns.
 */
package app.ads.click;

import com.appnext.core.callbacks.OnAdClicked;
import com.pritania.ui.animes.AnimeDetailsActivity;
import com.pritania.ui.vallevo.EpisodeDetailsActivity;

public final class AdClickListener2 implements OnAdClicked {
    public static final AdClickListener2 animeInstance = new AdClickListener2(0);
    public static final AdClickListener2 episodeInstance = new AdClickListener2(1);
    public final int type;

    public AdClickListener2(int i) {
        this.type = i;
    }

    @Override // com.appnext.core.callbacks.OnAdClicked
    public final void adClicked() {
        switch (this.type) {
            case 0: {
                int state = AnimeDetailsActivity.adClickState;
                return;
            }
            // Any type other than 0 takes this branch, not just 1.
            default: {
                int state = EpisodeDetailsActivity.adClickState;
                return;
            }
        }
    }
}
