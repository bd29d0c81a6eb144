/*
 * Holds a history row's poster, title and resume row, found by id under the root, with a static
 * inflate that builds the row and its binding together.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pritania.R;
import com.pritania.ViewOnlyBinding;

/**
 * Binding of item_history, a row of the watching history: poster, title and the resume row with
 * its progress bar and the time left.
 */
public class ItemHistoryBinding extends ViewOnlyBinding {
    public final ImageView posterImage;
    public final TextView titleText;
    /**
     * These field names differ from their ids: progressLayout and progressBar are found by
     * resume_progress_layout and resume_progress_bar, so a search for the id names won't lead to
     * these fields.
     */
    public final LinearLayout progressLayout;
    public final ProgressBar progressBar;
    public final TextView remainingText;

    public ItemHistoryBinding(DataBindingComponent component, View root) {
        super(component, root);
        posterImage = root.findViewById(R.id.poster_image);
        titleText = root.findViewById(R.id.title_text);
        progressLayout = root.findViewById(R.id.resume_progress_layout);
        progressBar = root.findViewById(R.id.resume_progress_bar);
        remainingText = root.findViewById(R.id.remaining_text);
    }

    /**
     * With attach true the row would be added to parent at once.
     */
    public static ItemHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.item_history, parent, attach);
    }
}
