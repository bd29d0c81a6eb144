/*
 * Static helper that binds a media's status text into a TextView, or removes the view from the
 * layout.
 */
package app.ads.click;

import android.view.View;
import android.widget.TextView;

import com.pritania.data.local.entity.Media;

public final class StatusBinder {
    /**
     * Shows the media's status (such as a series' airing state) in the view, or hides the view
     * when the media has none.
     */
    public static void bind(Media media, TextView view) {
        String status = media.getMediaStatus();
        // An empty status counts as none. GONE, unlike INVISIBLE, also frees the space the label
        // would take.
        if (status == null || status.isEmpty()) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(status);
            // Visibility is set back explicitly, because the same view may have been hidden by an
            // earlier call.
            view.setVisibility(View.VISIBLE);
        }
    }
}
