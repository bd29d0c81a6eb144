/*
 * Receives the qualities MediaQualityLoader found for an episode tapped in EpisodeAdapter. With
 * fromQualitySet the user picks a quality in a dialog and StreamSelectionListener takes the
 * choice; otherwise the first quality's URL is combined with the state of the current PlayerState
 * controller into a MediaModel, stored as the adapter's selectedItem and played on
 * EasyPlexMainPlayer.
 */
package app.ads;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.listeners.StreamSelectionListener;
import app.player.PlayerState;

import com.pritania.R;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import videos.EpisodeData;
import model.MediaModel;
import streams.EpisodeItem;
import extractor.MediaQualityLoader;

import java.util.ArrayList;

public class EasyPlexPlayerHandler implements MediaQualityLoader.QualityCallback {
    public final EpisodeData episode;
    public final EpisodeAdapter.EpisodeViewHolder owner;

    public EasyPlexPlayerHandler(EpisodeAdapter.EpisodeViewHolder owner, EpisodeData episode) {
        this.owner = owner;
        this.episode = episode;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<EpisodeItem> qualities, boolean fromQualitySet) {
        if (fromQualitySet) {
            if (qualities != null) {
                // Labels follow list order, so label i stands for qualities.get(i);
                // StreamSelectionListener gets the same list to map a tapped index back to its
                // item.
                CharSequence[] charSequences = new CharSequence[qualities.size()];
                for (int i = 0; i < qualities.size(); i++) {
                    EpisodeItem video = qualities.get(i);
                    charSequences[i] = video.quality;
                }

                // owner.adapter.context serves as the dialog's context here and is cast to
                // EasyPlexMainPlayer below, so it must be that activity.
                AlertDialog.Builder builder = new AlertDialog.Builder(owner.adapter.context, R.style.MyAlertDialogTheme);
                String list_of_qualities = owner.adapter.context.getString(R.string.select_qualities);
                builder.setTitle(list_of_qualities);
                // Back or a tap outside closes the dialog without a choice, and nothing plays.
                builder.setCancelable(true);

                StreamSelectionListener dialogInterfaceListener = new StreamSelectionListener(this, qualities, episode);
                builder.setItems(charSequences, dialogInterfaceListener);
                builder.show();
            } else {
                // A null list with fromQualitySet only shows a short toast.
                Toast.makeText(owner.adapter.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // qualities must hold at least one item here: only qualities.get(0).url is taken, and
            // an empty list makes get(0) throw IndexOutOfBoundsException. Every other non-null
            // value except episode.getHls() comes from the controller, so the new item keeps the
            // current title, referer, seek target, markers and progress.
            owner.adapter.selectedItem = MediaModel.create(
                ((PlayerState) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerController()).getReferer(),
                ((PlayerState) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerController()).getPlayerTitle(),
                ((PlayerState) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerController()).getSourceType(),
                ((PlayerState) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerController()).getIntroKey(),
                ((PlayerState) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerController()).getImageUrl(),
                qualities.get(0).url,
                String.valueOf(((PlayerState) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerController()).getVideoUri()),
                null, null, null, null, null, null, null,
                null, null,
                ((PlayerState) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerController()).getSeekTarget(),
                episode.getHls(),
                null,
                ((PlayerState) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerController()).getMediaId(),
                ((PlayerState) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerController()).getPlayerUrl(),
                ((PlayerState) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerController()).trackIndex.get(),
                ((PlayerState) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerController()).skipSeconds.get(),
                ((PlayerState) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerController()).getServerName(),
                null,
                ((PlayerState) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerController()).progressFraction.get()
            );
            ((EasyPlexMainPlayer) owner.adapter.context).startPlayback(owner.adapter.selectedItem);
        }
    }

    /**
     * A load failure only shows a short toast; no playback starts.
     */
    @Override
    public void onError() {
        Toast.makeText(owner.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
