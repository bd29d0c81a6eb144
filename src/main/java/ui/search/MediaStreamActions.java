package ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pritania.data.local.entity.Media;

import java.util.List;

import app.image.ImageLoader;
import config.PlayerSettings;
import databinding.MediaItemBinding;
import injection.AppInitializer;
import listeners.SearchResultClickListener;
import managers.AdsManager;
import managers.ConfigHolder;
import repository.AnimeRepository;
import repository.MediaHelperData;
import util.DrawableUtil;

/**
 * The search page's list of titles: the poster and title row of each result. A series shows its
 * name, a movie its title. A tapped row opens the title's details screen; the row's playback and
 * unlock-ad actions live in the holder's listeners, which need the player screen and are not in the
 * build yet.
 */
public class MediaStreamActions extends RecyclerView.Adapter<MediaStreamActions.ActivityCounter> {
    public List<Media> items;
    public Context context;
    public AdsManager settingsManager;
    public MediaHelperData mediaRepository;
    public ConfigHolder authManager;
    public PlayerSettings tokenManager;
    public ImageLoader imageLoader;
    public AnimeRepository animeRepository;

    /** Shows the titles; the managers are kept for the rows' actions. */
    public void setData(List<Media> items, Context context, AdsManager settingsManager,
            MediaHelperData mediaRepository, ConfigHolder authManager, PlayerSettings tokenManager,
            ImageLoader imageLoader) {
        this.items = items;
        this.context = context;
        this.settingsManager = settingsManager;
        this.mediaRepository = mediaRepository;
        this.authManager = authManager;
        this.tokenManager = tokenManager;
        this.imageLoader = imageLoader;
        // The anime repository, which a tapped anime loads its details from, is not handed in.
        AppInitializer.inject(this);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public ActivityCounter onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityCounter(this, MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ActivityCounter holder, int position) {
        Media media = items.get(position);
        holder.binding.titleText.setText(media.getName() != null ? media.getName() : media.getTitle());
        DrawableUtil.loadImage(context, holder.binding.posterImage, media.getPosterPath());
        holder.itemView.setOnClickListener(new SearchResultClickListener(holder, media));
    }

    /** The row of one title, in the list of its adapter (outer). */
    public static class ActivityCounter extends RecyclerView.ViewHolder {
        public final MediaStreamActions outer;
        public final MediaItemBinding binding;

        public ActivityCounter(MediaStreamActions outer, MediaItemBinding binding) {
            super(binding.getRoot());
            this.outer = outer;
            this.binding = binding;
        }
    }

    /** Read by the dialogs' close listener before it dismisses. */
    public static final class State {
        public static final int ActivityCounter = 0;
    }
}
