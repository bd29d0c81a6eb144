/*
 * Keeps the access and refresh tokens as strings under fixed SharedPreferences keys, and a premium
 * play count under a third key. getToken builds a new AuthResponse on each call, so editing it
 * changes nothing stored.
 */
package config;

import android.content.SharedPreferences;

import auth.AuthResponse;

/**
 * The token store: keeps the signed-in account's access and refresh tokens across starts.
 */
public class PlayerSettings {
    private static final String ACCESS_TOKEN = "ACCESS_TOKEN";
    private static final String REFRESH_TOKEN = "REFRESH_TOKEN";
    private static final String PREMIUM_PLAYS = "PREMIUM_PLAYS";

    private final SharedPreferences prefs;

    public PlayerSettings(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * The stored token pair; both tokens are null while no login is stored.
     */
    public AuthResponse getToken() {
        AuthResponse token = new AuthResponse();
        token.accessToken = prefs.getString(ACCESS_TOKEN, null);
        token.refreshToken = prefs.getString(REFRESH_TOKEN, null);
        return token;
    }

    public void saveToken(AuthResponse token) {
        // commit writes before returning; a null token removes its key, so getToken then yields
        // null for it.
        prefs.edit().putString(ACCESS_TOKEN, token.getAccessToken())
                .putString(REFRESH_TOKEN, token.getRefreshToken()).commit();
    }

    public void deleteToken() {
        // Only the two token keys are removed; the play count stays.
        prefs.edit().remove(ACCESS_TOKEN).remove(REFRESH_TOKEN).commit();
    }

    /**
     * Counts a premium title played on this account (the live-stream screen calls it before it
     * plays a premium stream for a premium account).
     */
    public void onPremiumPlayback() {
        // The count starts from 0 when absent; apply writes in the background.
        prefs.edit().putInt(PREMIUM_PLAYS, prefs.getInt(PREMIUM_PLAYS, 0) + 1).apply();
    }
}
