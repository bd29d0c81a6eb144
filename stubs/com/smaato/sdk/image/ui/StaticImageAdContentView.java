// Stand-in for Smaato's StaticImageAdContentView (internal step a, its click). No Smaato ad is
// shown here.
package com.smaato.sdk.image.ui;

import android.view.View;

public class StaticImageAdContentView {
    public static void a(StaticImageAdContentView view, View.OnClickListener listener, View clicked) {
    }
}
