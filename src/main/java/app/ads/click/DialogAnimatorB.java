/*
 * Attaches a DismissClickListener built from the dialog and delay to btn, shows the dialog, then
 * applies lParams to its window.
 */
package app.ads.click;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

public final class DialogAnimatorB {
    public static void showDialog(Dialog dialog, int delay, View btn, WindowManager.LayoutParams lParams) {
        btn.setOnClickListener(new app.settings.listeners.DismissClickListener(dialog, delay));
        dialog.show();
        dialog.getWindow().setAttributes(lParams);
    }
}
