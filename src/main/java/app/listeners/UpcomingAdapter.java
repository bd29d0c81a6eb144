/*
 * Binds a list of upcoming titles to reusable card views. RecyclerView asks for the count, creates
 * holders that each keep one inflated MediaItemBinding, and binds a position by filling that
 * holder's title, poster and tap target. context and items are public fields the caller sets
 * before the list is shown.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pritania.data.model.upcoming.Upcoming;

import java.util.List;

import databinding.MediaItemBinding;
import ui.search.ActionClickListener;
import util.DrawableUtil;

/**
 * The home page's upcoming row (DetailObserver's case 8): each card shows an upcoming title's
 * poster and title, and a tap opens its screen (ui.search.ActionClickListener, kind 4).
 */
public class UpcomingAdapter extends RecyclerView.Adapter<UpcomingAdapter.UpcomingViewHolder> {
    /**
     * Used both to load posters and to build each card's tap listener, so it must be set before
     * any bind.
     */
    public Context context;
    public List<Upcoming> items;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the row shows nothing instead of throwing when items are
        // not yet assigned.
        return items != null ? items.size() : 0;
    }

    @Override
    public UpcomingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UpcomingViewHolder(MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(UpcomingViewHolder holder, int position) {
        Upcoming upcoming = items.get(position);
        holder.binding.titleText.setText(upcoming.getTitle());
        DrawableUtil.loadImage(context, holder.binding.posterImage, upcoming.getPosterPath());
        // A fresh listener on every bind, so a recycled card always opens the title now at its
        // position, not the one it showed before.
        holder.binding.itemLayout.setOnClickListener(new ActionClickListener(context, upcoming));
    }

    public static class UpcomingViewHolder extends RecyclerView.ViewHolder {
        public final MediaItemBinding binding;

        public UpcomingViewHolder(MediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
