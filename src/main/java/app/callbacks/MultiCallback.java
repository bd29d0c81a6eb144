/*
 * Lets one object stand in for many single-method callbacks from RxJava and the ad SDK. Each
 * constructor stores a delegate with its own fixed kind, and each interface method casts the
 * delegate back to the type it needs. Methods that serve several delegates pick a branch by kind,
 * with the default branch taking the last kind they serve. Calling a method on an instance built
 * with a different delegate type throws ClassCastException at that cast, so callers must use each
 * instance only through the interface that matches its constructor.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.pritania.ui.viewmodels.StreamingGenresViewModel;
import com.smaato.sdk.ad.BeaconTrackerImpl;
import com.smaato.sdk.banner.widget.BannerViewLoader;
import com.smaato.sdk.core.ad.AdRequest;
import com.smaato.sdk.core.deeplink.LinkResolver;
import com.smaato.sdk.core.deeplink.UrlLauncher;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.network.ConnectionStatusWatcher;
import com.smaato.sdk.core.network.NetworkStateMonitor;
import com.smaato.sdk.core.util.fi.CheckedRunnable;
import com.smaato.sdk.core.util.fi.NullableSupplier;
import com.smaato.sdk.flow.Action0;
import com.smaato.sdk.flow.Action1;
import com.smaato.sdk.flow.Function1;
import com.smaato.sdk.inject.Provider;
import com.smaato.sdk.net.Request;
import com.smaato.sdk.richmedia.ad.RichMediaAdResponseParser;
import com.smaato.sdk.ub.AdMarkup;
import com.smaato.sdk.ub.UbCache;
import com.smaato.sdk.ub.UbId;
import com.smaato.sdk.util.Predicate;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.player.ComponentClickHandler;
import com.smaato.sdk.video.vast.player.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.player.VastVideoPlayerPresenter$a;
import com.smaato.sdk.video.vast.player.VastVideoPlayerPresenter$b;
import com.smaato.sdk.video.vast.player.VastVideoPlayerPresenter$c;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;

import java.io.Closeable;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class MultiCallback implements io.reactivex.functions.Consumer, Function1, Action0, Provider, NullableSupplier, UrlLauncher, ConnectionStatusWatcher.Callback, Action1, CheckedRunnable, Predicate, ComponentClickHandler.ClickCallback, com.smaato.sdk.core.util.fi.Predicate {
    /**
     * Cast back without checks in every method, so its runtime type must agree with kind.
     */
    public final Object delegate;
    /**
     * Set once by the chosen constructor; only the methods that serve several delegates read it.
     */
    public final int kind;

    public MultiCallback(StreamingGenresViewModel streamingGenresViewModel) {
        this.kind = 0;
        this.delegate = streamingGenresViewModel;
    }

    public MultiCallback(BeaconTrackerImpl beaconTrackerImpl) {
        this.kind = 1;
        this.delegate = beaconTrackerImpl;
    }

    public MultiCallback(BannerViewLoader.d_2 loaderDelegate) {
        this.kind = 2;
        this.delegate = loaderDelegate;
    }

    /**
     * Kind 3 serves invoke(), which counts the latch down once per call.
     */
    public MultiCallback(CountDownLatch countDownLatch) {
        this.kind = 3;
        this.delegate = countDownLatch;
    }

    public MultiCallback(ld.g_2 valueHolder) {
        this.kind = 4;
        this.delegate = valueHolder;
    }

    public MultiCallback(Intent intent) {
        this.kind = 6;
        this.delegate = intent;
    }

    public MultiCallback(NetworkStateMonitor networkStateMonitor) {
        this.kind = 7;
        this.delegate = networkStateMonitor;
    }

    public MultiCallback(com.smaato.sdk.core.repository.a_2 repository) {
        this.kind = 8;
        this.delegate = repository;
    }

    public MultiCallback(Closeable closeable) {
        this.kind = 9;
        this.delegate = closeable;
    }

    public MultiCallback(Runnable runnable) {
        this.kind = 10;
        this.delegate = runnable;
    }

    /**
     * Kind 11 serves invoke(Object), which overwrites the reference with each value.
     */
    public MultiCallback(AtomicReference atomicReference) {
        this.kind = 11;
        this.delegate = atomicReference;
    }

    public MultiCallback(RichMediaAdResponseParser richMediaAdResponseParser) {
        this.kind = 12;
        this.delegate = richMediaAdResponseParser;
    }

    public MultiCallback(UbId ubId) {
        this.kind = 13;
        this.delegate = ubId;
    }

    public MultiCallback(VastVideoPlayerPresenter$a vastVideoPlayerPresenter$a) {
        this.kind = 14;
        this.delegate = vastVideoPlayerPresenter$a;
    }

    public MultiCallback(VastVideoPlayerPresenter$b vastVideoPlayerPresenter$b) {
        this.kind = 15;
        this.delegate = vastVideoPlayerPresenter$b;
    }

    public MultiCallback(VastVideoPlayerPresenter$c vastVideoPlayerPresenter$c) {
        this.kind = 16;
        this.delegate = vastVideoPlayerPresenter$c;
    }

    public MultiCallback(qf.b_2 trackingFilter) {
        this.kind = 17;
        this.delegate = trackingFilter;
    }

    public MultiCallback(VastEventTracker vastEventTracker) {
        this.kind = 18;
        this.delegate = vastEventTracker;
    }

    @Override
    public void accept(Object obj) {
        // accept never reads kind and assumes the kind-0 view model; requireNonNull throws
        // NullPointerException if that delegate is null, and the view model is used for nothing
        // else.
        StreamingGenresViewModel streamingGenresViewModel = (StreamingGenresViewModel) this.delegate;
        Throwable error = (Throwable) obj;
        Objects.requireNonNull(streamingGenresViewModel);
        logging.Logger.log("In onError()%s", error.getMessage());
    }

    @Override
    public Object get() {
        // Kind 4 returns the delegate's field a unchanged. Every other kind takes the default,
        // which creates a WebView from the delegate's field a and returns its default user-agent
        // string.
        switch (this.kind) {
            case 4:
                return ((ld.g_2) this.delegate).a;
            default:
                return new WebView(((ud.d_2) this.delegate).a).getSettings().getUserAgentString();
        }
    }

    @Override
    public void invoke(Object obj) {
        // Kind 8 casts the value to Throwable and logs its message through error in the core
        // domain on the delegate's field a. Any other kind stores the value in the
        // AtomicReference, replacing the previous one.
        switch (this.kind) {
            case 8:
                com.smaato.sdk.core.repository.a_2 repository = (com.smaato.sdk.core.repository.a_2) this.delegate;
                Throwable error = (Throwable) obj;
                repository.a.error(LogDomain.CORE, error.getMessage());
                return;
            default:
                ((AtomicReference) this.delegate).set(obj);
                return;
        }
    }

    @Override
    public void onUrlResolved(UrlLauncher urlLauncher) {
        // Kinds 14 and 15 hand the launcher to the enclosing presenter, 14 directly and 15 through
        // access$500. The default, which casts to the kind-16 delegate, first passes the player
        // view to kd.m_2.y when the reference yields one, then does what 15 does.
        switch (this.kind) {
            case 14:
                ((VastVideoPlayerPresenter$a) this.delegate).this$0.handleLauncher(urlLauncher);
                return;
            case 15:
                VastVideoPlayerPresenter.access$500(((VastVideoPlayerPresenter$b) this.delegate).this$0, urlLauncher);
                return;
            default:
                VastVideoPlayerPresenter vastVideoPlayerPresenter = ((VastVideoPlayerPresenter$c) this.delegate).this$0;
                com.smaato.sdk.core.util.Objects.onNotNull(vastVideoPlayerPresenter.vastVideoPlayerViewReference.get(), kd.m_2.y);
                VastVideoPlayerPresenter.access$500(vastVideoPlayerPresenter, urlLauncher);
                return;
        }
    }

    @Override
    public void run() throws IOException {
        ((Closeable) this.delegate).close();
    }

    @Override
    public Object apply(Object obj) throws RichMediaAdResponseParser.a_2 {
        // Kinds 1 and 2 hand the request to static helpers of the beacon tracker and banner
        // loader; the default parses the input as a String and lets the parser's checked exception
        // escape.
        switch (this.kind) {
            case 1:
                return BeaconTrackerImpl.b((BeaconTrackerImpl) this.delegate, (Request) obj);
            case 2:
                return BannerViewLoader.y((BannerViewLoader.d_2) this.delegate, (AdRequest) obj);
            default:
                return ((RichMediaAdResponseParser) this.delegate).parseResponse((String) obj);
        }
    }

    @Override
    public void invoke() {
        int currentKind = this.kind;
        Object target = this.delegate;
        switch (currentKind) {
            // Kind 3 counts the latch down, releasing its waiters once it reaches zero; the
            // default runs the Runnable on the calling thread.
            case 3:
                ((CountDownLatch) target).countDown();
                return;
            default:
                ((Runnable) target).run();
                return;
        }
    }

    @Override
    public void launchUrl(Context context, Runnable onSuccess, Runnable onFailure) {
        // Works only for kind 6, the sole constructor that stores an Intent.
        LinkResolver.a((Intent) this.delegate, context, onSuccess, onFailure);
    }

    @Override
    public void onConnectionStateChanged() {
        // Reads no kind, so only instances built from a NetworkStateMonitor work here.
        NetworkStateMonitor.c((NetworkStateMonitor) this.delegate);
    }

    @Override
    public boolean test(Object obj) {
        // Kind 13 returns UbCache.a for the id and markup. Kind 17 returns true only when the
        // tracking is not yet in the delegate's field b, so entries already there test false. The
        // default returns VastEventTracker.c for the tracker and tracking.
        switch (this.kind) {
            case 13:
                return UbCache.a((UbId) this.delegate, (AdMarkup) obj);
            case 17:
                return !((qf.b_2) this.delegate).b.contains((Tracking) obj);
            default:
                return VastEventTracker.c((VastEventTracker) this.delegate, (Tracking) obj);
        }
    }
}
