/*
 * Binds one object to an action code so the action can be handed around as a plain Runnable and
 * performed later. Each constructor takes one kind of object, stores it as the target and fixes
 * the code that run() switches on. run() then casts the target back to that kind and performs the
 * matching step, such as raising a flag, firing a one-shot callback, showing a Cast introductory
 * overlay on an activity, fading a panel out, or moving from the splash screen to login. A few
 * steps reach library methods that are not public through invokePrivate, which uses reflection.
 * Instances hold no state beyond their two final fields, so one instance can be run again, and
 * whether a later run repeats its effect depends on the case.
 */
package app.tasks;

import android.app.Activity;
import android.content.Intent;
import android.view.animation.AlphaAnimation;

import app.ads.click.AnimeDetailsListener;

import com.criteo.publisher.advancednative.CriteoNativeLoader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.internal.cast.zzy;
import com.google.firebase.installations.FirebaseInstallations;
import com.pritania.R;
import com.pritania.ui.animes.AnimeDetailsActivity;
import com.pritania.ui.base.BaseActivity;
import com.pritania.ui.login.LoginActivity;
import com.pritania.ui.moviedetails.MovieDetailsActivity;
import com.pritania.ui.moviedetails.MovieNotificationLaunchActivity;
import com.pritania.ui.vallevo.ValleVoActivity;
import com.pritania.ui.splash.SplashActivity;
import com.pritania.ui.streaming.StreamingetailsActivity;
import com.smaato.sdk.core.ad.AdInteractor;
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler;
import com.smaato.sdk.core.util.OneTimeAction;

import common.BaseActivityCallback;

import extractor.Extractor;

import fade.FadeOutListener;
import fade.FadingPanel;

import java.util.Arrays;

import ui.media.MediaAdapter;
import media.WatchlistAdapter;
import app.library.MoviesAdapter;
import media.MediaPagerAdapter;

import app.movie.callbacks.CastStateChangeListener;
import app.movie.callbacks.CastStateHandler;

import app.player.PlayerState;

import scheduling.RescheduleTask;

import serie.SerieDetailsCallback;

import signals.Flag;
import signals.OneShotTrigger;

import streaming.StreamingCallback;

import util.DrawableUtil;

import webview.WebViewHolder;

/**
 * Runnable that performs one of several posted actions, chosen by the tag set in its constructor.
 */
public final class TaggedRunnable implements Runnable {
    /**
     * Set by the constructor and never changed. run() relies on it to know which type target
     * holds, so each constructor's code must match the type cast in the case of the same number,
     * or run() fails with ClassCastException.
     */
    public final int tag;
    /**
     * Held as Object and cast back in run(). It is not checked for null, so a null target makes
     * run() throw NullPointerException in the cases that dereference it.
     */
    public final Object target;

    /**
     * Overloads are chosen from the argument's compile-time type. An activity passed through a
     * variable of type Activity therefore gets code 26 here, even when its class has a constructor
     * of its own below. For example, a SplashActivity held as Activity hides the system UI instead
     * of opening login.
     */
    public TaggedRunnable(Activity activity) {
        this.tag = 26;
        this.target = activity;
    }

    public TaggedRunnable(CriteoNativeLoader criteoNativeLoader) {
        this.tag = 4;
        this.target = criteoNativeLoader;
    }

    public TaggedRunnable(WorkInitializer workInitializer) {
        this.tag = 6;
        this.target = workInitializer;
    }

    public TaggedRunnable(ImaAdsLoader imaAdsLoader) {
        this.tag = 7;
        this.target = imaAdsLoader;
    }

    public TaggedRunnable(AdsLoader adsLoader) {
        this.tag = 8;
        this.target = adsLoader;
    }

    public TaggedRunnable(SsMediaSource ssMediaSource) {
        this.tag = 9;
        this.target = ssMediaSource;
    }

    public TaggedRunnable(DefaultTimeBar defaultTimeBar) {
        this.tag = 10;
        this.target = defaultTimeBar;
    }

    public TaggedRunnable(SphericalGLSurfaceView sphericalGLSurfaceView) {
        this.tag = 11;
        this.target = sphericalGLSurfaceView;
    }

    public TaggedRunnable(FirebaseInstallations firebaseInstallations) {
        this.tag = 12;
        this.target = firebaseInstallations;
    }

