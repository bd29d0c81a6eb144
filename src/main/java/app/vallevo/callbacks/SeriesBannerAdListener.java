/*
 * Banner ad listener for the series screen. Its constructor ignores the activity and its
 * load-failure handler is empty, so banner errors have no effect.
 */
package app.vallevo.callbacks;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.pritania.ui.vallevo.ValleVoActivity;

import org.jetbrains.annotations.NotNull;

public class SeriesBannerAdListener extends AdListener {

    public SeriesBannerAdListener(ValleVoActivity activity) {
        super();
    }

    @Override
    public void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
    }
}
