/*
 * Builds the settings screen. Each switch is filled from the stored preferences and then given a
 * SettingsSwitchListener numbered 0 to 3. Each entry gets a SettingsClickListener numbered for its
 * case. The current subtitle size, subtitle background and aspect ratio are shown from their
 * stored values. The login view model is asked to load the account. clearAppCache and deleteDir
 * empty the cache folder recursively.
 */
package com.pritania.ui.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.pritania.R;
import com.pritania.ui.viewmodels.LoginViewModel;

import java.io.File;

import app.settings.listeners.SettingsClickListener;
import app.settings.listeners.SettingsSwitchListener;
import databinding.ActivitySettingBinding;
import config.PlayerSettings;
import injection.AppInitializer;
import managers.AdsManager;
import managers.ConfigHolder;
import repository.MediaHelperData;
import repository.StreamSettingsData;

/**
 * The settings screen: the player and notification switches, stored as preferences, and its
 * entries (storage access, subscription, sign-in, the clear questions, the subtitle and
 * aspect-ratio choices, privacy, about, the profile and the logout), each a kind of
 * SettingsClickListener.
 */
public class SettingsActivity extends AppCompatActivity {
    public static int requestCode;

    public ActivitySettingBinding binding;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public MediaHelperData mediaRepository;
    public PlayerSettings tokenManager;
    public AdsManager settingsManager;
    public AdsManager sessionManager;
    public StreamSettingsData userRepository;
    public ConfigHolder authManager;
    public ViewModelProvider.Factory viewModelFactory;
    public LoginViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppInitializer.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        // A single editor is built from the injected preferences and kept in a field that the
        // listeners, which receive this activity, can reach.
        editor = preferences.edit();
        // The account, for the subscription entry.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        viewModel.login();
        // Each switch shows its stored value with the default its readers use, then stores changes.
        binding.autoplaySwitch.setChecked(preferences.getBoolean("autoplay_check", true));
        binding.pushSwitch.setChecked(preferences.getBoolean("switch_push_notification", false));
        binding.wifiSwitch.setChecked(preferences.getBoolean("wifi_check", false));
        binding.extensionsSwitch.setChecked(preferences.getBoolean("enable_extentions", false));
        // The listeners are attached after setChecked, so filling in the stored values does not
        // fire them and write the same values back.
        binding.autoplaySwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, 0));
        binding.pushSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, 1));
        binding.wifiSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, 2));
        binding.extensionsSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, 3));
        // When nothing is stored yet, the texts show the defaults "16f", "Transparent" and
        // "default".
        binding.textSubsSize.setText(String.format("Current Size : %s", preferences.getString("subs_size", "16f")));
        binding.subsBackgroundText.setText(String.format("Current color : %s", preferences.getString("subs_background", "Transparent")));
        binding.textAspectRatio.setText(String.format("Current Aspect Ratio : %s", preferences.getString("player_aspect_ratio", "default")));
        // Each number selects the entry's case in SettingsClickListener. Code 1 is not used here,
        // and 8 goes to editProfile further down.
        binding.storage.setOnClickListener(new SettingsClickListener(this, 0));
        binding.subscription.setOnClickListener(new SettingsClickListener(this, 2));
        binding.signIn.setOnClickListener(new SettingsClickListener(this, 3));
        binding.clearHistory.setOnClickListener(new SettingsClickListener(this, 4));
        binding.textSubsSize.setOnClickListener(new SettingsClickListener(this, 5));
        binding.subsBackgroundText.setOnClickListener(new SettingsClickListener(this, 6));
        binding.textAspectRatio.setOnClickListener(new SettingsClickListener(this, 7));
        binding.clearMylist.setOnClickListener(new SettingsClickListener(this, 9));
        binding.clearCache.setOnClickListener(new SettingsClickListener(this, 10));
        binding.privacy.setOnClickListener(new SettingsClickListener(this, 11));
        binding.about.setOnClickListener(new SettingsClickListener(this, 12));
        binding.editProfile.setOnClickListener(new SettingsClickListener(this, 8));
        binding.logout.setOnClickListener(new SettingsClickListener(this, 13));
    }

    /** Deletes the files of the app's cache folder. */
    public static void clearAppCache(Context context) {
        // Only what is inside the cache folder is deleted; the folder itself stays.
        deleteDir(context.getCacheDir());
    }

    /**
     * Depth-first: a folder's contents are removed before the folder itself. For example, with
     * a/b.txt, the call recurses into a, deletes b.txt, and then deletes a. listFiles returns null
     * for a file or an unreadable folder, so those are skipped. A failed delete is ignored and the
     * file stays.
     */
    private static void deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDir(child);
                }
                child.delete();
            }
        }
    }

    // Read by the dialogs' close listener before it dismisses
    public static final int initFlag = 0;
}
