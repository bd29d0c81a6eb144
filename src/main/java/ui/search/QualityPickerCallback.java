/*
 * Takes the qualities MediaQualityLoader found for a Media and picks how to start playback. With
 * displayChoices set, a non-null list becomes a cancelable dialog of labels whose taps go to
 * StreamSelectionListener, and a null list shows a "NULL" toast. Otherwise the first quality
 * either opens through the parent's openStream or, when the session check passes, is sent to
 * castStream. Loader failures show an "Error" toast.
 */
package ui.search;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.framework.Session;
import com.pritania.R;
import com.pritania.data.local.entity.Media;

import extractor.MediaQualityLoader;
import app.listeners.StreamSelectionListener;
import streams.EpisodeItem;
import ui.search.MediaStreamActions.ActivityCounter;

import java.util.ArrayList;

public class QualityPickerCallback implements MediaQualityLoader.QualityCallback {
    public final ActivityCounter parent;
    public final Media media;

    public QualityPickerCallback(
            ActivityCounter parent, Media media) {
        this.parent = parent;
        this.media = media;
    }

    @Override
    public void onQualitiesLoaded(
            ArrayList<EpisodeItem> qualities, boolean displayChoices) {
        if (displayChoices) {
            if (qualities != null) {
                // Labels follow list order, so dialog row i selects qualities.get(i).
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
            // A null session or c() returning false opens the stream locally. Both branches read
            // index 0, so this path needs a non-empty list.
            if (session == null || !session.c()) {
                this.parent.openStream(this.media, qualities.get(0).url, media.getId());
            } else {
                // Casting uses the same first-quality URL as local playback.
                this.parent.castStream(this.media, qualities.get(0).url);
            }
        }
    }

    @Override
    public void onError() {
        Toast.makeText(this.parent.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
