/*
 * Each card gets its own listener, made at bind time, which keeps the holder and the media. On a
 * long press it reads the context through the holder's owner and builds the toast from the media's
 * current name.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.pritania.data.local.entity.Media;

/**
 * Long-press handler of the home page's anime row: toasts the anime's name, as the other rows'
 * cards toast their titles, and leaves the long click unconsumed.
 */
public final class AnimeLongClickListener implements View.OnLongClickListener {
    public final AnimeListAdapter.AnimeViewHolder holder;
    public final Media media;

    public AnimeLongClickListener(AnimeListAdapter.AnimeViewHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public boolean onLongClick(View view) {
        // Concatenating with an empty string makes a null name show as the text "null" rather than
        // throw.
        Toast.makeText(holder.owner.context, "" + media.getName(), Toast.LENGTH_SHORT).show();
        // Returning false leaves the long press unconsumed, so the view's own long-click handling
        // still runs after the toast.
        return false;
    }
}
