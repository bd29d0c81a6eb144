/*
 * View binding for the row_item_choosed layout. Each child is found once by id and kept in a final
 * field, and inflate builds the binding through DataBindingUtil. A field is null wherever the
 * layout lacks its id.
 */
package app.databinding;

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
 * Binding of row_item_choosed, a card of the chosen-for-you row: poster, title and premium badge;
 * the card is tapped.
 */
public class RowItemChoosedBinding extends ViewOnlyBinding {
    public final LinearLayout itemLayout;
    public final ImageView image;
    public final TextView title;
    public final TextView premiumBadge;

    public RowItemChoosedBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The lookups run once per binding, so each bind reads fields instead of searching the
        // tree.
        itemLayout = root.findViewById(R.id.item_layout);
        image = root.findViewById(R.id.image);
        title = root.findViewById(R.id.title);
        premiumBadge = root.findViewById(R.id.premium_badge);
    }

    public static RowItemChoosedBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attach) {
        // attach decides whether the inflated card joins parent now or is left for the caller to
        // add.
        return DataBindingUtil.inflate(inflater, R.layout.row_item_choosed, parent, attach);
    }
}
