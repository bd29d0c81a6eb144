/*
 * Takes the quality list MediaQualityLoader produces for a Media and decides how to play it. With
 * displayChoices set, it shows a cancelable dialog of quality labels and hands the tap to
 * StreamSelectionListener. Without it, it either plays the first quality through the parent
 * ActivityCounter or casts the media's first video link, depending on the session check. A null
 * list on the choice path, or a loader failure, shows a short toast.
 */
package ui.search;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.framework.Session;
import com.pritania.R;
import com.pritania.data.local.entity.Media;

import episodes.Episode;
import episodes.MediaSource;
import extractor.MediaQualityLoader;
import app.listeners.StreamSelectionListener;
import streams.EpisodeItem;
import ui.search.MediaStreamActions.ActivityCounter;
import seasons.Season;

import java.util.ArrayList;

public class CastQualityCallback implements MediaQualityLoader.QualityCallback {
    public final ActivityCounter parent;
    public final Media media;

    public CastQualityCallback(ActivityCounter parent, Media media) {
        this.parent = parent;
        this.media = media;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<EpisodeItem> qualities, boolean displayChoices) {
        if (displayChoices) {
            if (qualities != null) {
                // Labels keep list order, so dialog row i maps to qualities.get(i); [720p, 1080p]
                // gives two rows, and tapping the second picks index 1.
                CharSequence[] items = new CharSequence[qualities.size()];
                for (int i = 0; i < qualities.size(); i++) {
                    items[i] = qualities.get(i).quality;
                }
                AlertDialog.Builder mbuilder = new AlertDialog.Builder(
                        this.parent.outer.context,
                        R.style.MyAlertDialogTheme
                );
                mbuilder.setTitle(
                        this.parent.outer.context.getString(R.string.select_qualities));

                mbuilder.setCancelable(true);
                mbuilder.setItems(items, new StreamSelectionListener(
                        this,
                        this.media,
                        qualities));
                mbuilder.show();
            } else {
                Toast.makeText(this.parent.outer.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            Session session = com.google.android.gms.cast.framework.CastContext.e(this.parent.outer.context).d().c();
            // A null session or c() returning false sends the first quality's URL to playStream
            // under the media's id; otherwise the cast branch runs. This path reads index 0
            // directly, so it needs a non-empty list.
            if (session == null || !session.c()) {
                this.parent.playStream(media, qualities.get(0).url, media.getId());
            } else {
                // The cast URL comes from the media itself, not from qualities: video 0 of episode
                // 0 of season 0, so the media needs at least one of each.
                this.parent.castStream(media, ((MediaSource) ((Episode) ((Season) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(0)).getLink());
            }
        }
    }

    @Override
    public void onError() {
        Toast.makeText(this.parent.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
