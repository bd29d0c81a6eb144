/*
 * Gives a poster card of the media rows typed handles to its frame, poster, action button and
 * premium badge, found by id under the root, plus a static inflate for adapters.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pritania.R;
import com.pritania.ViewOnlyBinding;

/**
 * Binding of item_media, a poster card of the media rows: the card (tapped), poster, action button
 * and premium badge.
 */
public class ItemMediaBinding extends ViewOnlyBinding {
    public final FrameLayout rootLayout;
    public final ImageView poster;
    public final ImageButton actionButton;
    public final TextView premiumBadge;

    public ItemMediaBinding(DataBindingComponent component, View root) {
        super(component, root);
        // rootLayout is looked up by id like the others and not cast from root, so it may be the
        // root view itself or a child with that id.
        rootLayout = root.findViewById(R.id.root_layout);
        poster = root.findViewById(R.id.poster);
        actionButton = root.findViewById(R.id.action_button);
        premiumBadge = root.findViewById(R.id.premium_badge);
    }

    public static ItemMediaBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.item_media, parent, attach);
    }
}
