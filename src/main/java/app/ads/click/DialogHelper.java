/*
 * Shows the dialog first and then applies the given layout parameters to its window.
 */
package app.ads.click;

import android.app.Dialog;
import android.view.WindowManager;

public final class DialogHelper {
    public static void showDialogWithParams(Dialog dialog, WindowManager.LayoutParams layoutParams) {
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }
}
