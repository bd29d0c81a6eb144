/*
 * Reads a boolean preference whose key is the string resource resId, and returns defValue when the
 * key is absent.
 */
package app.ads.click;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceHelper {
    public final static Boolean getBooleanPreference(Context context, int resId, SharedPreferences preferences, boolean defValue) {
        return preferences.getBoolean(context.getString(resId), defValue);
    }
}
