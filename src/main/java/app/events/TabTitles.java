/*
 * Static helper that sets a tab's text from a string resource id, resolved through the fragment.
 */
package app.events;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

/**
 * Titles a tab with a string of the fragment's resources.
 */
public final class TabTitles {
    private TabTitles() {
    }

    public static void apply(Fragment fragment, int title, TabLayout.Tab tab) {
        // Fragment.getResources throws IllegalStateException when the fragment is not attached, so
        // this must be called only while it is attached.
        tab.setText(fragment.getResources().getString(title));
    }
}
