/*
 * Receives the resolved stream details for an episode and decides how to play it. onNext checks
 * that the first entry of getEpisodes() has videos; if it has none, the stream-unavailable message
 * is shown. When the settings' quality mode is 1, a dialog lists each video's server and sends
 * taps to StreamSelectionListener. Otherwise the episode opens as an embed page, is resolved, or
 * is played from its own link. The remaining Observer callbacks are empty.
 */
package app.listeners;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.pritania.R;
import com.pritania.data.model.episode.LatestEpisodes;
import com.pritania.ui.player.activities.EmbedActivity;

import org.jetbrains.annotations.NotNull;

import cast.CastMediaInfo;
import episodes.EpisodeItem;
import episodes.MediaSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import util.MessageHelper;

public class EmbedLinkHandler implements Observer {
    public final HomeFragment.HomeSectionHolder parent;
    public final LatestEpisodes episodes;
    public final String link;

    public EmbedLinkHandler(HomeFragment.HomeSectionHolder parent, LatestEpisodes episodes, String link) {
        this.parent = parent;
        this.episodes = episodes;
        this.link = link;
    }

    @Override
    public void onNext(@NotNull Object detail2){

       CastMediaInfo detail= (CastMediaInfo) detail2;

        // Only the first episode's video list is checked, and getEpisodes() must hold at least one
        // entry or get(0) throws.
        if (((EpisodeItem) detail.getEpisodes().get(0)).getVideos() != null && !((EpisodeItem) detail.getEpisodes().get(0)).getVideos().isEmpty()) {
            if (parent.fragment.settingsManager.getSettings().getQualityMode() == 1) {

                // Labels follow the order of the video list, so a tapped row index matches the
                // video at the same index.
                String[] items = new String[((EpisodeItem) detail.getEpisodes().get(0)).getVideos().size()];  // Create a string array of the same size as the list
                for (int i = 0; i < ((EpisodeItem) detail.getEpisodes().get(0)).getVideos().size(); i++) {
                    // Manually convert each element to string using String.valueOf
                    items[i] = String.valueOf(((MediaSource) ((EpisodeItem) detail.getEpisodes().get(0)).getVideos().get(i)).getServer());
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(parent.fragment.context, R.style.MyAlertDialogTheme);
                builder.setTitle(R.string.select_qualities);
                builder.setCancelable(true);
                // Set a listener for item selection
                LatestEpisodes episodes=this.episodes;

                StreamSelectionListener listener=new StreamSelectionListener(this, episodes, detail);
                builder.setItems(items, listener);

                // Show the AlertDialog
               builder.show();
            } else {
                // Outside the dialog path the received detail is not used; the choice rests on the
                // captured episode, and embed is tested before stream type. getEmbed() must not be
                // null here.
                if (this.episodes.getEmbed().equals("1")) {
                    Intent intent = new Intent(parent.fragment.context, EmbedActivity.class);
                    intent.putExtra("link", link);
                    parent.fragment.context.startActivity(intent);
                } else if (this.episodes.getStreamType() == 1) {
                    HomeFragment.HomeSectionHolder.resolveEpisode(parent, this.episodes);
                } else {
                    // Plays the episode's own getLink(), while the link field is passed only to
                    // EmbedActivity.
                    HomeFragment.HomeSectionHolder.playEpisode(parent, this.episodes, this.episodes.getLink());
                }
            }
        } else {
            MessageHelper.showStreamUnavailable(parent.fragment.context);
        }
    }

    @Override
    public void onSubscribe(@NotNull Disposable subscriptionToken) {}

    @Override
    public void onComplete() {}

    @Override
    public void onError(@NotNull Throwable throwable) {}
}
