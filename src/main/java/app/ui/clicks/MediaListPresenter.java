/*
 * A RecyclerView adapter for rows of Media. Each bind shows the name, falling back to the title
 * when the name is null, and loads the poster with the context given to the constructor. Rows are
 * MediaItemBinding holders that reach their adapter through outer.
 */
package app.ui.clicks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pritania.data.local.entity.Media;

import java.util.ArrayList;
import java.util.List;

import databinding.MediaItemBinding;
import util.DrawableUtil;

/**
 * A list of titles of any kind, as poster rows with their title. A tapped row (GoProClickListener
 * kind 4) opens the title's details screen by its type, in the list's context.
 */
public class MediaListPresenter extends RecyclerView.Adapter<MediaListPresenter.MediaListCallback> {
    public final Context context;
    public List<Media> items = new ArrayList<>();

    public MediaListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public MediaListCallback onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MediaListCallback(MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(MediaListCallback holder, int position) {
        Media item = items.get(position);
        // For example, a null name with title X shows X, while any non-null name wins, even an
        // empty one.
        holder.binding.titleText.setText(item.getName() != null ? item.getName() : item.getTitle());
        DrawableUtil.loadImage(context, holder.binding.posterImage, item.getPosterPath());
    }

    /** A row of the list; it reaches the list as outer. */
    public class MediaListCallback extends RecyclerView.ViewHolder {
        /**
         * An inner class, so each row holds a reference to its adapter for as long as the row
         * exists.
         */
        public final MediaListPresenter outer = MediaListPresenter.this;
        public final MediaItemBinding binding;

        public MediaListCallback(MediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
