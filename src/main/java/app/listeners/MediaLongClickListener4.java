/*
 * Shows a short toast naming the long-pressed item in the media list. Type 0 shows the title and
 * any other type shows the original title. The toast uses the adapter context, which the listener
 * reaches through the view holder.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.pritania.data.local.entity.Media;

public final class MediaLongClickListener4 implements View.OnLongClickListener {
    public final int type;
    public final MediaListAdapter.MediaListViewHolder owner;
    public final Media media;

    public MediaLongClickListener4(MediaListAdapter.MediaListViewHolder owner, Media media, int i) {
        this.type = i;
        this.owner = owner;
        this.media = media;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0: {
                MediaListAdapter.MediaListViewHolder owner = this.owner;
                Media media = this.media;
                // The "" + makes a null title print as the text "null" instead of throwing.
                Toast.makeText(owner.adapter.context, "" + media.getTitle(), Toast.LENGTH_SHORT).show();
                // Returning false leaves the long press unconsumed. The row's click listener can
                // then still fire when the finger lifts.
                return false;
            }
            default: {
                MediaListAdapter.MediaListViewHolder owner = this.owner;
                Media media = this.media;
                Toast.makeText(owner.adapter.context, "" + media.getOriginalTitle(), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
    }
}
