package com.pritania.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pritania.R;

/**
 * The main screen, which holds the home, search, library and settings pages.
 */
public class BaseActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
