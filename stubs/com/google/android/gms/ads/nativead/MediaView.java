// Stand-in for Google Mobile Ads' native MediaView: an empty frame that takes the media content.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored; the real view displays the media.
     */
    public void setMediaContent(MediaContent mediaContent) {
    }
}
