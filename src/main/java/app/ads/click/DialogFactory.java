/*
 * Builds a Dialog from a context, sets the requested window feature, content layout and cancelable
 * flag, and returns it without showing it. The feature is requested before setContentView, as
 * Android requires.
 */
package app.ads.click;

import android.app.Dialog;
import android.content.Context;

public final class DialogFactory {
    public static Dialog createDialog(Context context, int requestWindowFeature, int contentViewResId, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(requestWindowFeature);
        dialog.setContentView(contentViewResId);
        dialog.setCancelable(cancelable);
        return dialog;
    }
}
