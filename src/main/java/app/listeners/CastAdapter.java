/*
 * Adapts a list of Cast entries to RecyclerView rows. onCreateViewHolder inflates the item layout
 * through data binding into a CastViewHolder, and onBindViewHolder fills in the name, a role label
 * chosen from gender, the image and a click handler. context and casts are public fields set by
 * the caller.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;
import com.pritania.data.model.credits.Cast;

import java.util.List;

import bindings.CastItemBinding;
import app.ui.clicks.ClickDispatcher;
import util.DrawableUtil;

public class CastAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<Cast> casts;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView adds the row view itself; the trailing null
        // means no binding component is passed.
        CastItemBinding castItemBinding = DataBindingUtil.inflate(inflater, R.layout.item_popular_casters, viewGroup, false, null);
        return new CastViewHolder(castItemBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder view, int position) {
        CastViewHolder holder = (CastViewHolder)view;
        Cast cast = this.casts.get(position);
        holder.binding.castName.setText(cast.getName());
        // Gender 1 shows the actress label; every other value, including 0, falls through to
        // actor.
        if (cast.getGender() == 1) {
            holder.binding.castRole.setText(R.string.actress);
        } else {
            holder.binding.castRole.setText(R.string.actor);
        }
        // context is read here, so it must be set before any row is bound.
        DrawableUtil.loadImage(this.context, holder.binding.castImage, cast.getProfilePath());
        // A new ClickDispatcher is attached on each bind, so a recycled row carries its current
        // holder and cast rather than the previous ones.
        holder.binding.castLayout.setOnClickListener(new ClickDispatcher(holder, cast));
    }

    @Override
    public int getItemCount() {
        int n2;
        // casts may be null; the adapter then reports zero rows instead of throwing.
        if (this.casts != null) {
            n2 = this.casts.size();
        } else {
            n2 = 0;
        }
        return n2;
    }

    public class CastViewHolder
    extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final CastItemBinding binding;
        public final CastAdapter outer = CastAdapter.this;

        public CastViewHolder(CastItemBinding castItemBinding) {
            super(castItemBinding.getRoot());
            this.binding = castItemBinding;
        }
    }

}
