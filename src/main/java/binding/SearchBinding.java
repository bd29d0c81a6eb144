/*
 * Looks up every view of the search page once, in the constructor, and keeps each one in a final
 * field. Screen code can then read views without repeated findViewById calls. The base
 * ViewOnlyBinding gets the component and root first, and the lookups then run against that same
 * root.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;
import com.pritania.ViewOnlyBinding;

/**
 * Binding of fragment_search, the search page: toolbar and search field with its clear and action
 * buttons, the hint, recent and suggestion panels with the suggestion list, the results panel with
 * its header and list, and the progress, empty and error states.
 */
public class SearchBinding extends ViewOnlyBinding {
    /**
     * This is androidx.appcompat's Toolbar, not the platform one.
     */
    public final Toolbar toolbar;
    public final EditText searchInput;
    public final ImageButton clearButton;
    public final ImageButton actionButton;
    /**
     * Two frame containers found by id only; this class gives them no behaviour.
     */
    public final FrameLayout topContainer;
    public final FrameLayout touchContainer;
    public final LinearLayout statusLayout;
    public final LinearLayout hintLayout;
    public final LinearLayout defaultLayout;
    public final LinearLayout recentLayout;
    public final LinearLayout suggestionsLayout;
    /**
     * searchList and resultsList are separate RecyclerViews, and each needs its own adapter and
     * layout manager.
     */
    public final RecyclerView searchList;
    public final LinearLayout resultsLayout;
    public final LinearLayout resultsHeader;
    public final TextView resultsTitle;
    public final RecyclerView resultsList;
    /**
     * The progress, empty and error views are independent fields, and nothing here keeps only one
     * of them visible at a time.
     */
    public final ProgressBar progressBar;
    public final TextView emptyView;
    public final TextView errorView;

    /**
     * root must be the inflated layout that holds every id below. findViewById returns null for an
     * id that is not under root, and that field then stays null for the binding's whole life.
     */
    public SearchBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The lookups run after super, so the base already holds root before any field is set;
        // being final, each field is assigned exactly once here.
        toolbar = root.findViewById(R.id.toolbar);
        searchInput = root.findViewById(R.id.search_input);
        clearButton = root.findViewById(R.id.clear_button);
        actionButton = root.findViewById(R.id.action_button);
        topContainer = root.findViewById(R.id.top_container);
        touchContainer = root.findViewById(R.id.touch_container);
        statusLayout = root.findViewById(R.id.status_layout);
        hintLayout = root.findViewById(R.id.hint_layout);
        defaultLayout = root.findViewById(R.id.default_layout);
        recentLayout = root.findViewById(R.id.recent_layout);
        suggestionsLayout = root.findViewById(R.id.suggestions_layout);
        searchList = root.findViewById(R.id.search_list);
        resultsLayout = root.findViewById(R.id.results_layout);
        resultsHeader = root.findViewById(R.id.results_header);
        resultsTitle = root.findViewById(R.id.results_title);
        resultsList = root.findViewById(R.id.results_list);
        progressBar = root.findViewById(R.id.progress_bar);
        emptyView = root.findViewById(R.id.empty_view);
        errorView = root.findViewById(R.id.error_view);
    }
}
