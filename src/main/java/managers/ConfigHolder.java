/*
 * Stores the account as JSON under one preferences key and parses it back on each read; save, read
 * and clear share that key.
 */
package managers;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import subscription.SubscriptionInfo;

/**
 * Holds the signed-in account as the backend last sent it, with its premium flag.
 */
public class ConfigHolder {
    private static final String USER = "USER";

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public ConfigHolder(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void saveUser(SubscriptionInfo user) {
        // commit writes synchronously, so a getUser right afterwards returns this account; the
        // commit result is ignored.
        prefs.edit().putString(USER, gson.toJson(user)).commit();
    }

    /**
     * The stored account; before any login, an account with no id and premium 0.
     */
    public SubscriptionInfo getUser() {
        // A new object on every call, so edits to it are not stored until saveUser. Null text from
        // a missing key parses to null, which falls back to the default account.
        SubscriptionInfo user = gson.fromJson(prefs.getString(USER, null), SubscriptionInfo.class);
        return user != null ? user : new SubscriptionInfo();
    }

    public void clear() {
        prefs.edit().remove(USER).commit();
    }
}
