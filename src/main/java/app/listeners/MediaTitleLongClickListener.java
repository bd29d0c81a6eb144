/*
 * Long-press handler for GenreAdapter items that shows the media's original name in a short toast.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.pritania.data.local.entity.Media;

public class MediaTitleLongClickListener implements View.OnLongClickListener {
    public final GenreAdapter owner;
    public final Media media;

    public MediaTitleLongClickListener(GenreAdapter genreAdapter, Media media) {
        this.owner = genreAdapter;
        this.media = media;
    }

    @Override
    public boolean onLongClick(View view) {
        GenreAdapter genreAdapter = this.owner;
        // Toast length 0 is LENGTH_SHORT; a null original name is appended as the text "null".
        Toast.makeText(genreAdapter.context,
                new StringBuilder("").append(this.media.getOriginalName()).toString(), 0).show();
        // Returning false reports the long click as not consumed.
        return false;
    }
}
