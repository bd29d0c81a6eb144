/*
 * Ad listener for the anime details screen that keeps no reference to the activity and ignores
 * load failures; other events keep AdListener's inherited behavior.
 */
package app.ads.click;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.pritania.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

public class AnimeDetailsAdListener extends AdListener {

    public AnimeDetailsAdListener(AnimeDetailsActivity activity) {
    }

    @Override
    public void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
    }
}
