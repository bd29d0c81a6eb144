/*
 * Launches the trailer preview for each emitted media item, with the same mobile-data guard as the
 * other trailer observer.
 */
package app.listeners;

import android.content.Intent;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.trailer.TrailerPreviewActivity;

import org.jetbrains.annotations.NotNull;

import ads.InterstitialAdHelper;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import util.MessageHelper;
import util.NetworkUtils;

public class TrailerPreviewObserver implements Observer {

    public final MediaFragment.MediaPresenter owner;

    public TrailerPreviewObserver(MediaFragment.MediaPresenter presenter) {
        owner = presenter;
    }

    @Override
    public void onNext(Object t) {
        Media value = (Media) t;
        // "wifi_check" defaults to false, so without the preference the preview always opens, even
        // on mobile data.
        if (owner.fragment.preferences.getBoolean("wifi_check", false) && NetworkUtils.isOnMobileData(owner.fragment.context)) {
            MessageHelper.showWifiWarning(owner.fragment.context);
        } else {
            Intent intent = new Intent(owner.fragment.context, TrailerPreviewActivity.class);
            intent.putExtra("movie", value);
            owner.fragment.context.startActivity(intent);
            // Shown after the preview activity is started, so the ad comes on top of the launch.
            InterstitialAdHelper.show(owner.fragment.context);
        }
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    /**
     * A failed fetch is dropped silently; no message or retry follows.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
    }
}
