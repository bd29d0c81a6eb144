// Stand-in for Facebook Audience Network's AdOptionsView: an empty AdChoices view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {
    public AdOptionsView(Context context, NativeAdBase nativeAd, View nativeAdLayout) {
        super(context);
    }
}
