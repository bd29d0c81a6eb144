/*
 * Binds one list row's label and status badge, found by id under the root, and offers a static
 * inflate for adapters.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pritania.R;
import com.pritania.ViewOnlyBinding;

/**
 * Binding of item_episode, one row of the episode, server and source lists: its label (tapped to
 * play) and the badge of an episode whose status is set.
 */
public class ItemEpisodeBinding extends ViewOnlyBinding {
    public final TextView title;
    public final ImageView statusBadge;

    public ItemEpisodeBinding(DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        statusBadge = root.findViewById(R.id.status_badge);
    }

    /**
     * The parent supplies the layout params, and attach true adds the row to it at once, which a
     * RecyclerView adapter must not do.
     */
    public static ItemEpisodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.item_episode, parent, attach);
    }
}
