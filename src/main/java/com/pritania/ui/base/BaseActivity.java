package com.pritania.ui.base;

import android.os.Bundle;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pritania.R;
import com.pritania.di.Injectable;

import app.home.HomeFragment;
import injection.AppInitializer;

/**
 * The main screen, which holds the home, search, library and settings pages; it opens on the
 * home page.
 */
public class BaseActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new HomeFragment()).commit();
        }
    }
}
