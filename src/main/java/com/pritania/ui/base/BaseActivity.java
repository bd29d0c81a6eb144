package com.pritania.ui.base;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.pritania.R;
import com.pritania.di.Injectable;
import com.pritania.ui.settings.SettingsActivity;

import app.home.HomeFragment;
import app.library.LibraryFragment;
import databinding.ActivityMainBinding;
import injection.AppInitializer;
import managers.AdsManager;
import ui.search.SearchFragment;

/**
 * The main screen, which holds the home, browse, search, library and downloads pages, chosen in
 * its bottom navigation, and opens the settings from its toolbar; it opens on the home page.
 */
public class BaseActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;

    public ActivityMainBinding binding;
    public AdsManager dataManager;
    public SharedPreferences preferences;
    public IronSourceBannerLayout ironSourceBanner;
    public MenuItem mediaRouteMenuItem;
    public IntroductoryOverlay introOverlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppInitializer.inject(this);
        // Fragments marked Injectable get their fields from the graph before they attach.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentPreAttached(FragmentManager fm, Fragment f, Context context) {
                if (f instanceof Injectable) {
                    AppInitializer.inject(f);
                }
            }
        }, true);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // The toolbar keeps its own menu, so a page that sets its own action bar leaves it be.
        binding.toolbar.setTitle(R.string.app_name);
        binding.toolbar.inflateMenu(R.menu.menu_main);
        mediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(this, binding.toolbar.getMenu(), R.id.media_route_menu_item);
        binding.toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected);
        binding.navigation.setOnItemSelectedListener(item -> show(page(item.getItemId())));
        if (savedInstanceState == null) {
            show(new HomeFragment());
        }
    }

    /**
     * The page of a navigation item; null for a page whose screen is not in the app yet.
     */
    public Fragment page(int itemId) {
        if (itemId == R.id.navigation_home) {
            return new HomeFragment();
        } else if (itemId == R.id.navigation_search) {
            return new SearchFragment();
        } else if (itemId == R.id.navigation_library) {
            return new LibraryFragment();
        }
        return null;
    }

    /** Shows the page in the container; false when there is none to show. */
    public boolean show(Fragment page) {
        if (page == null) {
            return false;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, page).commit();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
