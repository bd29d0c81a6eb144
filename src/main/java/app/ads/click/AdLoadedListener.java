/*
 * Appnext load callback that, depending on a kind fixed at construction, reads the static
 * adLoadState of either the anime details screen or the episode details screen when an ad finishes
 * loading. The two shared instances cover both kinds, so callers can reuse them.
 */
package app.ads.click;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;
import com.pritania.ui.animes.AnimeDetailsActivity;
import com.pritania.ui.vallevo.EpisodeDetailsActivity;

public final class AdLoadedListener implements OnAdLoaded {
    /**
     * 0 selects the anime details screen and 1 the episode details screen; with any other value
     * adLoaded does nothing.
     */
    public final int kind;

    public AdLoadedListener(int type){this.kind = type;}
    public static final AdLoadedListener animeInstance = new AdLoadedListener(0);
    public static final  AdLoadedListener episodeInstance = new AdLoadedListener(1);


    @Override
    public final void adLoaded(String placementId, AppnextAdCreativeType creativeType) {
        // The loaded callback only reads the activity's static state
        switch (kind){
            case 0:

                int animeState = AnimeDetailsActivity.adLoadState;
                break;
            case 1:

                int episodeState = EpisodeDetailsActivity.adLoadState;

                break;
        }

    }
}
