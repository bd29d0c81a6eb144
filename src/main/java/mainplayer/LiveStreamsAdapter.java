/*
 * Lists live streams by name in a plain one-line row. Binding attaches a tap that builds a
 * MediaModel of type "streaming" from the stream and loads it into the player. The caller's list
 * is read as given, and null counts as empty.
 */
package mainplayer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import model.MediaModel;

/**
 * The live streams in a panel of the player, by name: a tapped stream plays in the player in
 * place of the title in play, as the live-stream screen starts it.
 */
public class LiveStreamsAdapter extends RecyclerView.Adapter<LiveStreamsAdapter.StreamHolder> {
    public final EasyPlexMainPlayer player;
    public final List<Media> streams;

    public LiveStreamsAdapter(EasyPlexMainPlayer player, List<Media> streams) {
        this.player = player;
        this.streams = streams;
    }

    @NonNull
    @Override
    public StreamHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // False, because RecyclerView attaches the row itself; the parent only supplies the layout
        // params.
        return new StreamHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StreamHolder holder, int position) {
        Media stream = streams.get(position);
        holder.name.setText(stream.getName());
        // The lambda captures this position's stream, and a new one is set on every bind, so a
        // recycled row plays the stream it now shows.
        holder.itemView.setOnClickListener(v -> play(stream));
    }

    @Override
    public int getItemCount() {
        // Null gives zero rows, so onBindViewHolder never reads a null list.
        return streams == null ? 0 : streams.size();
    }

    /** The stream's link plays in the player. */
    public void play(Media stream) {
        // Only id, title, link and poster come from the stream, and type is "streaming". The
        // stream's format is passed as hls, so a format of 1 plays as HLS whatever the link looks
        // like. Every other field is null or 0.
        player.loadMedia(MediaModel.create(stream.getId(), null, null, "streaming", stream.getName(), stream.getLink(),
                stream.getPosterPath(), null, null, null, null, null, null, null, null, null, null,
                stream.getStreamFormat(), null, null, null, 0, 0, null, null, 0F));
        player.setMediaChanged(true);
    }

    public static class StreamHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public StreamHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
        }
    }
}
