/*
 * Shows a list of Media in a RecyclerView, one inflated ItemMediaBinding row per item.
 * onCreateViewHolder wraps each row in a MediaViewHolder. onBindViewHolder reads the item at the
 * position, wires the row's root to GoProClickListener and its action button to ClickDispatcher
 * (both get the holder and the item), then loads the poster through DrawableUtil. The items list
 * and context are public fields assigned after construction. Each holder keeps a reference back to
 * this adapter so listeners given only the holder can reach its state.
 */
package ui.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.click.GoProClickListener;
import app.ui.clicks.ClickDispatcher;
import com.pritania.data.local.entity.Media;
import databinding.ItemMediaBinding;
import repository.MediaHelperData;
import repository.StreamSettingsData;
import util.DrawableUtil;

import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter {
    public final StreamSettingsData watchlistRepository;
    public Context context;
    public List<Media> items;
    public final MediaHelperData mediaRepository;
    public final ClickHandler clickHandler;

    public MediaAdapter(MediaHelperData mediaRepository, StreamSettingsData watchlistRepository, ClickHandler clickHandler) {
        this.mediaRepository = mediaRepository;
        this.watchlistRepository = watchlistRepository;
        this.clickHandler = clickHandler;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing binds until items is assigned; a list of 3
        // gives 3 rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a MediaViewHolder for every viewType.
        MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
        Media item = items.get(position);
        // Listeners are replaced on every bind, so a recycled row acts on the item it shows now
        // and not on the one it showed before.
        mediaViewHolder.binding.rootLayout.setOnClickListener(new GoProClickListener(mediaViewHolder, item));
        mediaViewHolder.binding.actionButton.setOnClickListener(new ClickDispatcher(mediaViewHolder, item));
        DrawableUtil.loadImage(context, mediaViewHolder.binding.poster, item.getPosterPath());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // applies its layout params.
        ItemMediaBinding itemMediaBinding = ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MediaViewHolder(itemMediaBinding);
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE_MEDIA = 0;
        /**
         * Gives listeners that receive only the holder a path back to this adapter's fields.
         */
        public final MediaAdapter outer = MediaAdapter.this;
        public final ItemMediaBinding binding;

        public MediaViewHolder(ItemMediaBinding itemMediaBinding) {
            super(itemMediaBinding.getRoot());
            binding = itemMediaBinding;
        }
    }
}
