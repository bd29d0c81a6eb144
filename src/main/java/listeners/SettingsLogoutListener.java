package listeners;

import android.content.Intent;
import android.view.View;

import com.pritania.ui.settings.SettingsActivity;
import com.pritania.ui.splash.SplashActivity;

/**
 * The settings screen's logout entry (the logout branch, kind 13, of
 * app.settings.listeners.SettingsClickListener, whose other branches need classes not yet in the
 * build): clears the stored login, settings, account, history, cache and My List, then restarts
 * from the splash screen, which finds no login and opens the login screen.
 */
public class SettingsLogoutListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsLogoutListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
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
