/*
 * Inflates the row_player_movies_ended layout through data binding. The constructor only passes
 * the component and root view on to ViewOnlyBinding and adds no view fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pritania.R;
import com.pritania.ViewOnlyBinding;

/**
 * Binding of row_player_movies_ended, a row of the titles offered when a movie ends; the adapter
 * binds nothing to it.
 */
public class RowPlayerMoviesEndedBinding extends ViewOnlyBinding {
    public RowPlayerMoviesEndedBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    /**
     * The return type of DataBindingUtil.inflate is inferred from this method's type. With attach
     * true the row joins parent at once; RecyclerView callers pass false.
     */
    public static RowPlayerMoviesEndedBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.row_player_movies_ended, parent, attach);
    }
}
