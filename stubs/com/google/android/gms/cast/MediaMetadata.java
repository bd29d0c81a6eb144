// Stand-in for Google Cast's MediaMetadata: string fields and images (the media type is not kept:
// nothing reads it).
package com.google.android.gms.cast;

import android.os.Bundle;

import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;
import java.util.List;

public class MediaMetadata {
    public static final int MEDIA_TYPE_MOVIE = 1;
    public static final String KEY_TITLE = "com.google.android.gms.cast.metadata.TITLE";
    public static final String KEY_SUBTITLE = "com.google.android.gms.cast.metadata.SUBTITLE";

    /** The images, in the order added. */
    public final List<WebImage> a = new ArrayList<>();
    private final Bundle fields = new Bundle();

    public MediaMetadata(int mediaType) {
    }

    /** Sets a string field. */
    public void p0(String key, String value) {
        fields.putString(key, value);
    }

    public String getString(String key) {
        return fields.getString(key);
    }

    public void addImage(WebImage image) {
        a.add(image);
    }
}
