/*
 * Keeps the inflated MediaItemBinding. Its root becomes the holder's item view, so the views of a
 * row are reached through the binding field.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import databinding.MediaItemBinding;

/**
 * A media row's holder, as app.ads.click.ActionClickListener (kind 3) knows it: a tap on its
 * other view is handed on to the row's item layout.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public final MediaItemBinding binding;

    public ItemViewHolder(MediaItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
