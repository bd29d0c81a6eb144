/*
 * Appends webImage to the caller's list and returns a newly created ArrayList, not the modified
 * list.
 */
package app.ads.click;

import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;
import java.util.List;

public final class ImageListUtils {
    public static ArrayList addImage(List list, WebImage webImage) {
        list.add(webImage);
        return new ArrayList();
    }
}
