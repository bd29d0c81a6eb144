/*
 * Extracts one entry of a zip archive as a subtitle file into the app's external files directory,
 * writing it as 1.vtt when mode is 0 and as 1.srt for any other mode. Each call opens the archive
 * anew, so one instance can take any number of FileHeader objects in turn.
 */
package app.ads;

import android.os.Environment;

import com.google.android.exoplayer2.util.Log;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import java.io.File;
import java.util.function.Consumer;

public final class SubtitleUnzipConsumer implements Consumer {
    public final int mode;
    public final SourceAdapter.SourceViewHolder owner;
    public final File file;

    @Override
    public final void accept(Object obj) {
        // Mode is fixed at construction, so every entry passed to one instance is written under
        // the same name.
        switch (this.mode) {
            case 0:
                {
                    // Objects other than FileHeader make this cast throw.
                    FileHeader fileHeader = (FileHeader) obj;
                    try {
                        new ZipFile(file, null)
                                .extractFile(fileHeader.getFileName(),
                                String.valueOf(owner.this$0.context.getExternalFilesDir(Environment.getDataDirectory()
                                .getAbsolutePath())), "1.vtt");
                    } catch (ZipException e) {
                        // A ZipException is printed and the completion log still runs.
                        e.printStackTrace();
                    }
                    Log.i("TAG", "file unzip completed");
                    return;
                }
            default:
                {
                    FileHeader fileHeader = (FileHeader) obj;
                    try {
                        new ZipFile(file, null)
                                .extractFile(fileHeader.getFileName(),
                                String.valueOf(owner.this$0.context.getExternalFilesDir(Environment.getDataDirectory()
                                .getAbsolutePath())), "1.srt");
                    } catch (ZipException e) {
                        e.printStackTrace();
                    }
                    Log.i("TAG", "file unzip completed");
                    return;
                }
        }
    }

    public SubtitleUnzipConsumer(SourceAdapter.SourceViewHolder owner, File file, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.file = file;
    }
}
