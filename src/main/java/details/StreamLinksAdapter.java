/*
 * Binds a public list of links to download rows reused from the episode-download layout. The owner
 * sets the links, context, title and dialog fields before binding, and each row shows only the
 * server and language label.
 */
package details;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.data.local.entity.Media;

import java.util.List;

import databinding.ItemEpisodeDownloadBinding;
import videos.EpisodeData;

/**
 * The links of a title in its download-options dialog: a row for each link, by server and
 * language. A tapped link is the first commit's ClickDispatcher (action 14), which downloads it
 * for the title and closes the dialog.
 */
public class StreamLinksAdapter extends RecyclerView.Adapter<StreamLinksAdapter.LinkHolder> {
    public List<? extends EpisodeData> links;
    public Context context;
    public Media mediaDetail;
    public Dialog downloadOptions;

    @Override
    public int getItemCount() {
        // A null list gives no rows instead of failing.
        return links != null ? links.size() : 0;
    }

    @NonNull
    @Override
    public LinkHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LinkHolder(this, ItemEpisodeDownloadBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LinkHolder holder, int position) {
        EpisodeData link = links.get(position);
        // The label joins server and language with a dash. For example, server "S1" and language
        // "EN" give "S1 - EN".
        holder.binding.title.setText(link.getServer() + " - " + link.getLang());
        // The shared row layout has resume and remaining-time views. They are hidden on every bind
        // because a recycled holder may carry other visibility.
        holder.binding.resumeProgressBar.setVisibility(View.GONE);
        holder.binding.timeRemaining.setVisibility(View.GONE);
    }

    public static class LinkHolder extends RecyclerView.ViewHolder {
        public final StreamLinksAdapter outer;
        public final ItemEpisodeDownloadBinding binding;

        public LinkHolder(StreamLinksAdapter outer, ItemEpisodeDownloadBinding binding) {
            super(binding.getRoot());
            this.outer = outer;
            this.binding = binding;
        }
    }
}
