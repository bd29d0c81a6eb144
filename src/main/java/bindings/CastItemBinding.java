/*
 * Finds the four views of one cast card from its root once, when the binding is built, so an
 * adapter can set photo, name and role through fields.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.pritania.R;
import com.pritania.ViewOnlyBinding;

/**
 * Binding of item_popular_casters, one cast member in the movie and series cast rows: photo, name
 * and role, tapped as a whole.
 */
public class CastItemBinding extends ViewOnlyBinding {
    public final LinearLayout castLayout;
    public final ImageView castImage;
    public final TextView castName;
    public final TextView castRole;

    /**
     * root must contain all four ids, because a missing id leaves its field null.
     */
    public CastItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The whole card's layout is the view a click listener goes on.
        castLayout = root.findViewById(R.id.cast_layout);
        castImage = root.findViewById(R.id.cast_image);
        castName = root.findViewById(R.id.cast_name);
        castRole = root.findViewById(R.id.cast_role);
    }
}
