/*
 * Shows the chosen Media items as rows in a RecyclerView. Each row is inflated from a
 * RowItemChoosedBinding. Binding fills the row's title, premium badge and poster and attaches a
 * GoProClickListener. Callers set the public items and context fields directly. A null items list
 * gives zero rows, but context must be set before any row is bound, because the poster load reads
 * it through the holder's adapter reference.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.data.local.entity.Media;

import java.util.List;

import app.databinding.RowItemChoosedBinding;
import app.ads.click.GoProClickListener;
import util.DrawableUtil;

public class ChosenMediaAdapter extends RecyclerView.Adapter {
    public List<Media> items;
    public Context context;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows nothing instead of throwing.
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RowItemChoosedBinding binding = RowItemChoosedBinding.inflate(layoutInflater, parent, false);
        return new ChosenMediaViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ChosenMediaViewHolder chosenMediaViewHolder = (ChosenMediaViewHolder) holder;

        Media media = chosenMediaViewHolder.adapter.items.get(position);

        // Anime rows and any row with a non-null name show getName(); only a non-anime row with a
        // null name falls back to getTitle(). For example, isAnime 0, name null and title "X"
        // shows "X".
        if (media.getIsAnime() == 1) {
            chosenMediaViewHolder.binding.title.setText(media.getName());
        } else if (media.getName() != null) {
            chosenMediaViewHolder.binding.title.setText(media.getName());
        } else {
            chosenMediaViewHolder.binding.title.setText(media.getTitle());
        }

        chosenMediaViewHolder.binding.itemLayout.setOnClickListener(
                new GoProClickListener(chosenMediaViewHolder, media));

        // Both branches set visibility because holders are recycled; without the GONE branch, a
        // badge left by an earlier premium row would stay on the reused view.
        if (media.getPremium() == 1) {
            chosenMediaViewHolder.binding.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            chosenMediaViewHolder.binding.premiumBadge.setVisibility(View.GONE);
        }

        DrawableUtil.loadImage(chosenMediaViewHolder.adapter.context,
        chosenMediaViewHolder.binding.image, media.getPosterPath());
    }

    /**
     * This is an inner (non-static) class, so each holder captures its enclosing adapter in the
     * adapter field, which binding uses to reach items and context.
     */
    public class ChosenMediaViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ChosenMediaAdapter adapter;
        public final RowItemChoosedBinding binding;

        public ChosenMediaViewHolder(RowItemChoosedBinding binding) {
            super(binding.getRoot());
            this.adapter = ChosenMediaAdapter.this;
            this.binding = binding;
        }
    }
}
