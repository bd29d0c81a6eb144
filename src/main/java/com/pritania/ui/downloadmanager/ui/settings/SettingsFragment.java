/*
 * Switches the shown preference screen to a nested screen looked up by key, for callers that hold
 * this fragment.
 */
package com.pritania.ui.downloadmanager.ui.settings;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

/**
 * The download manager's settings: a tapped entry that holds a screen of its own opens it.
 */
public class SettingsFragment extends PreferenceFragmentCompat {
    public static int counter;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }

    /**
     * Replaces the shown screen only when the key names a PreferenceScreen. A plain preference, or
     * a key with no match (null fails instanceof), leaves the current screen in place.
     */
    public void openPreference(String key) {
        Preference preference = findPreference(key);
        if (preference instanceof PreferenceScreen) {
            setPreferenceScreen((PreferenceScreen) preference);
        }
    }
}
