/*
 * Each row shows a media item's poster from items and a premium badge, and hides the action
 * button. A tap starts the screen class given at construction, with the media as the "movie"
 * extra. Callers set the public items list, and a subclass picks another screen through the
 * protected constructor.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.moviedetails.MovieDetailsActivity;

import java.util.List;

import databinding.ItemMediaBinding;
import util.DrawableUtil;

/**
 * The related titles row of the movie screen: a poster card for each title (with its premium
 * badge); a tapped card opens that title's screen. The series screen's row (EpisodeHandlerC)
 * extends it with its own screen to open.
 */
public class DeviceHelper extends RecyclerView.Adapter<DeviceHelper.RelatedViewHolder> {
    /**
     * Read at bind time, so changing it needs a notify call for the rows to update.
     */
    public List<Media> items;
    private final Class<?> screen;

    public DeviceHelper() {
        // The no-argument form targets MovieDetailsActivity.
        this(MovieDetailsActivity.class);
    }

    protected DeviceHelper(Class<?> screen) {
        this.screen = screen;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be attached before items is set.
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public RelatedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RelatedViewHolder(ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RelatedViewHolder holder, int position) {
        Media media = items.get(position);
        Context context = holder.itemView.getContext();
        DrawableUtil.loadImage(context, holder.binding.poster, media.getPosterPath());
        // The badge shows only when premium is exactly 1. The null check comes first, because
        // unboxing a null Integer would throw.
        holder.binding.premiumBadge.setVisibility(media.getPremium() != null && media.getPremium() == 1 ? View.VISIBLE : View.GONE);
        holder.binding.actionButton.setVisibility(View.GONE);
        // putExtra takes media as an object extra, which requires Media to be Parcelable or
        // Serializable. The listener captures this row's media, so a tap always opens the title
        // that was bound.
        holder.binding.rootLayout.setOnClickListener(v ->
                context.startActivity(new Intent(context, screen).putExtra("movie", media)));
    }

    public static class RelatedViewHolder extends RecyclerView.ViewHolder {
        public final ItemMediaBinding binding;

        public RelatedViewHolder(ItemMediaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
