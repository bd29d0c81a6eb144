/*
 * Runs a deferred playback step once an interstitial ad is closed. Which step runs depends on
 * which constructor was used. Each constructor records a kind tag and stores the target and item
 * as plain objects. onAdClosed casts them back by that tag, so kind, target and item must always
 * be set together.
 */
package app.listeners;

import com.appnext.core.callbacks.OnAdClosed;
import com.pritania.data.model.episode.LatestEpisodes;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;
import app.player.PlayerState;
import cast.CastMediaInfo;

public final class AdClosedAction2 implements OnAdClosed {

    /**
     * 0 means an episode-list presenter with a LatestEpisodes item; any other value takes the
     * player branch.
     */
    public final int kind;
    public final Object target;
    public final Object item;
    public final int index;

    public AdClosedAction2(EpisodeListFragment.EpisodeListPresenter presenter, LatestEpisodes episode, int index) {
        kind = 0;
        target = presenter;
        item = episode;
        this.index = index;
    }

    public AdClosedAction2(EasyPlexMainPlayer player, CastMediaInfo info, int switchEpisode) {
        kind = 1;
        target = player;
        item = info;
        index = switchEpisode;
    }

    @Override
    public final void onAdClosed() {
        switch (kind) {
            case 0:
                ((EpisodeListFragment.EpisodeListPresenter) target).showEpisode((LatestEpisodes) item, index);
                break;
            default: {
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) target;
                CastMediaInfo castMediaInfo = (CastMediaInfo) item;
                int index = this.index;
                int defaultIndex = EasyPlexMainPlayer.DEFAULT_INDEX;
                // Source type "1" plays the item as a series episode; every other value plays it
                // as an anime episode.
                if (((PlayerState) player.getController()).getSourceType().equals("1")) {
                    player.playSeriesEpisode(castMediaInfo, index);
                } else {
                    player.playAnimeEpisode(castMediaInfo, index);
                }
                break;
            }
        }
    }
}
