package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pritania.data.local.entity.Media;

import java.util.List;

import databinding.MediaItemBinding;
import util.DrawableUtil;

/**
 * One row of the home page: the poster and title card of each of its titles. A series shows its
 * name, a movie its title. Items and context are set from outside; a null list shows nothing.
 */
public class HomeRowAdapter extends RecyclerView.Adapter<HomeRowAdapter.TitleHolder> {
    public List<Media> items;
    public Context context;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public TitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TitleHolder(MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(TitleHolder holder, int position) {
        Media media = items.get(position);
        holder.binding.titleText.setText(media.getName() != null ? media.getName() : media.getTitle());
        DrawableUtil.loadImage(context, holder.binding.posterImage, media.getPosterPath());
    }

    public static class TitleHolder extends RecyclerView.ViewHolder {
        public final MediaItemBinding binding;

        public TitleHolder(MediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
