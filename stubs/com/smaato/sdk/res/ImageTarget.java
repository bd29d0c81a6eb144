// Stand-in for Smaato's ImageTarget: told when an image is loaded.
package com.smaato.sdk.res;

import android.graphics.Bitmap;

public interface ImageTarget {
    void onSuccess(String url, Bitmap bitmap);
}
