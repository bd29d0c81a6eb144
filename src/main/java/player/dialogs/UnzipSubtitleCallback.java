/*
 * Extracts a downloaded subtitle archive into the player's external files directory, giving every
 * entry the name "1." plus type. SubtitleLoadRunnable later reads the file from there under the
 * same name.
 */
package player.dialogs;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import java.io.File;

import app.tasks.TaskCallback;
import ziparchive.SubtitleArchive;

/**
 * Unzips a subtitle archive picked in the player's subtitle list (OptionClickListener, kind 1) once
 * it is downloaded: its files go to the player's external files directory as "1." and the
 * track's type ("1.srt", "1.vtt", "1.ssa"), where SubtitleLoadRunnable loads it from.
 */
public class UnzipSubtitleCallback implements TaskCallback.Listener {
    public final Context context;
    public final String type;

    public UnzipSubtitleCallback(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public void onFileDownloaded(File file) throws Exception {
        // The directory is passed as a string because extractFile takes a destination path.
        String folder = String.valueOf(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()));
        SubtitleArchive archive = new SubtitleArchive(file.getPath());
        // Every entry is extracted under the same name, so archives are expected to hold one
        // subtitle.
        for (FileHeader header : archive.entries()) {
            try {
                archive.zip.extractFile(header, folder, "1." + type);
            } catch (ZipException e) {
                Log.e("UnzipSubtitleCallback", "The subtitle could not be unzipped", e);
            }
        }
    }
}
