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

public class TrailerLaunchObserver implements Observer {

    public final MediaFragment.MediaPresenter owner;

    public TrailerLaunchObserver(MediaFragment.MediaPresenter presenter) {
        owner = presenter;
    }

    @Override
    public void onNext(@NotNull Object t) {
        Media media = (Media) t;
        if (owner.outer.preferences.getBoolean("wifi_check", false) && NetworkUtils.isOnMobileData(owner.outer.context)) {
            MessageHelper.showWifiWarning(owner.outer.context);
        } else {
            Intent intent = new Intent(owner.outer.context, TrailerPreviewActivity.class);
            intent.putExtra("movie", media);
            owner.outer.context.startActivity(intent);
            InterstitialAdHelper.show(owner.outer.context);
        }
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
