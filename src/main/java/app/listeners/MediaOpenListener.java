/*
 * Opens a screen for a tapped cell of the media grid. Type 0 starts ValleVoActivity and any other
 * type starts MovieDetailsActivity. In both cases the media goes into the intent under the key
 * "movie", and the activity starts from the grid adapter's context, which the listener reaches
 * through the view holder.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.moviedetails.MovieDetailsActivity;
import com.pritania.ui.vallevo.ValleVoActivity;

import java.util.Objects;

public final class MediaOpenListener implements View.OnClickListener {
    /**
     * Set once at construction from the code the adapter chose, so a cell always opens the same
     * screen.
     */
    public final int type;
    public final MediaGridAdapter.MediaGridViewHolder owner;
    public final Media media;

    public MediaOpenListener(MediaGridAdapter.MediaGridViewHolder owner, Media media, int i) {
        this.type = i;
        this.owner = owner;
        this.media = media;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                MediaGridAdapter.MediaGridViewHolder owner = this.owner;
                Media model = this.media;
                // A null holder fails here with NullPointerException, before an intent is made.
                Objects.requireNonNull(owner);
                Intent intent = new Intent(owner.adapter.context, ValleVoActivity.class);
                intent.putExtra("movie", model);
                owner.adapter.context.startActivity(intent);
                return;
            }
            default: {
                MediaGridAdapter.MediaGridViewHolder owner2 = this.owner;
                Media model2 = this.media;
                Objects.requireNonNull(owner2);
                Intent intent2 = new Intent(owner2.adapter.context, MovieDetailsActivity.class);
                // This uses the same "movie" key as the ValleVoActivity branch, so both screens
                // read the media the same way.
                intent2.putExtra("movie", model2);
                owner2.adapter.context.startActivity(intent2);
                return;
            }
        }
    }
}
