/*
 * Paged adapter for Media rows. DiffUtil matches items by id and then compares them with equals.
 * Each bound row loads its poster, may play an entry animation, and gets long-click and click
 * handlers. Entry animation runs once per position, in increasing position order. A scroll
 * listener added on attach makes later animations receive -1 instead of the position once any
 * scroll-state change occurs.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;
import com.pritania.data.local.entity.Media;

import app.ui.clicks.ClickDispatcher;
import util.DrawableUtil;
import app.util.ItemAnimation;

import org.jetbrains.annotations.NotNull;

public class GenreAdapter extends androidx.paging.PagedListAdapter {
    public static final DiffUtil.ItemCallback<Media> diffCallback = new DiffUtil.ItemCallback<Media>() {
        @Override
        public boolean areItemsTheSame(Media oldItem, Media newItem) {
            // Identity is the id; getId() must not be null, or this throws.
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        @SuppressLint({"DiffUtilEquals"})
        public boolean areContentsTheSame(Media oldItem, @NotNull Media newItem) {
            // Contents are compared with Media.equals, so the result depends on how Media defines
            // equality.
            return oldItem.equals(newItem);
        }
    };
    public final int animationResId;
    public final Context context;
    /**
     * Starting at -1 means the row at position 0 still counts as new and animates.
     */
    public int lastAnimatedPosition = -1;
    public boolean animateItems = true;

    public GenreAdapter(Context context, int animationResId) {
        super(diffCallback);
        this.context = context;
        this.animationResId = animationResId;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                // Any state change, including the start of a drag, sets this to false; nothing
                // sets it back to true.
                animateItems = false;
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        super.onAttachedToRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public GenreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_genre, parent, false);
        return new GenreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        GenreViewHolder holder = (GenreViewHolder) viewHolder;
        Media item = (Media) getItem(position);
        // getItem can return null for a page placeholder; the recycled row then keeps whatever it
        // showed before.
        if (item == null) return;

        DrawableUtil.loadImage(context, holder.image, item.getPosterPath());

        View view = holder.itemView;

        // Only positions beyond the highest one animated so far animate. For example, after
        // binding 0 to 5, rebinding 3 while scrolling back skips animation, while binding 6
        // animates and raises the mark to 6.
        if (position > lastAnimatedPosition) {
            ItemAnimation.animate(view, animateItems ? position : -1, animationResId);
            lastAnimatedPosition = position;
        }

        holder.root.setOnLongClickListener(new MediaTitleLongClickListener(this, item));

        holder.root.setOnClickListener(new ClickDispatcher(this, item));
    }

    public static class GenreViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final LinearLayout root;

        public GenreViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_movie_image);
            root = itemView.findViewById(R.id.rootLayout);
        }
    }
}
