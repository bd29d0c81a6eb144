/*
 * Fragment whose onCreate injects its fields and then gets its MoviesListViewModel from the
 * injected factory.
 */
package app.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.pritania.ui.viewmodels.MoviesListViewModel;

import injection.AppInitializer;

/**
 * A page of the home screen's lists whose history-clear confirm is the first commit's
 * ClickDispatcher (action 3): the confirm empties the watch history and the resume points through
 * this page's view model, whose work ends with it.
 */
public class DetailFragment extends Fragment {
    public ViewModelProvider.Factory viewModelFactory;
    public MoviesListViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must come first: viewModelFactory is null until it runs, and the provider call
        // below needs it.
        AppInitializer.inject(this);
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model outlives configuration changes and is cleared
        // with the fragment.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(MoviesListViewModel.class);
    }
}
