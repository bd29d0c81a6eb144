/*
 * Handles the result of a quality lookup for an episode row. With several qualities it asks the
 * user to pick one in a dialog; with one it builds a playback model and starts it at once. Episode
 * details other than the stream address and subtitle come from the controller of the adapter's
 * context, which must be the player activity whose controller is a PlayerState, or the casts
 * throw.
 */
package app.ads;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.pritania.R;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import videos.EpisodeData;
import extractor.MediaQualityLoader;
import app.listeners.StreamSelectionListener;
import model.MediaModel;
import app.player.PlayerState;
import streams.EpisodeItem;

import java.util.ArrayList;

public class EasyPlexPlayerHandlerC implements MediaQualityLoader.QualityCallback{

    public final MediaListAdapter.ItemViewHolder owner;
    public final EpisodeData linkBuilder;

    public EasyPlexPlayerHandlerC(MediaListAdapter.ItemViewHolder owner, EpisodeData linkBuilder) {
        this.owner = owner;
        this.linkBuilder = linkBuilder;
    }





    @Override
    public void onQualitiesLoaded(ArrayList<EpisodeItem> list, boolean multipleQualities) {
        // Only the flag picks the branch: several qualities need a choice, otherwise the first
        // list entry is played directly.
        if (multipleQualities) {
            if (list != null) {
                CharSequence[] items = new CharSequence[list.size()];
                // Row i of the dialog shows the quality label of list entry i, so with labels 480p
                // and 720p a tap on the second row gives index 1 to the listener.
                for (int i2 = 0; i2 < list.size(); i2++) {
                    items[i2] = list.get(i2).quality;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(owner.adapter.context, R.style.MyAlertDialogTheme);
                String select_qualities = owner.adapter.context.getString(R.string.select_qualities);
                builder.setTitle(select_qualities);
                builder.setCancelable(true);
                EpisodeData container = linkBuilder;
                // The listener is handed the same list the rows were built from, so a tapped row
                // index refers to its entry.
                StreamSelectionListener listener = new StreamSelectionListener(
                        this,
                       list,container
                );

                builder.setItems(items, listener);
                builder.show();
            } else {
                Toast.makeText(owner.adapter.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            final String episode_id = ((PlayerState) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerController()).getEpisodeId();
            // The episode index is a string parsed with Integer.valueOf below, so "4" becomes 4
            // and a value that is not a whole number throws NumberFormatException.
            final String episode_number = ((PlayerState) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerController()).getEpisodeIndex();
            final String episode_title = ((PlayerState) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerController()).getEpisodeName();
            final int epi_quality = ((PlayerState) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerController()).mediaModel.hls;
            final String poster = ((PlayerState) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerController()).getPosterPath();
            final String epi_url=  list.get(0).url;
            final String epi_sub = linkBuilder.getSubtitle();

            // The model is stored on the adapter, then played in place of the media in play.
            owner.adapter.linkBuilder = MediaModel.create(episode_id,null,null,((PlayerState) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerController()).getMediaType(),episode_title,epi_url,poster,epi_sub,Integer.valueOf(episode_number),null,null,null,null,
                    null,null,null,null,epi_quality,null,null,null,0,0,null,null,0);

            ((EasyPlexMainPlayer) owner.adapter.context).startPlayback(owner.adapter.linkBuilder);





        }

    }

    @Override
    public void onError() {
        // An error only shows a short toast; no playback starts.
        Toast.makeText(owner.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
