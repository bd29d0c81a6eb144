package com.pritania.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pritania.R;
import com.pritania.ui.base.BaseActivity;

/**
 * The launcher: shows the splash screen, then hands on to the main screen.
 */
public class SplashActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        startActivity(new Intent(this, BaseActivity.class));
        finish();
    }
}
