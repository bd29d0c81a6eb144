/*
 * Binds each watchlist title's poster and premium badge into a card and hides the card's action
 * button. items and clickHandler are public fields assigned after construction. context and
 * mediaRepository come from the constructor, and the adapter itself sets no listeners.
 */
package media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.data.local.entity.Media;

import java.util.List;

import databinding.ItemMediaBinding;
import repository.MediaHelperData;
import util.DrawableUtil;
import ui.media.ClickHandler;

/**
 * The watchlist kept on the server: a poster card for each title. Its rows' dialogs remove a title
 * from it through the adapter's repository and tell of it in the adapter's context.
 */
public class WatchlistAdapter extends RecyclerView.Adapter<WatchlistAdapter.WatchlistViewHolder> {
    public final Context context;
    public final MediaHelperData mediaRepository;
    /**
     * Null until assigned; replacing it also calls for notifying the adapter.
     */
    public List<Media> items;

    public WatchlistAdapter(Context context, MediaHelperData mediaRepository) {
        this.context = context;
        this.mediaRepository = mediaRepository;
    }

    @Override
    public int getItemCount() {
        // Null items give zero cards, so the list can be attached before the watchlist arrives.
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public WatchlistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WatchlistViewHolder(ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WatchlistViewHolder holder, int position) {
        Media media = items.get(position);
        DrawableUtil.loadImage(context, holder.binding.poster, media.getPosterPath());
        // The null check comes first because getPremium is unboxed when compared with 1; e.g. null
        // or 0 hides the badge and 1 shows it. Setting both states on every bind keeps a recycled
        // card from carrying another title's badge.
        holder.binding.premiumBadge.setVisibility(media.getPremium() != null && media.getPremium() == 1 ? View.VISIBLE : View.GONE);
        // Hidden on every bind, whatever the title.
        holder.binding.actionButton.setVisibility(View.GONE);
    }

    public class WatchlistViewHolder extends RecyclerView.ViewHolder {
        /**
         * The same object as WatchlistAdapter.this, so code given only a holder can reach the
         * adapter's repository, context and clickHandler.
         */
        public final WatchlistAdapter outer = WatchlistAdapter.this;
        public final ItemMediaBinding binding;

        public WatchlistViewHolder(ItemMediaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** The screen that shows the list: once a title has left it, it takes its list up again (TaggedRunnable). */
    public ClickHandler clickHandler;
}
