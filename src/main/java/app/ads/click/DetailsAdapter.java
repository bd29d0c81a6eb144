/*
 * Binds a list of Media to rows inflated from MediaItemBinding, showing each title's name and
 * poster. items is a public list that the caller fills or replaces before notifying the adapter.
 * context is kept for loading posters through DrawableUtil. Rows are inner holders so they can
 * reach the adapter they belong to.
 */
package app.ads.click;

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
 * Titles as detail rows: poster and title. A row's cast menu (ActionDispatcher kind 1) plays the
 * title on the cast device now, next or at the end of its queue, in the list's context.
 */
public class DetailsAdapter extends RecyclerView.Adapter<DetailsAdapter.DetailsPresenter> {
    public final Context context;
    /**
     * Starts empty rather than null. A caller may still assign null, and getItemCount then reports
     * zero rows.
     */
    public List<Media> items = new ArrayList<>();

    public DetailsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public DetailsPresenter onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DetailsPresenter(MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(DetailsPresenter holder, int position) {
        Media item = items.get(position);
        holder.binding.titleText.setText(item.getTitle());
        // Posters load with the adapter's stored context, not the row's view context, so every row
        // uses the context given at construction.
        DrawableUtil.loadImage(context, holder.binding.posterImage, item.getPosterPath());
    }

    /** A row; it reaches the list as this$0, as its callers read it. */
    public class DetailsPresenter extends RecyclerView.ViewHolder {
        /**
         * Captures the enclosing adapter when the row is built. It is the same object the implicit
         * outer reference holds.
         */
        public final DetailsAdapter this$0 = DetailsAdapter.this;
        public final MediaItemBinding binding;

        public DetailsPresenter(MediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
