package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The alert dialog under the shrunk name the app's code uses: its builder a_2 keeps the title (d),
 * the cancelable flag (m), the items (q) and their click listener (s) in its params a, and n()
 * builds and shows the dialog on appcompat's AlertDialog.
 */
public class e_2 {
    private e_2() {
    }

    /** The params a builder keeps until the dialog is shown. */
    public static class Params {
        public CharSequence d;
        public boolean m;
        public CharSequence[] q;
        public DialogInterface.OnClickListener s;
    }

    public static class a_2 {
        public final Params a = new Params();
        private final Context context;
        private final int theme;

        public a_2(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        /** Builds the dialog from the params and shows it. */
        public AlertDialog n() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, theme).setTitle(a.d).setCancelable(a.m);
            if (a.q != null) {
                builder.setItems(a.q, a.s);
            }
            return builder.show();
        }
    }
}
