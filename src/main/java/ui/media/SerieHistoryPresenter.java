/*
 * Shows each serie of items as a row with its title and poster. The repository and context it
 * holds reach the row handlers through the holder's outer field, and DeleteHistoryListener takes
 * from there the repository's history table and the context for its toast.
 */
package ui.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pritania.data.local.entity.Media;

import java.util.ArrayList;
import java.util.List;

import config.PlayerSettings;
import databinding.MediaItemBinding;
import managers.AdsManager;
import repository.MediaHelperData;
import util.DrawableUtil;

/**
 * The series of the watching history, as poster rows. A row's remove button (GoProClickListener
 * kind 23) asks before the serie leaves the history (DeleteHistoryListener), which goes by the
 * settings' history sync and the signed-in account's token.
 */
public class SerieHistoryPresenter extends RecyclerView.Adapter<SerieHistoryPresenter.SerieHistoryCallback> {
    public final Context context;
    public final AdsManager settingsProvider;
    public final PlayerSettings sessionProvider;
    public final MediaHelperData mediaRepository;
    /**
     * Starts empty and is replaced by the creator; getItemCount still treats a null list as empty,
     * since the field is public.
     */
    public List<Media> items = new ArrayList<>();

    public SerieHistoryPresenter(Context context, AdsManager settingsProvider, PlayerSettings sessionProvider, MediaHelperData mediaRepository) {
        this.context = context;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.mediaRepository = mediaRepository;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public SerieHistoryCallback onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SerieHistoryCallback(MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(SerieHistoryCallback holder, int position) {
        // Reads the item by position at bind time, so items must not change without notifying the
        // adapter.
        Media item = items.get(position);
        holder.binding.titleText.setText(item.getTitle());
        DrawableUtil.loadImage(context, holder.binding.posterImage, item.getPosterPath());
    }

    /** A row of the history; it reaches the list as outer. */
    public class SerieHistoryCallback extends RecyclerView.ViewHolder {
        /**
         * Bound to the list that created the row, so a row always reaches that list's repository
         * and context.
         */
        public final SerieHistoryPresenter outer = SerieHistoryPresenter.this;
        public final MediaItemBinding binding;

        public SerieHistoryCallback(MediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
