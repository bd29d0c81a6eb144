/*
 * Long-click listener for MediaAdapter3 rows that shows a short toast with the item's title in
 * mode 0, or its name in any other mode.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.pritania.data.local.entity.Media;

import app.listeners.MediaAdapter3.MediaAltViewHolder;

public final class MediaAltLongClickListener implements View.OnLongClickListener {
    public final MediaAltViewHolder holder;
    public final Media media;
    public final int mode;

    public MediaAltLongClickListener(MediaAltViewHolder holder, Media media, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.media = media;
    }

    @Override
    @SuppressWarnings("unused")
    public final boolean onLongClick(View raw) {
        // Both branches return false, so the long press is not consumed and the row's click
        // listener still runs when the finger lifts.
        switch (mode) {
            case 0:
                MediaAltViewHolder holder = this.holder;
                Media movie = this.media;
                // Joining with "" turns a null title into the text "null" instead of throwing.
                Toast.makeText(holder.owner.context, "" + movie.getTitle(), Toast.LENGTH_SHORT).show();
                return false;

            default:
                MediaAltViewHolder watchlistHolder = this.holder;
                Media watchlistModel = this.media;

                 Toast.makeText(watchlistHolder.owner.context, "" + watchlistModel.getName(),
                        Toast.LENGTH_SHORT).show();


                return false;

        }
    }
}
