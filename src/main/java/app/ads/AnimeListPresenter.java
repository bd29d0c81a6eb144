/*
 * Receives the resolved qualities for one server row's episode and either lets the user pick one
 * or plays the first at once. With showDialog set, the quality labels fill a dialog whose choice
 * goes to StreamSelectionListener together with this presenter, the list and the episode.
 * Otherwise a new MediaModel is built from the player's current state, with only the stream URL
 * and the HLS value taken from the results and the episode, and handed to the player. Both paths
 * reach the context and host through the row holder's adapter, and both are cast to
 * EasyPlexMainPlayer.
 */
package app.ads;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.listeners.StreamSelectionListener;
import app.player.PlayerState;
import com.pritania.R;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;
import model.MediaModel;
import extractor.MediaQualityLoader;
import videos.EpisodeData;
import streams.EpisodeItem;

import java.util.ArrayList;

public class AnimeListPresenter
        implements MediaQualityLoader.QualityCallback {
    /**
     * Row whose adapter supplies the context, the host and the mediaModel slot written on direct
     * play.
     */
    public final ServerAdapter.ServerViewHolder holder;
    public final EpisodeData episode;

    public AnimeListPresenter(ServerAdapter.ServerViewHolder holder, EpisodeData episode) {
        this.holder = holder;
        this.episode = episode;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<EpisodeItem> episodeItems, boolean showDialog) {
        // showDialog decides between asking the user and playing the first result without a
        // dialog.
        if (showDialog) {
            if (episodeItems != null) {
                // Labels are copied in list order, so dialog index i maps to episodeItems.get(i);
                // for qualities "720p" and "1080p" the dialog lists two rows.
                CharSequence[] items = new CharSequence[episodeItems.size()];

                for (int i = 0; i < episodeItems.size(); i++) {
                    items[i] = episodeItems.get(i).quality;
                }
                AlertDialog.Builder dialog =
                        new AlertDialog.Builder(
                                holder.adapter.context, R.style.MyAlertDialogTheme);
                dialog.setTitle(holder.adapter.context.getString(R.string.select_qualities)).setCancelable(true).setItems(
                        items,
                        new StreamSelectionListener(
                                this, episodeItems, episode));
                dialog.show();

            } else {
                // A null list in dialog mode only shows a short toast; nothing plays.
                Toast.makeText(holder.adapter.context, "NULL",
                        Toast.LENGTH_SHORT).show();
            }
        }
        else {

            // Every field except the stream URL and HLS value is re-read from the running player's
            // PlayerState, so the title keeps its metadata while the source changes; the list
            // needs at least one item, since item 0's URL is used.
            holder.adapter.mediaModel = MediaModel.create(
                    ((PlayerState) ((EasyPlexMainPlayer) holder.adapter.context).getController()).getReferer(),
                    ((PlayerState) ((EasyPlexMainPlayer) holder.adapter.context).getController()).getPlayerTitle(),
                    String.valueOf(((PlayerState) ((EasyPlexMainPlayer) holder.adapter.context).getController()).getPosterUri()),
                    ((PlayerState) ((EasyPlexMainPlayer) holder.adapter.context).getController()).getSourceType(),
                    ((PlayerState) ((EasyPlexMainPlayer) holder.adapter.context).getController()).getImageUrl(),
                    episodeItems.get(0).url,
                    String.valueOf(((PlayerState) ((EasyPlexMainPlayer) holder.adapter.context).getController()).getVideoUri()),
                    null,
                    null,
                    null,
                    ((PlayerState) ((EasyPlexMainPlayer) holder.adapter.context).getController()).getSourceKind(),
                    ((PlayerState) ((EasyPlexMainPlayer) holder.adapter.context).getController()).getAudioUrl(),
                    ((PlayerState) ((EasyPlexMainPlayer) holder.adapter.context).getController()).getPlayerUrl(),
                    null,
                    ((PlayerState) ((EasyPlexMainPlayer) holder.adapter.context).getController()).seekTarget.get(),
                    ((PlayerState) ((EasyPlexMainPlayer) holder.adapter.context).getController()).getSourceKind(),
                    ((PlayerState) ((EasyPlexMainPlayer) holder.adapter.context).getController()).getSeekTarget(),
                    episode.getHls(),
                    null,
                    ((PlayerState) ((EasyPlexMainPlayer) holder.adapter.context).getController()).getMediaId(),
                    ((PlayerState) ((EasyPlexMainPlayer) holder.adapter.context).getController()).getSecondaryLabel(),
                    ((PlayerState) ((EasyPlexMainPlayer) holder.adapter.context).getController()).trackIndex.get(),
                    ((PlayerState) ((EasyPlexMainPlayer) holder.adapter.context).getController()).skipSeconds.get(),

                    ((PlayerState) ((EasyPlexMainPlayer) holder.adapter.context).getController()).getServerName(),
                    ((PlayerState) ((EasyPlexMainPlayer) holder.adapter.context).getController()).getStartTimeKey(),
                    ((PlayerState) ((EasyPlexMainPlayer) holder.adapter.context).getController()).progressFraction.get()
                    );
            ((EasyPlexMainPlayer) holder.adapter.context).loadMedia(holder.adapter.mediaModel);
            ((EasyPlexMainPlayer) holder.adapter.host).setMediaChanged(true);
        }}

    /**
     * Loader failure only shows a toast; the player is not touched.
     */
    @Override
    public void onError() {
        Toast.makeText(holder.adapter.context, "Error",
                Toast.LENGTH_SHORT).show();
    }
}
