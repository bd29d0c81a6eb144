/*
 * Opens a screen for a tapped row of the media list. The type code chosen at bind time decides the
 * target activity. The media goes into the intent under the key "movie", and the activity is
 * started from the adapter's context, which the listener reaches through the view holder.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.moviedetails.MovieDetailsActivity;
import com.pritania.ui.vallevo.ValleVoActivity;

import java.util.Objects;

public final class MediaClickListener2 implements View.OnClickListener {
    /**
     * 0 opens ValleVoActivity and any other value opens MovieDetailsActivity. The value cannot
     * change after construction.
     */
    public final int type;
    public final MediaListAdapter.MediaListViewHolder owner;
    public final Media media;
    public MediaClickListener2(MediaListAdapter.MediaListViewHolder owner, Media media, int i) {
        this.type = i;
        this.owner = owner;
        this.media = media;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                MediaListAdapter.MediaListViewHolder owner = this.owner;
                Media model = media;
                // A null holder fails here with NullPointerException, before any intent is built.
                Objects.requireNonNull(owner);
                Intent intent = new Intent(owner.adapter.context, ValleVoActivity.class);
                intent.putExtra("movie", model);
                owner.adapter.context.startActivity(intent);
                return;
            }
            default: {
                MediaListAdapter.MediaListViewHolder owner = this.owner;
                Media model2 = media;
                Objects.requireNonNull(owner);
                // The media is passed under the same "movie" key as in the other branch, so either
                // screen finds it in the same place.
                Intent intent2 = new Intent(owner.adapter.context, MovieDetailsActivity.class);
                intent2.putExtra("movie", model2);
                owner.adapter.context.startActivity(intent2);
                return;
            }
        }
    }
}
