/*
 * Hosts one page at a time in fragment_container: page builds the fragment for a navigation item
 * and show commits it. onCreate runs in a fixed order: inject, register the fragment hook, call
 * super, bind the layout, wire the toolbar and navigation, show the home page and any update offer
 * on a first start, then load banners. dataManager (settings and update info) and authManager (the
 * premium flag) must be set by AppInitializer before they are read here.
 */
package com.pritania.ui.base;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import android.content.Context;
import android.view.MenuItem;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.applovin.mediation.ads.MaxAdView;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.pritania.R;
import com.pritania.di.Injectable;
import com.pritania.ui.settings.SettingsActivity;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import app.home.HomeFragment;
import app.library.LibraryFragment;
import app.ui.click.ActionClickListener;
import app.ui.click.AppLovinBannerListener;
import app.ui.click.AppodealBannerListener;
import app.ui.click.IronSourceBannerListener;
import app.ui.click.UnityBannerListener;
import databinding.ActivityMainBinding;
import downloads.DownloadFragment;
import injection.AppInitializer;
import managers.AdsManager;
import managers.ConfigHolder;
import model.UpdateInfo;
import settings.SettingsResponse;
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
    public ConfigHolder authManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first because dataManager and authManager are read later in onCreate.
        AppInitializer.inject(this);
        // Fragments marked Injectable get their fields from the graph before they attach.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentPreAttached(FragmentManager fm, Fragment f, Context context) {
                // Only fragments that implement Injectable are injected; others attach as they
                // are. The true passed at registration extends the hook to child fragments.
                if (f instanceof Injectable) {
                    AppInitializer.inject(f);
                }
            }
        }, true);
        // super.onCreate comes after the hook is registered. A recreated activity restores its
        // fragments inside this call, and they must be injected when they attach.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // The toolbar keeps its own menu, so a page that sets its own action bar leaves it be.
        binding.toolbar.setTitle(R.string.app_name);
        binding.toolbar.inflateMenu(R.menu.menu_main);
        // The cast button is looked up by media_route_menu_item inside menu_main, so the menu must
        // be inflated first. The returned item is kept in mediaRouteMenuItem.
        mediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(this, binding.toolbar.getMenu(), R.id.media_route_menu_item);
        binding.toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected);
        // The listener returns show's result. An id that page does not know gives null, then
        // false, which leaves the item unselected.
        binding.navigation.setOnItemSelectedListener(item -> show(page(item.getItemId())));
        // Only on a fresh start: after recreation the fragment manager restores the shown page
        // itself, and the update offer is not repeated.
        if (savedInstanceState == null) {
            show(new HomeFragment());
            if (dataManager.getSettings().getUpdate() != null) {
                showUpdate(dataManager.getSettings().getUpdate());
            }
        }
        loadBanners();
    }

    /** Offers the newer version that the settings name; its button downloads it. */
    public void showUpdate(UpdateInfo update) {
        // The dialog comes from dialog_update with no title bar. ActionClickListener receives the
        // update and the status, info, progress row, root and progress views, and handles
        // everything after the button tap.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update);
        ((TextView) dialog.findViewById(R.id.update_title)).setText(getString(R.string.update_available, update.getName()));
        dialog.findViewById(R.id.update_button).setOnClickListener(new ActionClickListener(this, update,
                dialog.findViewById(R.id.update_status), dialog.findViewById(R.id.update_info),
                dialog.findViewById(R.id.update_progress_row), dialog.findViewById(R.id.update_root),
                dialog.findViewById(R.id.update_progress)));
        dialog.show();
    }

    /** Shows a free account the banners of the networks that the settings turn on. */
    public void loadBanners() {
        SettingsResponse settings = dataManager.getSettings();
        // A premium value of 1 skips every banner; any other value counts as a free account.
        if (authManager.getUser().getPremium() == 1) {
            return;
        }
        // Each network is checked on its own, with 1 meaning on, so several banners can show at
        // once, each in its own container.
        if (settings.getAppodealBannerEnabled() == 1) {
            Appodeal.setBannerCallbacks(new AppodealBannerListener(this));
            Appodeal.setBannerViewId(R.id.appodeal_banner_container);
            Appodeal.show(this, Appodeal.BANNER_VIEW);
        }
        if (settings.getUnityBannerEnabled() == 1) {
            BannerView banner = new BannerView(this, settings.getUnityBannerId(), new UnityBannerSize(320, 50));
            banner.setListener(new UnityBannerListener(this));
            binding.unityBannerContainer.addView(banner);
            banner.load();
        }
        if (settings.getIronSourceBannerEnabled() == 1) {
            ironSourceBanner = IronSource.createBanner(this, ISBannerSize.BANNER);
            // Placed at index 0 of its container, filling the width and wrapping the height. It is
            // kept in ironSourceBanner.
            binding.ironsourceBannerContainer.addView(ironSourceBanner, 0, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            ironSourceBanner.setBannerListener(new IronSourceBannerListener(this));
            IronSource.loadBanner(ironSourceBanner, settings.getIronSourceBannerPlacement());
        }
        if (settings.getApplovinBannerEnabled() == 1) {
            MaxAdView banner = new MaxAdView(settings.getApplovinBannerId(), this);
            banner.setListener(new AppLovinBannerListener(this));
            binding.applovinBannerContainer.addView(banner);
            banner.loadAd();
        }
    }

    /**
     * The page of a navigation item.
     */
    public Fragment page(int itemId) {
        // Ids are matched in order, and any other id gives null. Browse builds home.HomeFragment,
        // which is a different class from the app.home.HomeFragment used for the home item.
        if (itemId == R.id.navigation_home) {
            return new HomeFragment();
        } else if (itemId == R.id.navigation_browse) {
            return new home.HomeFragment();
        } else if (itemId == R.id.navigation_search) {
            return new SearchFragment();
        } else if (itemId == R.id.navigation_library) {
            return new LibraryFragment();
        } else if (itemId == R.id.navigation_download) {
            return new DownloadFragment();
        }
        return null;
    }

    /** Shows the page in the container; false when there is none to show. */
    public boolean show(Fragment page) {
        if (page == null) {
            return false;
        }
        // replace drops the previous page, and each selection commits a freshly built instance.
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
