/*
 * Dispatches a tap on one settings-screen control to its action, chosen by the `kind` given at
 * construction. Some kinds act at once: requesting permissions, opening login or profile,
 * observing a verification result, logging out, or opening the support page. Others build a dialog
 * and wire this package's listeners to its buttons: ChoiceSelectListener or OptionClickListener
 * for pick lists, ClearConfirmListener and DismissClickListener for confirm dialogs, and more
 * SettingsClickListener instances for the about dialog's links. All state is read through
 * SettingsActivity fields, so that activity must be set up before any tap.
 */
package app.settings.listeners;

import android.app.Activity;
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
import com.pritania.ui.login.LoginActivity;
import com.pritania.ui.profile.EditProfileActivity;
import com.pritania.ui.settings.SettingsActivity;
import com.pritania.ui.splash.SplashActivity;

import app.listeners.OptionClickListener;

import java.util.ArrayList;
import java.util.Objects;

import app.ads.GetCodeClickListener;

import permissions.PermissionRequester;

import util.DrawableUtil;

public final class SettingsClickListener
        implements View.OnClickListener {

    // Selects which settings entry this listener handles.
    public final int kind;

    /**
     * The owning settings screen; every branch reads it.
     */
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, int kind) {
        this.kind = kind;
        // Only a default branch, so the activity is stored for every kind.
        switch (kind) {
            default: {
                this.activity = activity;
            }
        }
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 1: {
                SettingsActivity activity = this.activity;
                int i = SettingsActivity.requestCode;
                Objects.requireNonNull(activity);
                // Kinds 0 and 1 run the same request for both storage permissions with the same
                // request code, so either control has the same effect.
                PermissionRequester.requestPermissions(activity, (new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"}), 199);

            }
            return;
            case 0: {
                SettingsActivity activity = this.activity;
                int i = SettingsActivity.requestCode;
                Objects.requireNonNull(activity);
                PermissionRequester.requestPermissions(activity, (new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"}), 199);

            }
            return;
            case 2: {
                SettingsActivity activity = this.activity;
                // The observer is bound to the activity's lifecycle, so LiveData stops delivering
                // to it once the activity is destroyed.
                activity.viewModel.verifyResult.observe(activity, new LiveDataObserver(activity, 0));
            }
            return;
            case 3: {
                Activity activity = this.activity;
                int i = SettingsActivity.requestCode;
                Objects.requireNonNull(activity);
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }
            return;
            case 4: {
                SettingsActivity activity = this.activity;
                int i = SettingsActivity.requestCode;
                Objects.requireNonNull(activity);
                // Kinds 4, 9 and 10 build the same kind of small dialog. The window feature is
                // requested before setContentView because Android requires features to be set
                // before content is added.
                Dialog d = new Dialog(activity);
                d.requestWindowFeature(1);
                d.setContentView(R.layout.clear_mylist);
                d.setCancelable(true);
                Window w = d.getWindow();
                // Dialog.getWindow() may return null, so it is checked before the background is
                // set.
                Objects.requireNonNull(w);
                w.setBackgroundDrawable(new ColorDrawable(0));
                // Copying the current attributes and changing only width and height keeps every
                // other window setting as it was.
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(d.getWindow().getAttributes());
                layoutParams.width = -2;
                layoutParams.height = -2;
                // In this dialog the confirm button gets a GetCodeClickListener with the activity
                // and dialog, and the close button gets dismiss kind 4.
                d.findViewById(R.id.bt_getcode)
                        .setOnClickListener(new GetCodeClickListener(activity, d));
                d.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(d, 4));
                d.show();
                // The changed size is applied after show(), once the window is on screen.
                d.getWindow().setAttributes(layoutParams);
            }
            return;
            case 5: {
                SettingsActivity activity = this.activity;
                int i = SettingsActivity.requestCode;
                Objects.requireNonNull(activity);
                // Sizes are stored exactly as listed, suffix included. ChoiceSelectListener kind 0
                // indexes this same list, so tapping row 2 saves "14f".
                ArrayList subsSize = new ArrayList();
                subsSize.add("10f");
                subsSize.add("12f");
                subsSize.add("14f");
                subsSize.add("16f");
                subsSize.add("20f");
                subsSize.add("24f");
                subsSize.add("30f");
                // setItems takes an array, so the list is copied in order; row i of the dialog is
                // element i of the list.
                String[] animeNames = new String[subsSize.size()];
                for (int i1 = 0; i1 < subsSize.size(); i1++) {
                    animeNames[i1] = String.valueOf(subsSize.get(i1));
                }
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity,
                        R.style.MyAlertDialogTheme);
                builder.setTitle("Font Size..");
                builder.setCancelable(true);
                ChoiceSelectListener choiceSelectListener = new ChoiceSelectListener(activity, subsSize, 0);
                builder.setItems(animeNames, choiceSelectListener);
                builder.show();
            }
            return;
            case 6: {
                SettingsActivity activity = this.activity;
                int i = SettingsActivity.requestCode;
                Objects.requireNonNull(activity);
                ArrayList subsColor = new ArrayList();
                subsColor.add("Transparent");
                subsColor.add("Black");
                subsColor.add("Grey");
                subsColor.add("Red");
                subsColor.add("Yellow");
                subsColor.add("Green");
                subsColor.add("Blue");

                String[] themeNames = new String[subsColor.size()];
                for (int i1 = 0; i1 < subsColor.size(); i1++) {
                    themeNames[i1] = String.valueOf(subsColor.get(i1));
                }
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity,
                        R.style.MyAlertDialogTheme);
                builder.setTitle("Backgrond Font Color..");
                builder.setCancelable(true);
                // OptionClickListener receives the same list so that it can map the tapped row to
                // its colour name.
                OptionClickListener optionClickListener = new OptionClickListener(activity, subsColor);
                builder.setItems(themeNames, optionClickListener);
                builder.show();
            }
            return;
            case 7: {
                SettingsActivity activity = this.activity;
                int i = SettingsActivity.requestCode;
                Objects.requireNonNull(activity);
                ArrayList playerAd = new ArrayList();
                // Labels come from string resources, so the value later stored is the text in the
                // current locale.
                playerAd.add(activity.getString(R.string.player_default));
                playerAd.add(activity.getString(R.string.player_43));
                playerAd.add(activity.getString(R.string.player_169));
                playerAd.add(activity.getString(R.string.player_fullscreen));
                playerAd.add(activity.getString(R.string.player_room));

                String[] aspectNames = new String[playerAd.size()];
                for (int i1 = 0; i1 < playerAd.size(); i1++) {
                    aspectNames[i1] = String.valueOf(playerAd.get(i1));
                }

                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity,
                        R.style.MyAlertDialogTheme);
                builder.setTitle("Aspect Ratio..");
                builder.setCancelable(true);
                // Kind 1 makes ChoiceSelectListener store under "player_aspect_ratio" and update
                // the aspect-ratio label.
                final ChoiceSelectListener choiceSelectListener = new ChoiceSelectListener(activity, playerAd, 1);
                builder.setItems(aspectNames, choiceSelectListener);
                builder.show();
            }
            return;
            case 8: {
                Activity activity = this.activity;
                int i = SettingsActivity.requestCode;
                Objects.requireNonNull(activity);
                activity.startActivity(new Intent(activity, EditProfileActivity.class));
            }
            return;
            case 9: {
                SettingsActivity activity = this.activity;
                int i = SettingsActivity.requestCode;
                Objects.requireNonNull(activity);
                Dialog d = new Dialog(activity);
                d.requestWindowFeature(1);
                d.setContentView(R.layout.clear_mylist);
                d.setCancelable(true);
                Window w = d.getWindow();
                Objects.requireNonNull(w);
                w.setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(d.getWindow().getAttributes());
                layoutParams.width = -2;
                layoutParams.height = -2;
                // Same build as kind 4, but confirm clears My List (ClearConfirmListener kind 1)
                // and close uses dismiss kind 5.
                d.findViewById(R.id.bt_getcode)
                        .setOnClickListener(new ClearConfirmListener(activity, d, 1));
                d.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(d, 5));
                d.show();
                d.getWindow().setAttributes(layoutParams);
            }
            return;
            case 10: {
                SettingsActivity activity = this.activity;
                int i = SettingsActivity.requestCode;
                Objects.requireNonNull(activity);
                Dialog d = new Dialog(activity);
                d.requestWindowFeature(1);
                d.setContentView(R.layout.clear_cache);
                d.setCancelable(true);
                d.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(d.getWindow().getAttributes());
                layoutParams.width = -2;
                layoutParams.height = -2;
                // Confirm clears the app cache (ClearConfirmListener kind 0); close uses dismiss
                // kind 3.
                d.findViewById(R.id.bt_getcode)
                        .setOnClickListener(new ClearConfirmListener(activity, d, 0));
                d.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(d, 3));
                d.show();
                d.getWindow().setAttributes(layoutParams);
            }
            return;
            case 11: {
                SettingsActivity activity = this.activity;
                int i = SettingsActivity.requestCode;
                Objects.requireNonNull(activity);
                Dialog d = new Dialog(activity);
                d.requestWindowFeature(1);
                // This dialog sets no background and uses width -1 instead of -2. Accept and
                // decline both only dismiss (kinds 1 and 2), so neither choice is stored by this
                // code.
                d.setContentView(R.layout.dialog_gdpr_basic);
                d.setCancelable(true);
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(d.getWindow().getAttributes());
                layoutParams.width = -1;
                layoutParams.height = -2;
                TextView gdpr = d.findViewById(R.id.tv_content);
                // The message comes from the loaded settings, so getSettings() must return a
                // non-null object by the time this runs.
                gdpr.setText(activity.settingsManager.getSettings().getGdprMessage());
                d.findViewById(R.id.bt_accept)
                        .setOnClickListener(new DismissClickListener(d, 1));
                d.findViewById(R.id.bt_decline)
                        .setOnClickListener(new DismissClickListener(d, 2));
                d.show();
                d.getWindow().setAttributes(layoutParams);
            }
            return;
            case 12: {
                SettingsActivity activity = this.activity;
                int i = SettingsActivity.requestCode;
                Objects.requireNonNull(activity);
                Dialog d = new Dialog(activity);
                d.requestWindowFeature(1);
                d.setContentView(R.layout.dialog_about);
                d.setCancelable(true);
                d.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                ImageView logo = d.findViewById(R.id.logo_aboutus);
                TextView vers = d.findViewById(R.id.app_version);
                // The version shown is the one held in the loaded settings, read through
                // settingsManager.
                vers.setText(String.format("Version : %s", activity.settingsManager.getSettings()
                        .getAppVersion()));
                DrawableUtil.loadLogo(activity, logo);
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(d.getWindow().getAttributes());
                layoutParams.width = -2;
                layoutParams.height = -2;
                // The confirm button and the URL text both open the support page, through kinds 14
                // and 15; kind 15 reaches the default branch.
                d.findViewById(R.id.bt_getcode)
                        .setOnClickListener(new SettingsClickListener(activity, 14));
                d.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(d, 0));
                d.findViewById(R.id.app_url).setOnClickListener(new SettingsClickListener(activity, 15));
                d.show();
                d.getWindow().setAttributes(layoutParams);
            }
            return;
            case 13: {
                // Clears the stored user data and restarts from the splash screen.
                SettingsActivity activity = this.activity;
                activity.sessionManager.clear();
                activity.tokenManager.deleteToken();
                activity.settingsManager.clear();
                activity.authManager.clear();
                activity.mediaRepository.clearHistory();
                SettingsActivity.clearAppCache(activity);
                activity.mediaRepository.clearMyList();
                // The splash screen is started before finish(), so the settings screen closes and
                // Back does not lead to it with its data already cleared.
                activity.startActivity(new Intent(activity, SplashActivity.class));
                activity.finish();
            }
            return;
            case 14: {
                SettingsActivity activity = this.activity;
                // Like the default branch, a null or blank URL falls back to the fixed channel
                // link.
                if (activity.settingsManager.getSettings().getSupportUrl() != null && !activity.settingsManager.getSettings().getSupportUrl().trim().isEmpty()) {
                    activity.startActivity(new Intent(
                            Intent.ACTION_VIEW, Uri.parse(activity.settingsManager.getSettings().getSupportUrl())));
                } else {
                    activity.startActivity(new Intent(
                            Intent.ACTION_VIEW, Uri.parse("https://t.me/example_channel")));
                }
            }
            return;
            default: {
                // Reached by kind 15 and by any kind not listed above.
                SettingsActivity activity = this.activity;
                if (activity.settingsManager.getSettings().getSupportUrl() != null && !activity.settingsManager.getSettings().getSupportUrl().trim().isEmpty()) {
                    activity.startActivity(new Intent(
                            Intent.ACTION_VIEW, Uri.parse(activity.settingsManager.getSettings().getSupportUrl())));
                } else {
                    activity.startActivity(new Intent(
                            Intent.ACTION_VIEW, Uri.parse("https://t.me/example_channel")));
                }
            }
        }
    }
}
