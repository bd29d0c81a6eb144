/*
 * Exposes an episode row's label, resume progress, time left and the restart, download and details
 * actions, each resolved by id under the root; the static inflate builds the row and this binding
 * together.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pritania.R;
import com.pritania.ViewOnlyBinding;

/**
 * Binding of item_episode_resume, an episode row of the details and player episode lists: its
 * label (tapped to play) and how far the account has watched it.
 */
public class ItemEpisodeResumeBinding extends ViewOnlyBinding {
    public final TextView title;
    public final ProgressBar resumeProgressBar;
    public final TextView timeRemaining;
    /**
     * The three action labels are TextViews, not buttons, and each is looked up from root like the
     * rest, so whether it sits under episodeActions in the tree doesn't matter to this binding.
     */
    public final LinearLayout episodeActions;
    public final TextView episodeRestart;
    public final TextView episodeDownload;
    public final TextView episodeDetails;

    public ItemEpisodeResumeBinding(DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        resumeProgressBar = root.findViewById(R.id.resume_progress_bar);
        timeRemaining = root.findViewById(R.id.time_remaining);
        episodeActions = root.findViewById(R.id.episode_actions);
        episodeRestart = root.findViewById(R.id.episode_restart);
        episodeDownload = root.findViewById(R.id.episode_download);
        episodeDetails = root.findViewById(R.id.episode_details);
    }

    public static ItemEpisodeResumeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.item_episode_resume, parent, attach);
    }
}
