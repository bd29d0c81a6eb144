/*
 * Adapter for the cast queue list. Rows come from QueueDataProvider's items, and the provider's
 * change callback redraws this adapter. Binding shows each item's title and subtitle. It shows the
 * play/pause control only on the current item and the play-next and remove controls on the others.
 * Each view carries the item as a tag and a click handler that reads it.
 */
package queue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.pritania.R;

import app.ads.click.ActionClickListener;
import app.events.CallbackDispatcher;

/** The rows of the cast queue: each item's title and subtitle, the current one marked. */
public class QueueListAdapter extends RecyclerView.Adapter<QueueListAdapter.QueueItemViewHolder> {
    /**
     * Shared with QueueListFragment; rows read its items live.
     */
    public final QueueDataProvider provider;

    /** Told of a tap on a row's views (app.ads.click.ActionClickListener kind 5). */
    public interface OnItemClickListener {
    }

    /** The queue screen's CallbackDispatcher, which a row's tap goes to. */
    public OnItemClickListener itemClickListener;

    public QueueListAdapter(QueueDataProvider provider) {
        this.provider = provider;
        // Overwrites any earlier listener, so only the most recently created adapter gets redraw
        // calls.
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
        // The tag lets a click handler find the row's queue item without its position.
        holder.itemView.setTag(R.string.queue_tag_item, item);
        holder.title.setText(metadata.getString(MediaMetadata.KEY_TITLE));
        holder.subtitle.setText(metadata.getString(MediaMetadata.KEY_SUBTITLE));
        // Identity comparison works because currentItem is taken from the same items list in sync.
        holder.itemView.setActivated(item == provider.currentItem);
        // The current item can be paused or played; another one played now, or removed with the
        // items after it.
        holder.playPause.setVisibility(item == provider.currentItem ? View.VISIBLE : View.GONE);
        holder.playUpcoming.setVisibility(item == provider.currentItem ? View.GONE : View.VISIBLE);
        holder.stopUpcoming.setVisibility(item == provider.currentItem ? View.GONE : View.VISIBLE);
        // Every control gets the item tag and its own handler; the handler tells the actions apart
        // by the view clicked.
        for (View view : new View[] {holder.itemView, holder.playPause, holder.playUpcoming, holder.stopUpcoming}) {
            view.setTag(R.string.queue_tag_item, item);
            view.setOnClickListener(new ActionClickListener(this));
        }
    }

    /**
     * Holds the row's views, looked up once so binding skips findViewById.
     */
    public static class QueueItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView subtitle;
        public final View playPause;
        public final View playUpcoming;
        public final View stopUpcoming;

        /**
         * All five ids must exist in queue_row, or the fields are null and binding fails.
         */
        public QueueItemViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            subtitle = view.findViewById(R.id.subtitle);
            playPause = view.findViewById(R.id.play_pause);
            playUpcoming = view.findViewById(R.id.play_upcoming);
            stopUpcoming = view.findViewById(R.id.stop_upcoming);
        }
    }
}
