package com.pritania.ui.viewmodels;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.paging.PagedList;

import com.pritania.data.local.entity.Media;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import backend.LocalBackend;
import injection.AppInitializer;

/** A home row's "see all" list: the row's titles, page by page as the list is scrolled. */
@RunWith(RobolectricTestRunner.class)
public class MoviesListViewModelTest {
    @Rule
    public LocalBackend backend = new LocalBackend(new File("src/test/resources/backend/see-all.json"));
    public ViewModelProvider.Factory viewModelFactory;

    @Test
    public void aSeeAllListShowsTheRowsTitlesAndLoadsTheNextPageOnScroll() throws InterruptedException {
        AppInitializer.inject(this);
        MoviesListViewModel model = new ViewModelProvider(new ViewModelStore(), viewModelFactory).get(MoviesListViewModel.class);
        List<PagedList> lists = new ArrayList<>();
        model.type.setValue("popularmovies");
        model.getPagedList().observeForever(lists::add);
        LocalBackend.await(() -> !lists.isEmpty());
        PagedList list = lists.get(0);
        assertEquals(12, list.size());
        assertEquals("Movie 14", ((Media) list.get(0)).getTitle());
        // a list shown in a grid asks for the items near the last one it binds
        list.loadAround(11);
        LocalBackend.await(() -> list.size() == 14);
        assertEquals("Movie 1", ((Media) list.get(13)).getTitle());
    }
}
