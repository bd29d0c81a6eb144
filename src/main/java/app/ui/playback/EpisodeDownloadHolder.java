/*
 * Turns the qualities resolved for a history movie into playback. onQualitiesLoaded takes one of
 * three paths: a quality list, the bottom player chooser, or direct play. Every path that plays in
 * the app ends in RequestCodes.startMedia with this holder's media, position and history. The
 * context and settings come from the list adapter through host.outer.owner.
 */
package app.ui.playback;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.framework.CastSession;
import com.pritania.R;
import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;

import java.util.ArrayList;

import app.ui.playback.EpisodeListHandler.RequestCodes;
import extractor.MediaQualityLoader;
import streams.EpisodeItem;
import util.DrawableUtil;

/**
 * Receives the qualities resolved from the video the user chose for a movie of the history: several
 * are offered in a list, and the chosen one plays; a single one goes to the player chooser when the
 * settings ask for it (VLC, MX Player, Web Video Caster or the app's player), else it plays at once.
 */
public class EpisodeDownloadHolder implements MediaQualityLoader.QualityCallback {
    /** The movie entry's details callback, which holds the history row. */
    public final RequestCodes.HistoryAddCallback host;
    public final CastSession castSession;
    public final Media media;
    /** The index of the chosen video among the movie's videos. */
    public final int position;
    public final History history;

    public EpisodeDownloadHolder(RequestCodes.HistoryAddCallback host, CastSession castSession, Media media, int position, History history) {
        this.host = host;
        this.castSession = castSession;
        this.media = media;
        this.position = position;
        this.history = history;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<EpisodeItem> qualities, boolean multiple) {
        Context context = host.outer.owner.context;
        if (multiple) {
            // Labels follow the order of qualities, so the dialog's which index picks the same
            // item; for example, with qualities [720p, 1080p], a tap on the second row plays the
            // 1080p url.
            CharSequence[] labels = new CharSequence[qualities.size()];
            for (int i = 0; i < qualities.size(); i++) {
                labels[i] = qualities.get(i).quality;
            }
            new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                    .setTitle(context.getString(R.string.select_qualities))
                    .setCancelable(true)
                    .setItems(labels, (d, which) -> RequestCodes.startMedia(host.outer, media, position, history, qualities.get(which).url))
                    .show();
        } else if (host.outer.owner.settingsManager.getSettings().getPlayerChooser() == 1) {
            Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.dialog_bottom_stream);
            // Both outside-player rows share one listener type and differ only by mode: 0 for the
            // first row and 1 for the second.
            dialog.findViewById(R.id.vlc).setOnClickListener(new QualityPlayClickListener(this, qualities, media, dialog, 0));
            dialog.findViewById(R.id.mxPlayer).setOnClickListener(new QualityPlayClickListener(this, qualities, media, dialog, 1));
            // The web-cast row hands the first quality's url, the movie and the settings manager
            // to DrawableUtil.openMediaInAltPlayer, then hides the chooser.
            dialog.findViewById(R.id.webCast).setOnClickListener(v -> {
                DrawableUtil.openMediaInAltPlayer(context, qualities.get(0).url, media, host.outer.owner.settingsManager);
                dialog.hide();
            });
            dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(v -> {
                RequestCodes.startMedia(host.outer, media, position, history, qualities.get(0).url);
                dialog.hide();
            });
            // The close button dismisses rather than hides, so it is the only path out of the
            // chooser that tears the dialog down.
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        } else {
            // With no chooser, the single quality plays in the app at once.
            RequestCodes.startMedia(host.outer, media, position, history, qualities.get(0).url);
        }
    }

    @Override
    public void onError() {
        // A load failure only shows a short fixed toast; nothing plays and no dialog opens.
        Toast.makeText(host.outer.owner.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
