package listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritania.R;
import com.pritania.ui.profile.EditProfileActivity;
import com.pritania.ui.settings.SettingsActivity;
import com.pritania.ui.splash.SplashActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.settings.listeners.ChoiceSelectListener;
import app.settings.listeners.ClearConfirmListener;
import util.DrawableUtil;

/**
 * The settings screen's entries that can run now, as the kinds of
 * app.settings.listeners.SettingsClickListener (whose other kinds and dialog close buttons need
 * classes of the circle) handle them: the subtitle-size (5) and aspect-ratio (7) choices, stored by
 * ChoiceSelectListener; the clear My List (9) and clear cache (10) questions, confirmed by
 * ClearConfirmListener; the privacy text (11); the about dialog (12) with its support (14) and
 * website (15) links; edit profile (8); and logout (13), which clears the stored login, settings,
 * account, history, cache and My List, then restarts from the splash screen, which finds no login
 * and opens the login screen.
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
        switch (kind) {
            case 5:
                choose("Font Size..", new ArrayList<>(Arrays.asList("10f", "12f", "14f", "16f", "20f", "24f", "30f")), 0);
                return;
            case 7:
                choose("Aspect Ratio..", new ArrayList<>(Arrays.asList(activity.getString(R.string.player_default),
                        activity.getString(R.string.player_43), activity.getString(R.string.player_169),
                        activity.getString(R.string.player_fullscreen), activity.getString(R.string.player_room))), 1);
                return;
            case 8:
                activity.startActivity(new Intent(activity, EditProfileActivity.class));
                return;
            case 9:
            case 10: {
                Dialog d = dialog(kind == 9 ? R.layout.clear_mylist : R.layout.clear_cache, -2);
                d.findViewById(R.id.bt_getcode).setOnClickListener(new ClearConfirmListener(activity, d, kind == 9 ? 1 : 0));
                show(d, -2);
                return;
            }
            case 11: {
                Dialog d = dialog(R.layout.dialog_gdpr_basic, -1);
                ((TextView) d.findViewById(R.id.tv_content)).setText(activity.settingsManager.getSettings().getGdprMessage());
                d.findViewById(R.id.bt_accept).setOnClickListener(v -> d.dismiss());
                d.findViewById(R.id.bt_decline).setOnClickListener(v -> d.dismiss());
                show(d, -1);
                return;
            }
            case 12: {
                Dialog d = dialog(R.layout.dialog_about, -2);
                ((TextView) d.findViewById(R.id.app_version)).setText(String.format("Version : %s",
                        activity.settingsManager.getSettings().getAppVersion()));
                DrawableUtil.loadLogo(activity, (ImageView) d.findViewById(R.id.logo_aboutus));
                d.findViewById(R.id.bt_getcode).setOnClickListener(new SettingsEntryListener(activity, 14));
                d.findViewById(R.id.app_url).setOnClickListener(new SettingsEntryListener(activity, 15));
                show(d, -2);
                return;
            }
            case 13:
                activity.tokenManager.deleteToken();
                activity.settingsManager.clear();
                activity.authManager.clear();
                activity.mediaRepository.clearHistory();
                SettingsActivity.clearAppCache(activity);
                activity.mediaRepository.clearMyList();
                activity.startActivity(new Intent(activity, SplashActivity.class));
                activity.finish();
                return;
            default: {
                String url = activity.settingsManager.getSettings().getSupportUrl();
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url != null && !url.trim().isEmpty()
                        ? url : "https://t.me/example_channel")));
            }
        }
    }

    /** A choice dialog whose pick ChoiceSelectListener stores (kind 0: subtitle size, else aspect ratio). */
    private void choose(String title, ArrayList<String> options, int choiceKind) {
        androidx.appcompat.app.e_2.a_2 builder = new androidx.appcompat.app.e_2.a_2(activity, R.style.MyAlertDialogTheme);
        builder.a.d = title;
        builder.a.m = true;
        builder.a.q = options.toArray(new String[0]);
        builder.a.s = new ChoiceSelectListener(activity, options, choiceKind);
        builder.n();
    }

    /** A cancelable, untitled dialog of the layout; its close button dismisses it. */
    private Dialog dialog(int layout, int width) {
        Dialog d = new Dialog(activity);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(layout);
        d.setCancelable(true);
        if (width == -2) {
            d.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        View close = d.findViewById(R.id.bt_close);
        if (close != null) {
            close.setOnClickListener(v -> d.dismiss());
        }
        return d;
    }

    private static void show(Dialog d, int width) {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(d.getWindow().getAttributes());
        layoutParams.width = width;
        layoutParams.height = -2;
        d.show();
        d.getWindow().setAttributes(layoutParams);
    }
}
