/*
 * Long-click handler for MediaAdapter2 rows that shows the media's name or title in a short toast.
 * The type code passed by the adapter picks which one: 0 for rows that have a name, any other
 * value for title-only rows.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.pritania.data.local.entity.Media;

public final class MediaLongClickListener2 implements View.OnLongClickListener {

    public final int type;
    public final MediaAdapter2.MediaViewHolder holder;
    public final Media media;

    @Override
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0:
                MediaAdapter2.MediaViewHolder mediaViewHolder = this.holder;
                Media media = this.media;
                Toast.makeText(mediaViewHolder.outer.context, "" + media.getName(), Toast.LENGTH_SHORT).show();
                return false;
            default:
                MediaAdapter2.MediaViewHolder mediaViewHolder2 = this.holder;
                Media media2 = this.media;
                // Any type other than 0 lands here, so the title is shown even for unexpected
                // codes.
                Toast.makeText(mediaViewHolder2.outer.context, "" + media2.getTitle(), Toast.LENGTH_SHORT).show();
                return false;
        }
    }

    public MediaLongClickListener2(MediaAdapter2.MediaViewHolder mediaViewHolder, Media media, int i) {
        this.type = i;
        this.holder = mediaViewHolder;
        this.media = media;
    }
}
