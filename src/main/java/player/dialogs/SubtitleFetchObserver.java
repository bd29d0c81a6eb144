/*
 * Receives a list of subtitle tracks from an RxJava source, keeps the usable ones and shows them
 * in a dialog for the user to pick. onNext filters the list, labels each kept track by its
 * language and hands the kept list, together with this observer, to an OptionClickListener.
 * onError shows a short toast instead, and subscription and completion need no handling.
 */
package player.dialogs;

import android.annotation.SuppressLint;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.pritania.R;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import app.listeners.OptionClickListener;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import subtitles.SubtitleTrack;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SubtitleFetchObserver implements Observer {

    public final EasyPlexMainPlayer player;
    public SubtitleFetchObserver(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public void onSubscribe(@NotNull Disposable Disposable) {
    }

    @Override
    public void onNext(Object objects) {
        // The cast is unchecked: anything other than a List fails here, and elements of another
        // type fail only when the loop reads them.
        final List<SubtitleTrack> subtitleTracks = (List<SubtitleTrack>) objects;

        final ArrayList<SubtitleTrack> subtitleFiles = new ArrayList<>();
        for (SubtitleTrack subtitleTrack : subtitleTracks) {

            // A track is kept only if it has a name and a URL, its format is exactly "srt" and its
            // status is "1"; duplicates are all kept.
            if (subtitleTrack.getName() != null && subtitleTrack.getFormat() != null && !subtitleTrack.getFormat().isEmpty() && subtitleTrack.getFormat().equals("srt") && subtitleTrack.getStatus() != null && subtitleTrack.getStatus().equals("1") && subtitleTrack.getUrl() != null) {

                final String lang = subtitleTrack.getLang();
                final String finalLabel = subtitleTrack.getLabel();

                final String finalName = subtitleTrack.getName();
                final String type = subtitleTrack.getType();
                // add subtitles
                subtitleFiles.add(subtitleTrack);

            }
        }

        // Labels come from getLang in the same order as subtitleFiles, so dialog row i stands for
        // subtitleFiles.get(i); an empty list gives a dialog with no rows.
        final CharSequence[] subtitles = new CharSequence[subtitleFiles.size()];
        for (int index = 0; index < subtitleFiles.size(); index++) {
            subtitles[index] = subtitleFiles.get(index).getLang();
        }
        final AlertDialog.Builder alert = new AlertDialog.Builder(player, R.style.MyAlertDialogTheme);
        alert.setTitle(R.string.select_subs);
        alert.setCancelable(true);
        alert.setItems(subtitles, new OptionClickListener(this, subtitleFiles));
        alert.show();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onError(@NotNull Throwable throwable) {
        // Shown on the activity for any error from the source.
        Toast.makeText(this.player, "No Substitles Found for this media", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
