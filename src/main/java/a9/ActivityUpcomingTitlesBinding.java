/*
 * Looks up the four views of the upcoming-title layout once, in the constructor. It keeps them in
 * final fields so callers can reach them without calling findViewById again.
 */
package a9;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.pritania.R;
import com.pritania.ViewOnlyBinding;

/**
 * Binding of upcoming_titles_overview, the screen of an upcoming title: its poster, title, release
 * date and overview.
 */
public class ActivityUpcomingTitlesBinding extends ViewOnlyBinding {
    public final ImageView posterImage;
    public final TextView titleText;
    public final TextView releaseDateText;
    public final TextView overviewText;

    public ActivityUpcomingTitlesBinding(DataBindingComponent component, View root) {
        super(component, root);
        // findViewById returns null when the root has no view with that id, so a layout missing
        // one of these ids leaves that field null.
        posterImage = root.findViewById(R.id.poster_image);
        titleText = root.findViewById(R.id.title_text);
        releaseDateText = root.findViewById(R.id.release_date_text);
        overviewText = root.findViewById(R.id.overview_text);
    }
}
