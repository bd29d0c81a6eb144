package playerui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.clicks.ClickDispatcher;
import managers.AdsManager;
import model.MediaModel;
import videos.EpisodeData;

/**
 * The servers of the media in play, in the player's panel (server - language): a tapped server
 * plays in the player (ClickDispatcher's server choice).
 */
public class PlayerServersAdapter extends RecyclerView.Adapter<PlayerServersAdapter.ServerHolder> {
    public final Context context;
    public final Activity activity;
    public final AdsManager settingsManager;
    public final List<? extends EpisodeData> items;
    /** The media the last tapped server plays. */
    public MediaModel mediaModel;

    public PlayerServersAdapter(Activity activity, AdsManager settingsManager, List<? extends EpisodeData> items) {
        this.context = activity;
        this.activity = activity;
        this.settingsManager = settingsManager;
        this.items = items;
    }

    @NonNull
    @Override
    public ServerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ServerHolder(this, row);
    }

    @Override
    public void onBindViewHolder(@NonNull ServerHolder holder, int position) {
        EpisodeData server = items.get(position);
        holder.name.setText(server.getLang() == null ? server.getServer() : server.getServer() + " - " + server.getLang());
        holder.itemView.setOnClickListener(new ClickDispatcher(holder, server));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ServerHolder extends RecyclerView.ViewHolder {
        public final PlayerServersAdapter outer;
        public final TextView name;

        public ServerHolder(PlayerServersAdapter outer, View itemView) {
            super(itemView);
            this.outer = outer;
            this.name = itemView.findViewById(android.R.id.text1);
        }
    }
}
