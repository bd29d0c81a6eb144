/*
 * Shows a row for each EpisodeData link, titled with its server and language. The download button
 * is hidden for embedded links. A tap calls startDownload, which reads the settings' download
 * mode. In mode 1 it builds a Download record, saves it off the main thread through
 * CallbackDispatcher and downloads with the app's default path. Any other mode hands the link to
 * an outside app. bindData supplies all the shared state the rows and taps use. The nested holder
 * and callback reach that state through outer to play a link.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import android.app.Activity;

import com.pritania.data.local.entity.Download;
import com.pritania.data.local.entity.Media;

import java.util.List;

import databinding.ItemEpisodeDownloadBinding;
import downloads.DownloadUtils;
import managers.AdsManager;
import repository.MediaHelperData;
import util.DrawableUtil;
import app.events.CallbackDispatcher;
import videos.EpisodeData;

/**
 * The download list of a title (the movie screen's download dialog): a row for each of its links,
 * by server and language; a tapped link downloads as the settings' download mode says (1: the app's
 * download manager, which keeps a record of it; else an outside app). An embedded page has no file
 * to download.
 */
public class ListActionLauncher extends RecyclerView.Adapter<ListActionLauncher.ViewHolder> {
    public List<? extends EpisodeData> links;
    public Download download;
    public Context context;
    public Media media;
    public MediaHelperData mediaData;
    public AdsManager settingsManager;

    /**
     * Replaces all the state at once and then refreshes every row. It must be called before taps
     * happen, since startDownload reads settingsManager, media and context without null checks.
     */
    public void bindData(List<? extends EpisodeData> links, Download download, Context context, Media media,
            MediaHelperData mediaData, AdsManager settingsManager) {
        this.links = links;
        this.download = download;
        this.context = context;
        this.media = media;
        this.mediaData = mediaData;
        this.settingsManager = settingsManager;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Null links give zero rows.
        return links != null ? links.size() : 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(this, ItemEpisodeDownloadBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EpisodeData link = links.get(position);
        // For example, server "S1" with lang "en" is shown as "S1 - en".
        holder.binding.title.setText(link.getServer() + " - " + link.getLang());
        // Every link row hides the layout's progress bar and remaining-time text.
        holder.binding.resumeProgressBar.setVisibility(View.GONE);
        holder.binding.timeRemaining.setVisibility(View.GONE);
        // Only embed == 1 hides the button. Any other value, including 0, shows it.
        holder.binding.actionButton.setVisibility(link.getEmbed() == 1 ? View.GONE : View.VISIBLE);
        holder.binding.actionButton.setOnClickListener(v -> startDownload(holder, link));
    }

    public void startDownload(ViewHolder holder, EpisodeData link) {
        if (settingsManager.getSettings().getDownloadMode() == 1) {
            // Each mode-1 tap replaces the adapter's download field, so it holds the record for
            // the latest tapped link. The holder passed to CallbackDispatcher is how that work
            // reaches it.
            download = new Download(media.getId(), media.getTmdbId(), media.getBackdropPath(), media.getTitle(), link.getLink());
            download.setType("0");
            // The record is kept off the main thread (CallbackDispatcher kind 19).
            io.reactivex.Completable.fromAction(new CallbackDispatcher(holder)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
            DownloadUtils.downloadWithDefault(context, link.getLink(), null, media);
        } else {
            DownloadUtils.downloadWithExternal(context, link.getLink(), null, media);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives the holder access to the adapter's context and media, as they stand when playVideo
         * runs.
         */
        public final ListActionLauncher outer;
        public final ItemEpisodeDownloadBinding binding;

        public ViewHolder(ListActionLauncher outer, ItemEpisodeDownloadBinding binding) {
            super(binding.getRoot());
            this.outer = outer;
            this.binding = binding;
        }

        /**
         * Plays a quality resolved from one of the list's links (url) in the app's player.
         */
        public void playVideo(EpisodeData link, String url) {
            // Casts the adapter's context to Activity, so playVideo requires bindData to have been
            // given an Activity context. Otherwise the cast throws ClassCastException.
            DrawableUtil.openPlayer((Activity) outer.context, outer.media, url, link.getServer(), null, link);
        }

        /**
         * A static form that forwards to the instance method on holder.
         */
        public static void playVideo(ViewHolder holder, EpisodeData link, String url) {
            holder.playVideo(link, url);
        }
    }

    /**
     * The outside player's row of a link's player chooser: the chosen link's url plays in VLC.
     */
    public static class ListActionCallback {
        public static final int CODE = 0;
        public final ListActionLauncher outer;

        public ListActionCallback(ListActionLauncher outer) {
            this.outer = outer;
        }

        public void handleSelection(EpisodeData link, String url) {
            // Only the url is passed on, together with the adapter's context, media and settings
            // manager.
            DrawableUtil.openMedia(outer.context, url, outer.media, outer.settingsManager);
        }
    }
}
