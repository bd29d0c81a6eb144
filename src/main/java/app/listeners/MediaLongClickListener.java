/*
 * Long-press handler for pinned rows that shows a short toast with the item's name or title,
 * picking the text by the kind the adapter passes.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.pritania.data.local.entity.Media;

public final class MediaLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final PinnedMediaAdapter.PinnedMediaViewHolder holder;
    public final Media media;

    public MediaLongClickListener(PinnedMediaAdapter.PinnedMediaViewHolder holder, Media media, int n) {
        this.kind = n;
        this.holder = holder;
        this.media = media;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Kinds 0 and 1 (anime and series rows in PinnedMediaAdapter) show getName(); any other
        // kind shows getTitle(). Appending "" turns a null value into the text "null".
        switch (this.kind) {
            default: {
                Toast.makeText((Context)this.holder.adapter.context, (String)(this.media.getTitle()+""), (int)0).show();
                // Returning false reports the long click as not consumed.
                return false;
            }
            case 0: {
                Toast.makeText((Context)this.holder.adapter.context, (String)(this.media.getName()+""), (int)0).show();
                return false;
            }
            // This case has no break, so kind 1 continues to the getName() toast after the switch.
            case 1: 
        }
        Toast.makeText((Context)this.holder.adapter.context, (String)(this.media.getName()+""), (int)0).show();
        return false;
    }
}
