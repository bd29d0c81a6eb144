/*
 * Holds the label, download button, resume bar and time text of one season episode row, found by
 * id under the root, with a static inflate that builds the row and its binding together.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pritania.R;
import com.pritania.ViewOnlyBinding;

/**
 * Binding of item_episode_download, one episode of a season on the series screen: its label, its
 * download button and its resume progress.
 */
public class ItemEpisodeDownloadBinding extends ViewOnlyBinding {
    public final TextView title;
    public final ImageButton actionButton;
    public final ProgressBar resumeProgressBar;
    public final TextView timeRemaining;

    /**
     * The resume bar and time text are only found here, so their values and visibility stay as the
     * layout sets them until the caller changes them; a missing id leaves its field null.
     */
    public ItemEpisodeDownloadBinding(DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        actionButton = root.findViewById(R.id.action_button);
        resumeProgressBar = root.findViewById(R.id.resume_progress_bar);
        timeRemaining = root.findViewById(R.id.time_remaining);
    }

    public static ItemEpisodeDownloadBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.item_episode_download, parent, attach);
    }
}
