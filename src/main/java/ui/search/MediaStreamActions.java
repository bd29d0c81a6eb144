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
import managers.AdsManager;
import managers.ConfigHolder;
import repository.MediaHelperData;
import util.DrawableUtil;

/**
 * The search page's list of titles: the poster and title row of each result. A series shows its
 * name, a movie its title. The row's actions (details, playback, unlock ads) live in the holder's
 * listeners, which need the detail and player screens and are not in the build yet.
 */
public class MediaStreamActions extends RecyclerView.Adapter<MediaStreamActions.ActivityCounter> {
    public List<Media> items;
    public Context context;
    public AdsManager settingsManager;
    public MediaHelperData mediaRepository;
    public ConfigHolder authManager;
    public PlayerSettings tokenManager;
    public ImageLoader imageLoader;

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
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public ActivityCounter onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityCounter(MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ActivityCounter holder, int position) {
        Media media = items.get(position);
        holder.binding.titleText.setText(media.getName() != null ? media.getName() : media.getTitle());
        DrawableUtil.loadImage(context, holder.binding.posterImage, media.getPosterPath());
    }

    /** The row of one title. */
    public static class ActivityCounter extends RecyclerView.ViewHolder {
        public final MediaItemBinding binding;

        public ActivityCounter(MediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** Read by the dialogs' close listener before it dismisses. */
    public static final class State {
        public static final int ActivityCounter = 0;
    }
}
