package launcher;

import com.pritania.ui.splash.SplashActivity;

/** The app's start, under the name app.ads.click.ActionClickListener (kind 2) gives it. */
public class LauncherActivity extends SplashActivity {
}
