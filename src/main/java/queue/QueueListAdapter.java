package queue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.pritania.R;

import app.events.CallbackDispatcher;

/** The rows of the cast queue: each item's title and subtitle, the current one marked. */
public class QueueListAdapter extends RecyclerView.Adapter<QueueListAdapter.QueueItemViewHolder> {
    public final QueueDataProvider provider;

    /** Told of a tap on a row's views (app.ads.click.ActionClickListener kind 5). */
    public interface OnItemClickListener {
    }

    public QueueListAdapter(QueueDataProvider provider) {
        this.provider = provider;
        provider.listener = new CallbackDispatcher(this);
    }

    @Override
    public int getItemCount() {
        return provider.getCount();
    }

    @Override
    public QueueItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QueueItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.queue_row, parent, false));
    }

    @Override
    public void onBindViewHolder(QueueItemViewHolder holder, int position) {
        MediaQueueItem item = provider.getItem(position);
        MediaMetadata metadata = item.getMedia().getMetadata();
        holder.itemView.setTag(R.string.queue_tag_item, item);
        holder.title.setText(metadata.getString(MediaMetadata.KEY_TITLE));
        holder.subtitle.setText(metadata.getString(MediaMetadata.KEY_SUBTITLE));
        holder.itemView.setActivated(item == provider.currentItem);
    }

    public static class QueueItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView subtitle;

        public QueueItemViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            subtitle = view.findViewById(R.id.subtitle);
        }
    }
}
