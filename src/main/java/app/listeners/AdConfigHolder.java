package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.data.local.entity.History;
import com.pritania.data.model.episode.LatestEpisodes;
import com.pritania.ui.player.activities.EmbedActivity;

import java.util.List;

import app.ads.click.AdManager2;
import databinding.ItemEpisodeResumeBinding;
import managers.AdsManager;
import model.MediaModel;
import repository.MediaHelperData;

/**
 * The newly released episodes on the home page. A chosen episode plays once the ad or web page
 * shown before it is done: an embedded link in the web player, any other in the player screen.
 */
public class AdConfigHolder extends RecyclerView.Adapter<AdConfigHolder.AdConfigKeys> {
    public final Context context;
    public final AdsManager settingsManager;
    public final MediaHelperData mediaData;
    public List<LatestEpisodes> items;
    /** The history entry of the episode last played from here. */
    public History history;
    /** The web page shown before an episode loads once per countdown. */
    public boolean isWebViewLoaded;
    public CountDownTimer countDownTimer;

    public AdConfigHolder(Context context, AdsManager settingsManager, MediaHelperData mediaData) {
        this.context = context;
        this.settingsManager = settingsManager;
        this.mediaData = mediaData;
    }

    @NonNull
    @Override
    public AdConfigKeys onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdConfigKeys(this, ItemEpisodeResumeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AdConfigKeys holder, int position) {
        LatestEpisodes episode = items.get(position);
        holder.binding.title.setText(episode.getName() + " - " + episode.getEpisodeName());
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static class AdConfigKeys extends RecyclerView.ViewHolder {
        public static final int DEFAULT_REQUEST_CODE = 0;
        public final AdConfigHolder outer;
        public final ItemEpisodeResumeBinding binding;

        public AdConfigKeys(AdConfigHolder outer, ItemEpisodeResumeBinding binding) {
            super(binding.getRoot());
            this.outer = outer;
            this.binding = binding;
        }

        public void openEpisode(LatestEpisodes episode) {
            if ("1".equals(episode.getEmbed())) {
                outer.context.startActivity(new Intent(outer.context, EmbedActivity.class).putExtra("link", episode.getLink()));
                return;
            }
            MediaModel model = MediaModel.create(episode.getMediaId(), null, null, episode.getType(), episode.getName(),
                    episode.getLink(), null, null, null, episode.getSeasonName(), null, null, episode.getEpisodeName(),
                    episode.getSeasonName(), null, null, episode.getPremium(), 0, null, null, null, 0, 0, null, null, 0f);
            outer.context.startActivity(new Intent().setClassName(outer.context, AdManager2.PLAYER)
                    .putExtra("easyplex_media_key", model));
        }
    }
}
