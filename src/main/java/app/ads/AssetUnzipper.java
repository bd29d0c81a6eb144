package app.ads;

import android.os.Environment;

import com.google.android.exoplayer2.util.Log;

import java.io.File;
import java.util.function.Consumer;

public final class AssetUnzipper implements Consumer<ll.f_2> {
        public final SourceAdapter.SourceViewHolder holder;
        public final File zipFile;

        public AssetUnzipper(SourceAdapter.SourceViewHolder holder, File zipFile) {
            this.holder = holder;
            this.zipFile = zipFile;
        }

        @Override
        public final void accept(ll.f_2 entry) {
            try {
                // Extracts to the app's external files directory, under a path named after the
                // data directory, as "1.ass".
                new el.a_2(zipFile, null).b(entry.j,
                        holder.this$0.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "", "1.ass");
            } catch (hl.a_2 e) {
                e.printStackTrace();
            }
            // This is logged even when extraction throws, since the exception is only printed.
            Log.i("TAG", "file unzip completed");
        }
    }
