/*
 * Mirrors the download-manager path for qualities resolved from one source. It shows a choice list
 * when several exist and otherwise sends the single link through the owner's downloadDirect.
 */
package download;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.pritania.R;

import java.util.ArrayList;
import java.util.List;

import app.ads.click.QualityChoiceListener;
import app.vallevo.callbacks.DownloadHandler;
import episodes.EpisodeItem;
import episodes.MediaSource;
import extractor.MediaQualityLoader;

/**
 * The qualities resolved from an episode's hosted source, for a download: with several, the user
 * picks one; the chosen (or only) link of the source at the position hands it to an outside app.
 */
public class DownloadClickListenerB implements MediaQualityLoader.QualityCallback {
    public final DownloadHandler owner;
    public final EpisodeItem episode;
    /**
     * Raw list. The entry at position must be a MediaSource for the cast below to succeed.
     */
    public final List sources;
    public final int position;

    public DownloadClickListenerB(DownloadHandler owner, EpisodeItem episode, List sources, int position) {
        this.owner = owner;
        this.episode = episode;
        this.sources = sources;
        this.position = position;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<streams.EpisodeItem> qualities, boolean multiple) {
        // The labels keep the order of qualities, so the list index the user taps matches the
        // quality at that index.
        if (multiple) {
            CharSequence[] items = new CharSequence[qualities.size()];
            for (int i = 0; i < qualities.size(); i++) {
                items[i] = qualities.get(i).quality;
            }
            new AlertDialog.Builder(owner.context, R.style.MyAlertDialogTheme).setTitle(owner.context.getString(R.string.select_qualities))
                    .setCancelable(true).setItems(items, new QualityChoiceListener(this, episode, qualities, sources, position)).show();
        } else {
            // The first quality's link is used, so an empty list here throws.
            owner.downloadDirect(episode, qualities.get(0).url, (MediaSource) sources.get(position));
        }
    }

    @Override
    public void onError() {
        // Only a generic toast; the caller gets no signal to retry.
        Toast.makeText(owner.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
