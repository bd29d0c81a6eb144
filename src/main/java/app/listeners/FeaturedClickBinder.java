/*
 * Binds a featured item's click action to its image. The image gets a new FeaturedActionListener
 * holding the presenter, the item and its position, which replaces any click listener set before.
 */
package app.listeners;

import android.widget.ImageView;

import com.pritania.data.model.featureds.Featured;

/**
 * Attaches the click listener of a featured item to its image.
 */
public final class FeaturedClickBinder {

    public static void setFeaturedClickListener(
            MediaFragment.MediaPresenter presenter,
            Featured featured,
            int position,
            ImageView imageView) {

        imageView.setOnClickListener(
                new FeaturedActionListener(presenter, featured, position)
        );
    }
}
