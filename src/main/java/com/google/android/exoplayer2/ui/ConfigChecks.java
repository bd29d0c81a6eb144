/*
 * Static checks on the backend settings, read through the settings manager each time they are
 * called.
 */
package com.google.android.exoplayer2.ui;

import managers.AdsManager;

/**
 * Checks on the backend's settings that the details screens make before resolving a link.
 */
public final class ConfigChecks {
    private ConfigChecks() {
    }

    /** Whether the settings give no address for the link resolver (none or an empty one). */
    public static boolean isBaseUrlEmpty(AdsManager settingsManager) {
        String baseUrl = settingsManager.getSettings().getBaseUrl();
        // A null address and an empty one both give true, so one true answer covers either case.
        return baseUrl == null || baseUrl.isEmpty();
    }
}
