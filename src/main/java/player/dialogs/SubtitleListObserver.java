/*
 * Receives a list of subtitle tracks from an RxJava source, keeps the usable tracks without
 * repeats and lets the user pick one from a dialog. onNext filters and deduplicates the list, then
 * labels each kept track by its language. The kept list goes to the dialog's item listener
 * together with this observer; subscribe, complete and error callbacks take no action.
 */
package player.dialogs;

import android.annotation.SuppressLint;

import androidx.appcompat.app.AlertDialog;

import com.google.android.exoplayer2.ui.e_2;
import com.pritania.R;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import subtitles.SubtitleTrack;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class SubtitleListObserver implements Observer {

    public final EasyPlexMainPlayer player;

    public SubtitleListObserver(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public void onSubscribe(@NotNull Disposable Disposable) {
    }

    @Override
    public void onNext(Object objects) {
        final List<SubtitleTrack> subtitleTracks = (List<SubtitleTrack>) objects;

        final ArrayList<SubtitleTrack> subtitleFiles = new ArrayList<>();
        for (SubtitleTrack subtitleTrack : subtitleTracks) {
            // contains uses SubtitleTrack.equals, so a track equal to one already kept is skipped;
            // otherwise a track passes only with a name, a URL, format "srt" and status "1".
            if (!subtitleFiles.contains(subtitleTrack) && subtitleTrack.getName() != null && subtitleTrack.getFormat() != null && !subtitleTrack.getFormat().isEmpty() && Objects.equals(subtitleTrack.getFormat(), "srt") && subtitleTrack.getStatus() != null && subtitleTrack.getStatus().equals("1") && subtitleTrack.getUrl() != null) {

                final String lang = subtitleTrack.getLang();
                final String finalLabel = subtitleTrack.getLabel();
                final String finalName = subtitleTrack.getName();
                final String type = subtitleTrack.getType();
                // add subtitles
                subtitleFiles.add(subtitleTrack);
            }
        }
        // One label per kept track, in list order, so a dialog index maps directly into
        // subtitleFiles.
        final CharSequence[] subtitles = new CharSequence[subtitleFiles.size()];

        for (int index = 0; index < subtitleFiles.size(); index++) {
            subtitles[index] = subtitleFiles.get(index).getLang();
        }

        final AlertDialog.Builder alert = new AlertDialog.Builder(player, R.style.MyAlertDialogTheme);
        alert.setTitle(R.string.select_subs);
        alert.setCancelable(true);
        // The item listener receives this observer and the same list the labels were built from.
        alert.setItems(subtitles, new e_2(this, subtitleFiles));
        alert.show();
    }

    @Override
    public void onComplete() {
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onError(@NotNull Throwable throwable) {
    }
}
