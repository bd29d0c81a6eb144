package listeners;

import android.content.Intent;
import android.view.View;

import com.pritania.ui.profile.EditProfileActivity;
import com.pritania.ui.settings.SettingsActivity;
import com.pritania.ui.splash.SplashActivity;

/**
 * The settings screen's entries that can run now: the edit-profile (kind 8) and logout (kind 13)
 * branches of app.settings.listeners.SettingsClickListener, whose other branches need classes not
 * yet in the build. Logout clears the stored login, settings, account, history, cache and My List,
 * then restarts from the splash screen, which finds no login and opens the login screen.
 */
public class SettingsEntryListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int kind;

    public SettingsEntryListener(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 8) {
            activity.startActivity(new Intent(activity, EditProfileActivity.class));
            return;
        }
        activity.tokenManager.deleteToken();
        activity.settingsManager.clear();
        activity.authManager.clear();
        activity.mediaRepository.clearHistory();
        SettingsActivity.clearAppCache(activity);
        activity.mediaRepository.clearMyList();
        activity.startActivity(new Intent(activity, SplashActivity.class));
        activity.finish();
    }
}
