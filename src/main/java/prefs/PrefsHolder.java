/*
 * Wraps a SharedPreferences instance with typed reads of the download settings it names.
 */
package prefs;

import android.content.SharedPreferences;

/**
 * The download manager's settings, in its shared preferences.
 */
public class PrefsHolder {
    /**
     * Key shared by the reader below and by anyone watching changes to this setting.
     */
    public static final String KEY_CPU_DO_NOT_SLEEP = "pref_key_cpu_do_not_sleep";
    public final SharedPreferences sharedPreferences;

    public PrefsHolder(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public boolean isCpuDoNotSleep() {
        // False when the key was never written.
        return sharedPreferences.getBoolean(KEY_CPU_DO_NOT_SLEEP, false);
    }
}
