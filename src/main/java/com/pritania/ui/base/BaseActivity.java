package com.pritania.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pritania.R;

import app.home.HomeFragment;

/**
 * The main screen, which holds the home, search, library and settings pages; it opens on the
 * home page.
 */
public class BaseActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new HomeFragment()).commit();
        }
    }
}
