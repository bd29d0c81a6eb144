/*
 * Long-click listener for MediaListAdapter2 rows that toasts the item's name in mode 0, or its
 * title in any other mode, matching the text the adapter chose for the row.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.pritania.data.local.entity.Media;

import app.listeners.MediaListAdapter2.MediaViewHolder;

public final class MediaLongClickListener3 implements View.OnLongClickListener {
    public final MediaViewHolder holder;
    public final Media media;
    public final int mode;

    public MediaLongClickListener3(MediaViewHolder holder, Media media, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.media = media;
    }

    @Override
    @SuppressWarnings("unused")
    public final boolean onLongClick(View raw) {
        // Each branch returns false, leaving the long press unconsumed, so the row's click
        // listener still fires on release and opens the details screen.
        switch (mode) {
            case 0:
                MediaViewHolder holder = this.holder;
                Media movie = this.media;

                 // Joining with "" turns a missing name into the text "null".
                 Toast.makeText(holder.owner.context, "" + movie.getName(), Toast.LENGTH_SHORT).show();


            return false;
            default:
                MediaViewHolder watchlistHolder = this.holder;
                Media watchlistModel = this.media;
                Toast.makeText(watchlistHolder.owner.context, "" + watchlistModel.getTitle(),
                        Toast.LENGTH_SHORT).show();
            return false;

        }
    }
}
