/*
 * Finds a live stream card's container, poster, title, genre and action button by id under the
 * root; the static inflate builds the card and its binding together.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pritania.R;
import com.pritania.ViewOnlyBinding;

/**
 * Binding of item_stream, a live stream card: poster, title and genre, the card (tapped) and its
 * action button.
 */
public class ItemStreamBinding extends ViewOnlyBinding {
    public final LinearLayout container;
    public final ImageView poster;
    public final TextView title;
    public final TextView genre;
    public final ImageButton actionButton;

    public ItemStreamBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The field named container holds the card's LinearLayout found by R.id.container; it is a
        // view of this card, not the parent passed to inflate.
        container = root.findViewById(R.id.container);
        poster = root.findViewById(R.id.poster);
        title = root.findViewById(R.id.title);
        genre = root.findViewById(R.id.genre);
        actionButton = root.findViewById(R.id.action_button);
    }

    /**
     * The parent lends its layout params, and attach decides whether the card is added to it at
     * once.
     */
    public static ItemStreamBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.item_stream, parent, attach);
    }
}
