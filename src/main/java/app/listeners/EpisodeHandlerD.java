/*
 * Receives the loader's result for one latest episode. When showList is false, the first quality
 * plays at once. Otherwise a cancelable dialog lists the quality labels, and a
 * StreamSelectionListener, holding this handler, the list and the episode, takes the choice. A
 * load error only shows a toast.
 */
package app.listeners;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.pritania.R;
import com.pritania.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import extractor.MediaQualityLoader;
import streams.EpisodeItem;

/**
 * The qualities resolved from a latest episode's link (presenter is its card): several are offered
 * in a list, where a choice goes to the player chooser or the app's player; one plays at once.
 */
public class EpisodeHandlerD implements MediaQualityLoader.QualityCallback {
    public final EpisodeListFragment.EpisodeListPresenter presenter;
    public final LatestEpisodes episode;

    public EpisodeHandlerD(EpisodeListFragment.EpisodeListPresenter presenter, LatestEpisodes episode) {
        this.presenter = presenter;
        this.episode = episode;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<EpisodeItem> qualities, boolean showList) {
        // With no list shown, the first entry is used, so qualities must hold at least one item on
        // this path.
        if (!showList) {
            presenter.playEpisode(episode, qualities.get(0).url, 0);
            return;
        }
        // Labels keep the list's order, so the index tapped in the dialog points at the same entry
        // in qualities.
        CharSequence[] labels = new CharSequence[qualities.size()];
        for (int i = 0; i < qualities.size(); i++) {
            labels[i] = qualities.get(i).quality;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(presenter.fragment.context, R.style.MyAlertDialogTheme);
        builder.setTitle(presenter.fragment.context.getString(R.string.select_qualities));
        builder.setCancelable(true);
        builder.setItems(labels, new StreamSelectionListener(this, qualities, episode));
        builder.show();
    }

    @Override
    public void onError() {
        // Only a toast shows here: nothing plays and no dialog opens.
        Toast.makeText(presenter.fragment.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
