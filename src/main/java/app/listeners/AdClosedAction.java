/*
 * Runs one deferred action when an AppNext ad closes. Each constructor stores a receiver, a value
 * and a kind code from 0 to 6. onAdClosed switches on that code, casts both objects back to their
 * types and makes the matching call, such as opening an episode, starting playback or granting a
 * reward. The kind a constructor sets always matches the types it stores, so the casts succeed for
 * every constructed instance.
 */
package app.listeners;

import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;
import com.pritania.data.model.episode.LatestEpisodes;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;
import com.pritania.ui.vallevo.EpisodeDetailsActivity;
import com.pritania.ui.streaming.StreamingetailsActivity;

import app.ads.MediaAdapter;
import app.ads.MediaListAdapter2;
import app.ui.playback.EpisodeListHandler;

import com.appnext.core.callbacks.OnAdClosed;

public final class AdClosedAction implements OnAdClosed {
    /**
     * Fixed by whichever constructor is used. It picks the branch in onAdClosed and the types that
     * receiver and value are cast to.
     */
    public final int kind;
    /**
     * Held as Object so one class serves every caller. The kind code tells onAdClosed what runtime
     * type it has.
     */
    public final Object receiver;
    public final Object value;

    public AdClosedAction(EasyPlexMainPlayer player, Media media) {
        this.kind = 1;
        this.receiver = player;
        this.value = media;
    }

    public AdClosedAction(EpisodeDetailsActivity detailsActivity, LatestEpisodes latestEpisodes) {
        this.kind = 4;
        this.receiver = detailsActivity;
        this.value = latestEpisodes;
    }

    public AdClosedAction(StreamingetailsActivity streamingDetailsActivity, Media media) {
        this.kind = 5;
        this.receiver = streamingDetailsActivity;
        this.value = media;
    }

    public AdClosedAction(AdConfigHolder.AdConfigKeys continuation, LatestEpisodes latestEpisodes) {
        this.kind = 0;
        this.receiver = continuation;
        this.value = latestEpisodes;
    }

    public AdClosedAction(MediaAdapter mobileHolder, Media model) {
        this.kind = 3;
        this.receiver = mobileHolder;
        this.value = model;
    }

    public AdClosedAction(MediaListAdapter2.MediaViewHolder mobileHolder, Media model) {
        this.kind = 2;
        this.receiver = mobileHolder;
        this.value = model;
    }

    /**
     * Kind 6 has no case label of its own. onAdClosed reaches it through default, which also takes
     * any code outside 0 to 5.
     */
    public AdClosedAction(EpisodeListHandler.RequestCodes mobileHolder, History history) {
        this.kind = 6;
        this.receiver = mobileHolder;
        this.value = history;
    }

    @Override
    public final void onAdClosed() {
        // Example: an instance built from a MediaAdapter and a Media has kind 3, so closing the ad
        // calls startPlayer on that adapter with that media.
        switch (this.kind) {
            case 0:
                ((AdConfigHolder.AdConfigKeys) this.receiver).openEpisode((LatestEpisodes) this.value);
                return;
            case 1:
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) this.receiver;
                Media media = (Media) this.value;
                player.playMediaDirect(media);
                return;
            case 2:
                MediaListAdapter2.MediaViewHolder mobileHolder = (MediaListAdapter2.MediaViewHolder) this.receiver;
                Media model = (Media) this.value;
                // Calls the static helper with the holder's outer field, not a method on the
                // holder itself.
                MediaListAdapter2.playMediaOrChooseQuality(mobileHolder.outer, model);
                return;
            case 3:
                ((MediaAdapter) this.receiver).startPlayer((Media) this.value);
                return;
            case 4:
                EpisodeDetailsActivity detailsActivity = (EpisodeDetailsActivity) this.receiver;
                LatestEpisodes latestEpisodes = (LatestEpisodes) this.value;
                detailsActivity.openEpisode(latestEpisodes);
                return;
            case 5:
                StreamingetailsActivity playerActivity = (StreamingetailsActivity) this.receiver;
                Media media2 = (Media) this.value;
                playerActivity.playStream(media2);
                return;
            default:
                EpisodeListHandler.RequestCodes mobileHolder2 = (EpisodeListHandler.RequestCodes) this.receiver;
                History history = (History) this.value;
                mobileHolder2.grantReward(history);
                return;
        }
    }
}
