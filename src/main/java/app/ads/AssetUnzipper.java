/*
 * Consumer applied to zip entries: each accepted entry is extracted from zipFile into a directory
 * under the app's external files area, reached through holder.this$0.context.
 */
package app.ads;

import android.os.Environment;

import com.google.android.exoplayer2.util.Log;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import java.io.File;
import java.util.function.Consumer;

public final class AssetUnzipper implements Consumer<FileHeader> {
        public final SourceAdapter.SourceViewHolder holder;
        public final File zipFile;

        public AssetUnzipper(SourceAdapter.SourceViewHolder holder, File zipFile) {
            this.holder = holder;
            this.zipFile = zipFile;
        }

        @Override
        public final void accept(FileHeader entry) {
            try {
                // A new ZipFile with no password is opened for each entry, and every entry is
                // written under the name 1.ass.
                new ZipFile(zipFile, null).extractFile(entry.getFileName(),
                        holder.this$0.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "", "1.ass");
            } catch (ZipException e) {
                e.printStackTrace();
            }
            // Logged after the try block, so it is printed even when extraction threw.
            Log.i("TAG", "file unzip completed");
        }
    }
