/*
 * Lists cast members from a public list and context that the owner sets before the RecyclerView
 * binds. Each bind fills the name and photo and attaches a fresh ClickDispatcher carrying the
 * holder and that member.
 */
package details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import bindings.CastItemBinding;

import com.pritania.R;
import com.pritania.data.model.credits.Cast;

import java.util.List;

import app.ui.clicks.ClickDispatcher;
import util.DrawableUtil;

/**
 * The cast of a title (its credits): each member's photo and name; a tapped member opens their
 * screen (ClickDispatcher, action 13).
 */
public class CreditsAdapter extends RecyclerView.Adapter<CreditsAdapter.CastHolder> {
    /**
     * Left null, the adapter shows no rows. After replacing it, the owner must notify the adapter
     * itself.
     */
    public List<Cast> casts;
    /**
     * Used only to load the photos, so it must be set before the first bind.
     */
    public Context context;

    @Override
    public int getItemCount() {
        return casts != null ? casts.size() : 0;
    }

    @Override
    public CastHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CastHolder(this, DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_popular_casters, parent, false));
    }

    @Override
    public void onBindViewHolder(CastHolder holder, int position) {
        Cast cast = casts.get(position);
        holder.binding.castName.setText(cast.getName());
        DrawableUtil.loadImage(context, holder.binding.castImage, cast.getProfilePath());
        // The listener is replaced on every bind because recycled holders would otherwise keep a
        // previous member's click.
        holder.binding.castLayout.setOnClickListener(new ClickDispatcher(holder, cast));
    }

    /** The row of one cast member. */
    public static class CastHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so a click handler given the holder can reach the adapter that bound it.
         */
        public final CreditsAdapter outer;
        public final CastItemBinding binding;

        public CastHolder(CreditsAdapter outer, CastItemBinding binding) {
            super(binding.getRoot());
            this.outer = outer;
            this.binding = binding;
        }
    }
}