    public TaggedRunnable(AnimeDetailsActivity animeDetailsActivity) {
        this.tag = 13;
        this.target = animeDetailsActivity;
    }

    public TaggedRunnable(BaseActivity baseActivity) {
        this.tag = 14;
        this.target = baseActivity;
    }

    public TaggedRunnable(MovieDetailsActivity movieDetailsActivity) {
        this.tag = 15;
        this.target = movieDetailsActivity;
    }

    public TaggedRunnable(MovieNotificationLaunchActivity movieNotificationLaunchActivity) {
        this.tag = 16;
        this.target = movieNotificationLaunchActivity;
    }

    public TaggedRunnable(ValleVoActivity valleVoActivity) {
        this.tag = 23;
        this.target = valleVoActivity;
    }

    public TaggedRunnable(SplashActivity splashActivity) {
        this.tag = 24;
        this.target = splashActivity;
    }

    public TaggedRunnable(StreamingetailsActivity streamingetailsActivity) {
        this.tag = 25;
        this.target = streamingetailsActivity;
    }

    public TaggedRunnable(AdInteractor adInteractor) {
        this.tag = 27;
        this.target = adInteractor;
    }

    public TaggedRunnable(AppBackgroundAwareHandler appBackgroundAwareHandler) {
        this.tag = 29;
        this.target = appBackgroundAwareHandler;
    }

    /**
     * Codes 28 and 29 appear out of order among the constructors. Code 28 is stopped in its own
     * case in run(), while 29 has no case of its own and is served by the default branch.
     */
    public TaggedRunnable(OneTimeAction oneTimeAction) {
        this.tag = 28;
        this.target = oneTimeAction;
    }

    public TaggedRunnable(StateTracker.State state) {
        this.tag = 0;
        this.target = state;
    }

    /**
     * Any String lands here as code 5, so run() treats a string target as a finished result for
     * the shared WebView callback.
     */
    public TaggedRunnable(String str) {
        this.tag = 5;
        this.target = str;
    }

    public TaggedRunnable(FadingPanel fadingPanel) {
        this.tag = 22;
        this.target = fadingPanel;
    }

    public TaggedRunnable(MediaPagerAdapter.ItemViewHolder pagerViewHolder) {
        this.tag = 20;
        this.target = pagerViewHolder;
    }

    public TaggedRunnable(MoviesAdapter.MovieViewHolder listViewHolder) {
        this.tag = 17;
        this.target = listViewHolder;
    }

    public TaggedRunnable(WatchlistAdapter.WatchlistViewHolder gridViewHolder) {
        this.tag = 18;
        this.target = gridViewHolder;
    }

    public TaggedRunnable(MediaAdapter.MediaViewHolder mediaViewHolder) {
        this.tag = 19;
        this.target = mediaViewHolder;
    }

    public TaggedRunnable(Flag flag) {
        this.tag = 2;
        this.target = flag;
    }

    public TaggedRunnable(OneShotTrigger oneShotTrigger) {
        this.tag = 1;
        this.target = oneShotTrigger;
    }

    public TaggedRunnable(PlayerState playerState) {
        this.tag = 21;
        this.target = playerState;
    }

