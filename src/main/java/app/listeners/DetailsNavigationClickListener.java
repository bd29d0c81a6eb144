/*
 * Opens a full screen for one Media item when a list row is tapped. Action 0 starts
 * ValleVoActivity and every other value starts MovieDetailsActivity; both put the item under the
 * "movie" extra and launch from the holder's outer context.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.moviedetails.MovieDetailsActivity;
import com.pritania.ui.vallevo.ValleVoActivity;

public final class DetailsNavigationClickListener implements View.OnClickListener {
   public final MediaAdapter2.MediaViewHolder parent;
   public final Media media;
   public final int action;
public DetailsNavigationClickListener(MediaAdapter2.MediaViewHolder parent, Media media, int action) {
   this.action=action;
   this.parent = parent;
   this.media = media;

}

   @Override
   public final void onClick(View v) {

    // Only 0 is matched explicitly, so any other action, including negative values, lands on the
    // details screen.
    switch (this.action){
       case 0:
          MediaAdapter2.MediaViewHolder holder1 = this.parent;
          Media media1 = this.media;
          Intent intent1 = new Intent(holder1.outer.context, ValleVoActivity.class);
          intent1.putExtra("movie", media1);
          holder1.outer.context.startActivity(intent1);
          break;
       default:
          MediaAdapter2.MediaViewHolder holder = this.parent;
          Media media = this.media;
          Intent intent = new Intent(holder.outer.context, MovieDetailsActivity.class);
          intent.putExtra("movie", media);
          holder.outer.context.startActivity(intent);
          break;
    }

   }
}
