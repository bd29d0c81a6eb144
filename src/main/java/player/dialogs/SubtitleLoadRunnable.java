package player.dialogs;

import android.net.Uri;
import android.os.Environment;

import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import java.io.File;
import java.util.List;

import app.player.PlayerState;
import model.MediaModel;
import subtitles.SubtitleTrack;
import util.MessageHelper;

/**
 * Loads a subtitle picked in the player's subtitle list (OptionClickListener, kind 1) once its
 * archive has downloaded and been unzipped: the unzipped file ("1.srt", "1.vtt" or "1.ssa" for
 * kind 0, 1 or 2) is merged into the playing media, which restarts where it was, and the
 * subtitles button shows the track's language.
 */
public class SubtitleLoadRunnable implements Runnable {
    private static final String[] EXTENSIONS = {"srt", "vtt", "ssa"};

    public final SubtitleFetchObserver observer;
    public final List list;
    public final int position;
    public final int kind;

    public SubtitleLoadRunnable(SubtitleFetchObserver observer, List list, int position, int kind) {
        this.observer = observer;
        this.list = list;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        EasyPlexMainPlayer player = observer.player;
        File file = new File(player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()),
                "1." + EXTENSIONS[kind]);
        MediaModel model = player.playbackController.media;
        if (model == null || !file.exists()) {
            MessageHelper.showError(player);
            return;
        }
        model.subtitleUrl = Uri.fromFile(file).toString();
        player.restartPlayback(model);
        ((PlayerState) player.getController()).setSubtitlesLabel(((SubtitleTrack) list.get(position)).getLang());
    }
}
