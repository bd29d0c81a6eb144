/*
 * RxJava observer that opens TrailerPreviewActivity for a received Media and then shows an
 * interstitial ad with the same context. Errors from the source show the generic error message.
 */
package app.listeners;

import android.content.Intent;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.trailer.TrailerPreviewActivity;

import org.jetbrains.annotations.NotNull;

import ads.InterstitialAdHelper;
import app.listeners.MediaFragment.MediaPresenter;
import io.reactivex.Observer;
import util.MessageHelper;
import util.NetworkUtils;

public class TrailerObserver implements Observer {
    public final MediaPresenter holder;

    public TrailerObserver(MediaPresenter holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {

    }

    @Override
    public void onNext(Object o) {
        Media movie = (Media) o;
        // With the "wifi_check" preference on (it defaults to off) and the device on mobile data,
        // only a warning appears, and neither the trailer nor the ad starts.
        if (holder.fragment.preferences.getBoolean("wifi_check", false) && NetworkUtils.isOnMobileData(holder.fragment.context)) {
            MessageHelper.showWifiWarning(holder.fragment.context);
            return;
        }
        Intent detailsIntent = new Intent(holder.fragment.context, TrailerPreviewActivity.class);
        detailsIntent.putExtra("movie", movie);
        holder.fragment.context.startActivity(detailsIntent);
        // The ad is requested only after the trailer activity has been started, so the mobile-data
        // return above skips it too.
        InterstitialAdHelper.show(holder.fragment.context);
    }

    @Override
    public void onError(Throwable e) {
        MessageHelper.showError(holder.fragment.context);
    }

    @Override
    public void onComplete() {

    }
}
