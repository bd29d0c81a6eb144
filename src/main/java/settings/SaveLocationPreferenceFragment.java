/*
 * Builds its preference screen in code. onCreatePreferences reads the saved folder through a
 * LocationHandler over the private "downloads" preferences and shows it as the summary of its one
 * entry. LocationHandler reads and writes the key that AddDownloadHelper.Preferences names, so
 * both share one stored value.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.pritania.R;
import com.pritania.ui.downloadmanager.ui.adddownload.AddDownloadHelper;

/**
 * The download settings' page of the folder downloads are saved in: its one entry shows the folder
 * chosen (locationSummary); a folder chosen for it is kept in the download settings, where the
 * add-download dialog takes it (AddDownloadHelper.Preferences).
 */
public class SaveLocationPreferenceFragment extends PreferenceFragmentCompat {
    public static final int REQUEST_CODE = 1;

    /**
     * Null when no folder was ever saved, because getSaveDir defaults to null; the entry then
     * shows no summary.
     */
    public String locationSummary;
    public LocationHandler locationHandler;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Context context = requireContext();
        locationHandler = new LocationHandler(context.getSharedPreferences("downloads", Context.MODE_PRIVATE));
        locationSummary = locationHandler.getSaveDir();
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(context);
        Preference location = new Preference(context);
        location.setKey(getString(R.string.pref_key_save_downloads_in));
        location.setSummary(locationSummary);
        screen.addPreference(location);
        setPreferenceScreen(screen);
    }

    /** Keeps the chosen folder in the download settings. */
    public static class LocationHandler {
        private final SharedPreferences prefs;

        public LocationHandler(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public String getSaveDir() {
            return prefs.getString(AddDownloadHelper.Preferences.KEY_SAVE_DIR, null);
        }

        /** Stores the folder's path; onSaved, when given, runs once it is stored. */
        public void save(Uri folder, Runnable onSaved) {
            // apply updates the in-memory values at once and writes to disk later, so getSaveDir
            // sees the new path right away and onSaved runs before the write ends. A null folder
            // throws here, and a null path removes the key. The entry's summary is not updated by
            // this call.
            prefs.edit().putString(AddDownloadHelper.Preferences.KEY_SAVE_DIR, folder.getPath()).apply();
            if (onSaved != null) {
                onSaved.run();
            }
        }
    }
}
