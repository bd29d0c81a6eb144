/*
 * View binding for the item_pinned layout. The constructor looks up every child once by id and
 * keeps it in a final field. inflate goes through DataBindingUtil, which returns the binding for
 * the inflated layout. A field is null wherever the layout lacks its id, since findViewById
 * returns null then.
 */
package app.databinding;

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
 * Binding of item_pinned, a card of the pinned titles: poster, title, rating, status and the
 * premium and new-episode badges; the card is tapped and long-pressed.
 */
public class ItemPinnedBinding extends ViewOnlyBinding {
    public final LinearLayout itemLayout;
    public final ImageView image;
    public final TextView title;
    public final RatingBar ratingBar;
    public final TextView statusView;
    public final TextView premiumBadge;
    public final TextView newEpisodeBadge;

    public ItemPinnedBinding(DataBindingComponent component, View root) {
        super(component, root);
        // All lookups happen once here, so binding code reads fields instead of searching the view
        // tree on every bind.
        itemLayout = root.findViewById(R.id.item_layout);
        image = root.findViewById(R.id.image);
        title = root.findViewById(R.id.title);
        ratingBar = root.findViewById(R.id.rating_bar);
        statusView = root.findViewById(R.id.status_view);
        premiumBadge = root.findViewById(R.id.premium_badge);
        newEpisodeBadge = root.findViewById(R.id.new_episode_badge);
    }

    /**
     * attach is passed through: true adds the inflated card to parent at once, false leaves adding
     * it to the caller.
     */
    public static ItemPinnedBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.item_pinned, parent, attach);
    }
}
