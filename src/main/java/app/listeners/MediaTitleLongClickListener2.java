/*
 * Shows a short toast with the long-pressed grid cell's title. Type 0 shows the title and any
 * other type shows the original title. The toast uses the grid adapter's context, which the
 * listener reaches through the view holder.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.pritania.data.local.entity.Media;

public final class MediaTitleLongClickListener2 implements View.OnLongClickListener {
    public final int type;
    public final MediaGridAdapter.MediaGridViewHolder owner;
    public final Media media;
    public MediaTitleLongClickListener2(MediaGridAdapter.MediaGridViewHolder owner, Media media, int i) {
        this.type = i;
        this.owner = owner;
        this.media = media;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0: {
                MediaGridAdapter.MediaGridViewHolder owner = this.owner;
                Media media = this.media;
                // String concatenation turns a null title into the text "null" instead of
                // throwing.
                Toast.makeText(owner.adapter.context, "" + media.getTitle(), Toast.LENGTH_SHORT).show();
                // Returning false does not consume the long press, so the cell's click handling
                // can still run when the finger lifts.
                return false;
            }
            default: {
                MediaGridAdapter.MediaGridViewHolder owner = this.owner;
                Media media = this.media;
                Toast.makeText(owner.adapter.context, "" + media.getOriginalTitle(), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
    }
}