    @Override
    public final void run() {
        IntroductoryOverlay.Builder builder;
        // Each case ends with return, so no case falls through into the next one.
        switch (this.tag) {
            case 0:
                ((StateTracker.State) this.target).index = -1;
                return;
            case 1:
                OneShotTrigger trigger = (OneShotTrigger) this.target;
                // The flag is set before the callback runs. Any later run of a runnable built on
                // the same trigger therefore does nothing, even if the first callback throws or
                // runs this runnable again itself.
                if (trigger.fired) {
                    return;
                }
                trigger.fired = true;
                trigger.callback.invoke();
                return;
            case 2:
                ((Flag) this.target).raised = true;
                return;
            case 3:
                // Room's own step after its database auto-closes: it clears its refresh flag and
                // the observed tables' trigger states under its own locks.
                invokePrivate(this.target, "onAutoCloseCallback");
                return;
            case 4:
                CriteoNativeLoader.b((CriteoNativeLoader) this.target);
                return;
            case 5:
                String result = (String) this.target;
                // The shared WebView is blanked before the string is handed to the callback. Both
                // the view and the callback are static fields of WebViewHolder, so this case works
                // on whatever is stored there when it runs, not at construction. WebView calls
                // belong on the thread that owns the view, so this runnable has to run on that
                // thread.
                WebViewHolder.webView.loadUrl("about:blank");
                ((Extractor.Request.ResultCallback) WebViewHolder.resultCallback).onResult(result);
                return;
            case 6:
                WorkInitializer workInitializer = (WorkInitializer) this.target;
                // Each run creates a new RescheduleTask wrapping the same initializer and passes
                // it to d.a.
                workInitializer.d.a(new RescheduleTask(workInitializer));
                return;
            case 7:
                ImaAdsLoader.a((ImaAdsLoader) this.target);
                return;
            case 8:
                // ExoPlayer 2.14 stops a loader for one media source and listener; this holds neither.
                ((AdsLoader) this.target).stop(null, null);
                return;
            case 9:
                // Cases 9, 10 and 11 call no-argument private methods of ExoPlayer classes by name
                // on the target.
                invokePrivate(this.target, "startLoadingManifest");
                return;
            case 10:
                invokePrivate(this.target, "lambda$new$0");
                return;
            case 11:
                invokePrivate(this.target, "lambda$onDetachedFromWindow$0");
                return;
            case 12:
                FirebaseInstallations firebaseInstallations = (FirebaseInstallations) this.target;
                Object lock = FirebaseInstallations.m;
                firebaseInstallations.b(false);
                return;
            case 13:
                AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity) this.target;
                // The overlay is built on the activity's media route menu item, given the
                // introducing_cast text and the primary colour, and stored on the activity before
                // a() is called on it. Cases 14, 15, 16, 23 and 25 repeat these steps, each with
                // its own listener class.
                builder = new IntroductoryOverlay.Builder(animeDetailsActivity, animeDetailsActivity.mediaRouteMenuItem);
                builder.d = animeDetailsActivity.getString(R.string.introducing_cast);
                builder.b(R.color.primary);
                builder.f = true;
                builder.e = new AnimeDetailsListener(animeDetailsActivity, 1);
                zzy animeOverlay = (zzy) builder.a();
                animeDetailsActivity.introOverlay = animeOverlay;
                animeOverlay.a();
                return;
            case 14:
                BaseActivity baseActivity = (BaseActivity) this.target;
                // Same steps as case 13, but this case alone uses main_color, and its listener is
                // a BaseActivityCallback built with 2 rather than 1.
                builder = new IntroductoryOverlay.Builder(baseActivity, baseActivity.mediaRouteMenuItem);
                builder.d = baseActivity.getString(R.string.introducing_cast);
                builder.b(R.color.main_color);
                builder.f = true;
                builder.e = new BaseActivityCallback(baseActivity, 2);
                zzy baseOverlay = (zzy) builder.a();
                baseActivity.introOverlay = baseOverlay;
                baseOverlay.a();
                return;
            case 15:
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) this.target;
                builder = new IntroductoryOverlay.Builder(movieDetailsActivity, movieDetailsActivity.mediaRouteMenuItem);
                builder.d = movieDetailsActivity.getString(R.string.introducing_cast);
                builder.b(R.color.primary);
                builder.f = true;
                builder.e = new CastStateChangeListener(movieDetailsActivity, 1);
                zzy movieOverlay = (zzy) builder.a();
                movieDetailsActivity.introOverlay = movieOverlay;
                movieOverlay.a();
                return;
            case 16:
                MovieNotificationLaunchActivity movieNotificationLaunchActivity = (MovieNotificationLaunchActivity) this.target;
                builder = new IntroductoryOverlay.Builder(movieNotificationLaunchActivity, movieNotificationLaunchActivity.mediaRouteMenuItem);
                builder.d = movieNotificationLaunchActivity.getString(R.string.introducing_cast);
                builder.b(R.color.primary);
                builder.f = true;
                builder.e = new CastStateHandler(movieNotificationLaunchActivity, 1);
                zzy notificationOverlay = (zzy) builder.a();
                movieNotificationLaunchActivity.introOverlay = notificationOverlay;
                notificationOverlay.a();
                return;
            case 17:
                ((MoviesAdapter.MovieViewHolder) this.target).outer.clickHandler.setActive(true);
                return;
            case 18:
                ((WatchlistAdapter.WatchlistViewHolder) this.target).outer.clickHandler.setActive(true);
                return;
            case 19:
                ((MediaAdapter.MediaViewHolder) this.target).outer.clickHandler.setActive(true);
                return;
            case 20:
                ((MediaPagerAdapter.ItemViewHolder) this.target).outer.clickHandler.setActive(true);
                return;
            case 21:
                PlayerState playerState = (PlayerState) this.target;
                String playerTag = PlayerState.TAG;
                playerState.updatePlaybackState();
                return;
            case 22:
                FadingPanel fadingPanel = (FadingPanel) this.target;
                int panelType = FadingPanel.TYPE;
                // Fades from fully opaque to fully transparent over 500 ms. The listener is
                // attached just after startAnimation, and it still receives the animation's
                // callbacks. This works because the animation only begins at the view's next draw,
                // after this method returns on the UI thread.
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(500L);
                fadingPanel.binding.contentView.startAnimation(alphaAnimation);
                alphaAnimation.setAnimationListener(new FadeOutListener(fadingPanel));
                return;
            case 23:
                ValleVoActivity valleVoActivity = (ValleVoActivity) this.target;
                builder = new IntroductoryOverlay.Builder(valleVoActivity, valleVoActivity.mediaRouteMenuItem);
                builder.d = valleVoActivity.getString(R.string.introducing_cast);
                builder.b(R.color.primary);
                builder.f = true;
                builder.e = new SerieDetailsCallback(valleVoActivity, 1);
                zzy serieOverlay = (zzy) builder.a();
                valleVoActivity.introOverlay = serieOverlay;
                serieOverlay.a();
                return;
            case 24:
                SplashActivity splashActivity = (SplashActivity) this.target;
                int requestCode = SplashActivity.REQUEST_CODE;
                // Login is opened first, and then the splash is finished, so Back from login does
                // not return to the splash.
                splashActivity.startActivity(new Intent(splashActivity, LoginActivity.class));
                splashActivity.finish();
                return;
            case 25:
                StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) this.target;
                // This activity keeps its menu item and overlay in castMenuItem and castOverlay,
                // not in mediaRouteMenuItem and introOverlay as the other overlay cases do.
                builder = new IntroductoryOverlay.Builder(streamingetailsActivity, streamingetailsActivity.castMenuItem);
                builder.d = streamingetailsActivity.getString(R.string.introducing_cast);
                builder.b(R.color.primary);
                builder.f = true;
                builder.e = new StreamingCallback(streamingetailsActivity, 1);
                zzy streamingOverlay = (zzy) builder.a();
                streamingetailsActivity.castOverlay = streamingOverlay;
                streamingOverlay.a();
                return;
            case 26:
                DrawableUtil.hideSystemUi((Activity) this.target, false, 5000);
                return;
            case 27:
                AdInteractor.c((AdInteractor) this.target);
                return;
            case 28:
                ((OneTimeAction) this.target).stop();
                return;
            default:
                // This branch is reached for code 29 and for any code no case names. The target is
                // cast to AppBackgroundAwareHandler without a check.
                AppBackgroundAwareHandler.a((AppBackgroundAwareHandler) this.target);
                return;
        }
    }

    /**
     * Runs a step that a served library posts itself and keeps private (ExoPlayer's and Room's
     * lambdas, which the library names no other way) on the object it belongs to.
     */
    private static void invokePrivate(Object target, String method) {
        try {
            // getDeclaredMethod looks only at the target's exact runtime class and at a
            // no-argument signature. A subclass instance, or a method whose name differs from the
            // string passed in run(), fails here.
            java.lang.reflect.Method step = target.getClass().getDeclaredMethod(method);
            step.setAccessible(true);
            // The step's return value is discarded; only its side effects on the target matter.
            step.invoke(target);
        } catch (ReflectiveOperationException e) {
            // A missing method, a refused access, or an exception thrown inside the step all
            // arrive as ReflectiveOperationException. Each leaves run() as an unchecked
            // IllegalStateException that carries the cause.
            throw new IllegalStateException(e);
        }
    }
}
