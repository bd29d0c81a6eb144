/*
 * Holds only the Context given at construction; nothing in this class opens a screen itself.
 */
package navigation;

import android.content.Context;

/**
 * Opens a title's details screen from a list in its context: a tapped title (GoProClickListener
 * kind 18) goes to the anime, movie or series screen by its type.
 */
public class MediaNavigationPresenter {
    public final Context context;

    public MediaNavigationPresenter(Context context) {
        this.context = context;
    }
}
