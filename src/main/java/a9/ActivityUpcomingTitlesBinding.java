package a9;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.pritania.R;
import com.pritania.ViewOnlyBinding;

/**
 * Binding of upcoming_titles_overview, the screen of an upcoming title; the activity reads no view
 * through it.
 */
public class ActivityUpcomingTitlesBinding extends ViewOnlyBinding {
    public ActivityUpcomingTitlesBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
