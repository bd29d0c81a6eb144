/*
 * A paged adapter for cast members; the DiffUtil callback it is given decides item identity across
 * pages. Each bound card shows the name and profile photo and gets a ClickDispatcher built from
 * the adapter and the cast. Images are loaded with the context given to the constructor, not the
 * parent's.
 */
package app.ui.clicks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;
import com.pritania.data.model.credits.Cast;

import bindings.CastItemBinding;
import util.DrawableUtil;

/**
 * The casters of the home page's "see all" dialog, page by page: each card shows the caster's
 * photo and name. The first commit's ClickDispatcher (action 0) opens a tapped caster's details.
 */
public class CastersAdapter extends PagedListAdapter<Cast, CastersAdapter.CasterHolder> {
    public final Context context;

    public CastersAdapter(Context context, DiffUtil.ItemCallback<Cast> diffCallback) {
        super(diffCallback);
        this.context = context;
    }

    @Override
    public CasterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated through DataBindingUtil with no binding component (the final null).
        return new CasterHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_popular_casters, parent, false, null));
    }

    @Override
    public void onBindViewHolder(CasterHolder holder, int position) {
        // With placeholders, getItem returns null for a position whose page has not loaded yet;
        // such a card is not filled until the item arrives and the adapter rebinds it.
        Cast cast = getItem(position);
        if (cast != null) {
            holder.binding.castName.setText(cast.getName());
            DrawableUtil.loadImage(context, holder.binding.castImage, cast.getProfilePath());
            holder.binding.castLayout.setOnClickListener(new ClickDispatcher(this, cast));
        }
    }

    public static class CasterHolder extends RecyclerView.ViewHolder {
        public final CastItemBinding binding;

        public CasterHolder(CastItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
