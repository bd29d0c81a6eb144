/*
 * Opens the trailer screen for a Media item delivered by an RxJava source, unless the user asked
 * to avoid mobile data. When it proceeds, it starts TrailerPreviewActivity with the item under
 * "movie" and then shows an interstitial ad. The other Observer callbacks do nothing.
 */
package app.listeners;

import android.content.Intent;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.trailer.TrailerPreviewActivity;

import org.jetbrains.annotations.NotNull;

import ads.InterstitialAdHelper;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import util.MessageHelper;
import util.NetworkUtils;

public class TrailerOpener implements Observer {
    public final MediaFragment.MediaPresenter parent;

    public TrailerOpener(MediaFragment.MediaPresenter parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(Object detailObj)
    {
        Media item = (Media) detailObj;
        // The "wifi_check" preference defaults to false, so the warning appears only when the user
        // turned it on and the device is on mobile data.
        if (parent.fragment.preferences.getBoolean("wifi_check", false) && NetworkUtils.isOnMobileData(parent.fragment.context)) {
            MessageHelper.showWifiWarning(parent.fragment.context);
        } else {
            Intent player = new Intent(parent.fragment.context, TrailerPreviewActivity.class);
            player.putExtra("movie", item);
            parent.fragment.context.startActivity(player);
            InterstitialAdHelper.show(parent.fragment.context);
        }
    }

    @Override
    public void onSubscribe(@NotNull Disposable subscriptionToken)
    {
    }

    @Override
    public void onComplete()
    {
    }

    @Override
    public void onError(Throwable throwable)
    {
    }
}
