package listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.pritania.R;
import com.pritania.data.local.entity.Media;

import app.library.MovieRemovedObserver;
import app.library.MoviesAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A long press on a movie of My List: asks, then takes the movie out of the list (the My List
 * branch of app.ui.clicks.ClickDispatcher, whose confirm is app.ads.click.AdClickListener's movie
 * branch; both are merged classes of the circle, and this goes once they come in).
 */
public class MovieRemoveClickListener implements View.OnLongClickListener {
    public final MoviesAdapter.MovieViewHolder holder;
    public final Media media;

    public MovieRemoveClickListener(MoviesAdapter.MovieViewHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public boolean onLongClick(View view) {
        Dialog dialog = new Dialog(holder.outer.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_remove_movie_from_history);
        ((TextView) dialog.findViewById(R.id.movietitle)).setText(media.getTitle());
        ((TextView) dialog.findViewById(R.id.text_overview_label)).setText(holder.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history)
                + " " + media.getTitle() + holder.outer.context.getString(R.string.from_your_lists));
        dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(v -> {
            holder.outer.repository.deleteMovie(media.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache().subscribe(new MovieRemovedObserver(holder));
            dialog.dismiss();
        });
        dialog.findViewById(R.id.text_view_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return true;
    }
}
