/*
 * Shows one poster per title, reading items on every count and bind. items is a public field, so
 * whoever assigns it must also notify the adapter before the pager shows the new list. Binding
 * only loads the poster through DrawableUtil and sets no click listener here.
 */
package media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pritania.data.local.entity.Media;

import java.util.List;

import databinding.ItemMediaBinding;
import ui.media.ClickHandler;
import util.DrawableUtil;

/**
 * Titles as pages of posters. Once a page's title has been removed, the screen that holds the
 * pager takes its list up again (clickHandler, through TaggedRunnable kind 20).
 */
public class MediaPagerAdapter extends RecyclerView.Adapter<MediaPagerAdapter.ItemViewHolder> {
    public final Context context;
    public final ClickHandler clickHandler;
    /**
     * Null until assigned; a null list and an empty one both give zero pages.
     */
    public List<Media> items;

    public MediaPagerAdapter(Context context, ClickHandler clickHandler) {
        this.context = context;
        this.clickHandler = clickHandler;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // A recycled page gets a new load on every bind, so a reused view shows the poster of its
        // new position.
        DrawableUtil.loadImage(context, holder.binding.poster, items.get(position).getPosterPath());
    }

    /** A page; it reaches the pager as outer. */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * The same object as MediaPagerAdapter.this, exposed so that code holding only a page can
         * reach context, clickHandler and items.
         */
        public final MediaPagerAdapter outer = MediaPagerAdapter.this;
        public final ItemMediaBinding binding;

        public ItemViewHolder(ItemMediaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
