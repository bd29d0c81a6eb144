// Stand-in for Google Play services' WebImage: an image address (neither the address nor a given
// size is kept: nothing reads them).
package com.google.android.gms.common.images;

import android.net.Uri;

public final class WebImage {

    public WebImage(Uri url) {
        this(url, 0, 0);
    }

    public WebImage(Uri url, int width, int height) {
    }
}
