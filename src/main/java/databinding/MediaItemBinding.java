/*
 * Binds the shared poster card: it finds the card layout, poster, text, rating and badge views by
 * id under the root, and its static inflate builds a card and its binding together for any list
 * adapter.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pritania.R;
import com.pritania.ViewOnlyBinding;

/**
 * Binding of media_item, the poster card that the movie, series and anime lists share: poster,
 * title, genre, rating, status, the rank of the top list and the premium, new-episode, label and
 * media-type badges; the card is tapped and long-pressed.
 */
public class MediaItemBinding extends ViewOnlyBinding {
    public final LinearLayout itemLayout;
    public final ImageView posterImage;
    public final TextView titleText;
    public final TextView genreText;
    /**
     * The RatingBar is only found here, so its star count, step and rating stay as the layout sets
     * them until the caller changes them.
     */
    public final RatingBar ratingBar;
    public final TextView statusText;
    /**
     * rank is a plain TextView that the binding leaves as inflated, so on cards outside the top
     * list the caller decides whether it shows.
     */
    public final TextView rank;
    public final TextView premiumBadge;
    public final TextView newEpisodeBadge;
    public final ImageView labelBadge;
    /**
     * badge and labelBadge are two different ImageViews, found by badge and label_badge.
     */
    public final ImageView badge;

    public MediaItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        itemLayout = root.findViewById(R.id.item_layout);
        posterImage = root.findViewById(R.id.poster_image);
        titleText = root.findViewById(R.id.title_text);
        genreText = root.findViewById(R.id.genre_text);
        ratingBar = root.findViewById(R.id.rating_bar);
        statusText = root.findViewById(R.id.status_text);
        rank = root.findViewById(R.id.rank);
        premiumBadge = root.findViewById(R.id.premium_badge);
        newEpisodeBadge = root.findViewById(R.id.new_episode_badge);
        labelBadge = root.findViewById(R.id.label_badge);
        badge = root.findViewById(R.id.badge);
    }

    public static MediaItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.media_item, parent, attach);
    }
}
