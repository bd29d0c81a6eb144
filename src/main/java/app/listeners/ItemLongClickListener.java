/*
 * One long-click listener serves two kinds of rows. The constructor that is used fixes type, and
 * onLongClick casts holder and item back to the matching pair and shows a short toast: the media
 * name for type 0, or the history id for type 1.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;

import app.ui.playback.EpisodeListHandler;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final int type;
    public final Object holder;
    public final Object item;

    @Override
    public final boolean onLongClick(View view) {
        // Any nonzero type is treated as the history case; only the second constructor sets it,
        // and it sets it to 1.
        if (this.type != 0) {
            EpisodeListHandler.RequestCodes requestCodes = (EpisodeListHandler.RequestCodes) this.holder;
            History history = (History) this.item;
            Toast.makeText(requestCodes.owner.context, "" + history.getId(), Toast.LENGTH_SHORT).show();
            // Returning false leaves the long press unconsumed, so the view can still perform its
            // normal click when the finger is released.
            return false;
        }
        MediaAdapter.MediaViewHolder mediaViewHolder = (MediaAdapter.MediaViewHolder) this.holder;
        Media media = (Media) this.item;
        Toast.makeText(mediaViewHolder.outer.context, "" + media.getName(), Toast.LENGTH_SHORT).show();
        return false;
    }

    public ItemLongClickListener(MediaAdapter.MediaViewHolder mediaViewHolder, Media media) {
        this.type = 0;
        this.holder = mediaViewHolder;
        this.item = media;
    }

    public ItemLongClickListener(EpisodeListHandler.RequestCodes requestCodes, History history) {
        this.type = 1;
        this.holder = requestCodes;
        this.item = history;
    }
}
