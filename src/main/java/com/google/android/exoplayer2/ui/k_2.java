/*
 * Returns the resolver key from the settings manager's current settings.
 */
package com.google.android.exoplayer2.ui;

import extractor.MediaQualityLoader;
import managers.AdsManager;

/**
 * The link resolver's key from the settings, under the name the media lists call it by when they
 * set up a loader.
 */
public final class k_2 {
    public static String a(AdsManager settingsManager, MediaQualityLoader loader) {
        // The key is passed through as stored, with no null or empty check; p_2 does the emptiness
        // test.
        return settingsManager.getSettings().getResolverKey();
    }
}
