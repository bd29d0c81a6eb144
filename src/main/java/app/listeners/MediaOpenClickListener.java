/*
 * Opens the details screen for a pinned Media item. The kind given by PinnedMediaAdapter selects
 * the activity. The Media is put under the extra key "movie" in every case, and the activity is
 * started from the adapter's context.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.animes.AnimeDetailsActivity;
import com.pritania.ui.moviedetails.MovieDetailsActivity;
import com.pritania.ui.vallevo.ValleVoActivity;

import java.util.Objects;

public final class MediaOpenClickListener implements View.OnClickListener {
    public final int kind;
    public final PinnedMediaAdapter.PinnedMediaViewHolder holder;
    public final Media media;

    public MediaOpenClickListener(PinnedMediaAdapter.PinnedMediaViewHolder holder, Media media, int n) {
        this.kind = n;
        this.holder = holder;
        this.media = media;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 (anime rows) opens AnimeDetailsActivity. Kind 1 (series rows) falls out of the
        // switch into ValleVoActivity. Any other kind, such as 2 for the remaining types, opens
        // MovieDetailsActivity.
        switch (this.kind) {
            default: {
                Media m = this.media;
                PinnedMediaAdapter.PinnedMediaViewHolder pinnedMediaViewHolder = this.holder;
                // requireNonNull throws NullPointerException at once if the holder is null, before
                // any intent is built.
                Objects.requireNonNull(pinnedMediaViewHolder);
                Intent intent = new Intent(pinnedMediaViewHolder.adapter.context, MovieDetailsActivity.class);
                intent.putExtra("movie", m);
                pinnedMediaViewHolder.adapter.context.startActivity(intent);
                return;
            }
            case 0: {
                Media m = this.media;
                PinnedMediaAdapter.PinnedMediaViewHolder pinnedMediaViewHolder = this.holder;
                Objects.requireNonNull(pinnedMediaViewHolder);
                Intent intent = new Intent(pinnedMediaViewHolder.adapter.context, AnimeDetailsActivity.class);
                intent.putExtra("movie", m);
                pinnedMediaViewHolder.adapter.context.startActivity(intent);
                return;
            }
            // This case has no break, so kind 1 runs the code after the switch.
            case 1: 
        }
        Media m = this.media;
        PinnedMediaAdapter.PinnedMediaViewHolder pinnedMediaViewHolder = this.holder;
        Objects.requireNonNull(pinnedMediaViewHolder);
        Intent intent = new Intent(pinnedMediaViewHolder.adapter.context, ValleVoActivity.class);
        intent.putExtra("movie", m);
        pinnedMediaViewHolder.adapter.context.startActivity(intent);
    }
}
