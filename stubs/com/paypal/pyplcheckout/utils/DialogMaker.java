// Stand-in for PayPal Checkout's DialogMaker: its dialogs are never shown here, so the click
// handlers that the app's listeners forward to it have nothing to do.
package com.paypal.pyplcheckout.utils;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

public class DialogMaker {
    public static void m(DialogMaker dialogMaker, View view) {
    }

    public static void n(DialogMaker dialogMaker, TextView textView, ProgressBar progressBar, View view) {
    }

    public static void o(DialogMaker dialogMaker, RadioButton first, RadioButton second, RadioButton third,
            int index, View view) {
    }
}
