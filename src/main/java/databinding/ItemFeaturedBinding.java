/*
 * Finds the featured card's layout, poster, title and watchlist control by id under the root and
 * offers a static inflate for the pager's adapter.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pritania.R;
import com.pritania.ViewOnlyBinding;

/**
 * Binding of item_featured, a card of the home page's featured pager: poster, title and the
 * watchlist button.
 */
public class ItemFeaturedBinding extends ViewOnlyBinding {
    public final LinearLayout itemLayout;
    public final ImageView posterImage;
    public final TextView titleText;
    /**
     * The watchlist control is an ImageView rather than a button, so any tap handling the caller
     * adds goes on a plain view.
     */
    public final ImageView watchlistButton;

    public ItemFeaturedBinding(DataBindingComponent component, View root) {
        super(component, root);
        itemLayout = root.findViewById(R.id.item_layout);
        posterImage = root.findViewById(R.id.poster_image);
        titleText = root.findViewById(R.id.title_text);
        watchlistButton = root.findViewById(R.id.watchlist_button);
    }

    /**
     * The parent only supplies layout params unless attach is true.
     */
    public static ItemFeaturedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.item_featured, parent, attach);
    }
}
