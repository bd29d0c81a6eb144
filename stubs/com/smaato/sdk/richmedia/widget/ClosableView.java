// Stand-in for Smaato's ClosableView (internal step a, its close click). No Smaato ad is shown here.
package com.smaato.sdk.richmedia.widget;

import android.view.View;

public class ClosableView {
    public static void a(ClosableView view, View clicked) {
    }
}
