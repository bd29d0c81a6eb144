/*
 * Tells whether the resolver key in the current settings is the empty string.
 */
package com.google.android.exoplayer2.ui;

import managers.AdsManager;

/**
 * The app's check, under the name its media lists call it by, that the settings give an empty key
 * for the link resolver (its callers have already checked that there is one).
 */
public final class p_2 {
    public static boolean a(AdsManager settingsManager) {
        // A null key throws NullPointerException here, so callers must rule out null first.
        return settingsManager.getSettings().getResolverKey().isEmpty();
    }
}
