package tasks;

import android.net.Uri;
import android.os.Environment;

import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import java.io.File;

import app.ads.SourceAdapter;
import app.player.PlayerState;
import model.MediaModel;
import util.MessageHelper;

/**
 * Loads a zipped subtitle picked in the player's source list (MediaActionClickListener2, kind 3)
 * once its archive has downloaded and been unzipped: TaskDispatcher unzips it as "1." and its
 * type ("1.vtt", "1.srt", "1.ass"), that file is merged into the playing media, which restarts
 * where it was, and the subtitles button shows the picked row's name.
 */
public class LoadSubtitleRunnable implements Runnable {
    public final SourceAdapter.SourceViewHolder holder;
    public final String type;
    public final String label;

    public LoadSubtitleRunnable(SourceAdapter.SourceViewHolder holder, String type, String label) {
        this.holder = holder;
        this.type = type;
        this.label = label;
    }

    @Override
    public void run() {
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) holder.this$0.context;
        File file = new File(player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()), "1." + type);
        MediaModel model = player.playbackController.media;
        if (model == null || !file.exists()) {
            MessageHelper.showError(player);
            return;
        }
        model.subtitleUrl = Uri.fromFile(file).toString();
        player.restartPlayback(model);
        ((PlayerState) player.getController()).setSubtitlesLabel(label);
    }
}
