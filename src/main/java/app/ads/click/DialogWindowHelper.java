/*
 * Wires closeButton to a DialogDismissListenerB built from the dialog and requestCode, shows the
 * dialog, and then sets the given layout params on its window.
 */
package app.ads.click;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import app.ads.DialogDismissListenerB;

public final class DialogWindowHelper {
    public static void showDialog(
            Dialog dialog,
            int requestCode,
            View closeButton,
            WindowManager.LayoutParams params) {

        closeButton.setOnClickListener(new DialogDismissListenerB(dialog, requestCode));
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }
}
