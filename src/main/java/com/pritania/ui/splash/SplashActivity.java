/*
 * Shows the splash layout, observes the settings view model, and only then asks it to load the
 * settings. The first settings it receives are stored and decide the next screen: BaseActivity
 * when a login is stored, otherwise LoginActivity. The splash then closes.
 */
package com.pritania.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.pritania.R;
import com.pritania.ui.base.BaseActivity;
import com.pritania.ui.login.LoginActivity;
import com.pritania.ui.viewmodels.SettingsViewModel;

import config.PlayerSettings;
import injection.AppInitializer;
import managers.AdsManager;
import util.AppSettings;

/**
 * The launcher: shows the splash screen while it loads the settings from the backend, then hands
 * on to the main screen when a login is stored, or to the login screen.
 */
public class SplashActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;

    public ViewModelProvider.Factory viewModelFactory;
    public AdsManager settingsManager;
    public PlayerSettings tokenManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppInitializer.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        SettingsViewModel settingsViewModel = new ViewModelProvider(this, viewModelFactory).get(SettingsViewModel.class);
        // The settings are stored before the next screen starts, because LoginActivity's onCreate
        // reads them to decide on the access-code gate.
        settingsViewModel.settings.observe(this, settings -> {
            settingsManager.saveSettings(settings);
            // A token object without an access token counts as signed out.
            if (tokenManager.getToken().getAccessToken() != null) {
                startActivity(new Intent(this, BaseActivity.class));
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
            finish();
        });
        // Called after the observer is registered, so the loaded settings reach it.
        settingsViewModel.loadSettings(AppSettings.apiToken);
    }
}
