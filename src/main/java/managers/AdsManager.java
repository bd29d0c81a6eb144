/*
 * Stores one SettingsResponse as JSON under a single preferences key and parses it back on every
 * read; save, read and clear all act on that one key.
 */
package managers;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import settings.SettingsResponse;

/**
 * The settings manager: keeps the settings last loaded from the backend, so every screen can read
 * them at once.
 */
public class AdsManager {
    private static final String SETTINGS = "SETTINGS";

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public AdsManager(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void saveSettings(SettingsResponse settings) {
        // commit writes before returning, so a getSettings right afterwards sees the new value;
        // its boolean result is ignored.
        prefs.edit().putString(SETTINGS, gson.toJson(settings)).commit();
    }

    /**
     * The stored settings; before any load, settings with every value unset.
     */
    public SettingsResponse getSettings() {
        // Parses anew on each call and returns a new object, so changes to it are not stored until
        // saveSettings. A missing key gives null text, which Gson turns into null and then into
        // the default.
        SettingsResponse settings = gson.fromJson(prefs.getString(SETTINGS, null), SettingsResponse.class);
        return settings != null ? settings : new SettingsResponse();
    }

    public void clear() {
        prefs.edit().remove(SETTINGS).commit();
    }
}
