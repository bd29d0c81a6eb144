package app.vallevo.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.vallevo.ValleVoActivity;

import java.util.List;

import databinding.ItemMediaBinding;
import util.DrawableUtil;

/**
 * The related series row of the series screen: a poster card for each serie (with its premium
 * badge); a tapped card opens that serie's screen.
 */
public class EpisodeHandlerC extends RecyclerView.Adapter<EpisodeHandlerC.RelatedViewHolder> {
    public List<Media> items;

    @Override
    public int getItemCount() {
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
        holder.binding.premiumBadge.setVisibility(media.getPremium() != null && media.getPremium() == 1 ? View.VISIBLE : View.GONE);
        holder.binding.actionButton.setVisibility(View.GONE);
        holder.binding.rootLayout.setOnClickListener(v ->
                context.startActivity(new Intent(context, ValleVoActivity.class).putExtra("movie", media)));
    }

    public static class RelatedViewHolder extends RecyclerView.ViewHolder {
        public final ItemMediaBinding binding;

        public RelatedViewHolder(ItemMediaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
