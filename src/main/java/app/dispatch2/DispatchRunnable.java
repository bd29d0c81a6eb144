/*
 * Defers one call, chosen by an integer kind, on a stored target and argument until run() executes
 * it, so the call can be handed to anything that accepts a Runnable. Each constructor fixes the
 * kind and stores a typed target and argument in two Object fields. run() switches on the kind and
 * casts both values back to the types that constructor took. Kind, target and argument never
 * change after construction, but values read inside a branch, such as an AtomicReference's content
 * or the app's background state, are taken only when run() executes.
 */
package app.dispatch2;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.SurfaceTexture;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.ui.spherical.SphericalGLSurfaceView;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.banner.widget.BannerViewLoader;
import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.AdStateMachine;
import com.smaato.sdk.core.deeplink.UrlLauncher;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.image.ad.c_2$a$a;
import com.smaato.sdk.richmedia.ad.b_2$d_2$a;
import com.smaato.sdk.video.vast.player.VastVideoPlayerPresenter;

import id.UrlErrorNotifier;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

// Runs one of several deferred actions, selected by kind, on a target and an argument.
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(); the constructors set the values 1 through 14, and 14 has no
     * case of its own, so it is handled by the default branch.
     */
    public final int kind;
    /**
     * Target of the deferred call, stored as Object; run() casts it back, so it must match the
     * type the branch expects or the cast throws ClassCastException.
     */
    public final Object t;
    /**
     * Argument for the call, cast in run() the same way as the target, except in branch 11, which
     * forwards it without a cast.
     */
    public final Object arg;
    @Override
    public final void run() {
        switch (kind) {
            case 12: {
                c_2$a$a listener = (c_2$a$a) t;
                // Order here is logging the invalid-URL error, then handing the listener to a
                // UrlErrorNotifier, then applying INVALID_URL to whatever the reference holds at
                // this moment, which may differ from its content when this runnable was built.
                AtomicReference reference = (AtomicReference) arg;
                listener.this$1.this$0.a.error(LogDomain.AD, "The url seems to be invalid");
                Objects.onNotNull(listener.this$1.this$0.g.get(), new UrlErrorNotifier(listener));
                Objects.onNotNull(reference.get(), consumers.ReferenceConsumers.INVALID_URL);
                break;
            }
            case 13: {
                b_2$d_2$a listener = (b_2$d_2$a) t;
                UrlLauncher launcher = (UrlLauncher) arg;
                // The launcher action with code 3 is issued before the background check, so it
                // runs whether or not the click event below is sent.
                Objects.onNotNull(listener.this$1.this$0.l.get(), new launcher.UrlLauncherAction(launcher, 3));
                com.smaato.sdk.richmedia.ad.b_2.d_2 enclosing = listener.this$1;
                // Background state is read at run time, so a click queued while the app was in the
                // foreground but run after it moved to the background is only logged and never
                // reaches the state machine.
                if (enclosing.this$0.e.isAppInBackground()) {
                    enclosing.this$0.a.info(LogDomain.AD, "skipping click event, because app is in background");
                } else {
                    enclosing.this$0.b.onEvent(AdStateMachine.Event.CLICK);
                }
                break;
            }
            case 4:
                DownloadHelper.d((DownloadHelper) t, (DownloadHelper.Callback) arg);
                break;
            case 5:
                SphericalGLSurfaceView.b((SphericalGLSurfaceView) t, (SurfaceTexture) arg);
                break;
            case 6:
                VideoRendererEventListener.EventDispatcher.a((VideoRendererEventListener.EventDispatcher) t, (Format) arg);
                break;
            case 7:
                VideoRendererEventListener.EventDispatcher.b((VideoRendererEventListener.EventDispatcher) t,
                        (DecoderCounters) arg);
                break;
            case 8:
                BannerView.a((BannerView) t, (BannerError) arg);
                break;
            case 9:
                BannerViewLoader.g((BannerViewLoader) t, (AdPresenter) arg);
                break;
            case 10:
                Threads.b((Runnable) t, (AtomicBoolean) arg);
                break;
            case 11:
                me.ValueRelay.relay((me.ValueRelay) t, arg);
                break;
            case 0: {
                androidx.room.g_2 database = (androidx.room.g_2) t;
                String query = (String) arg;
                database.a.a(query, Collections.emptyList());
                break;
            }
            case 1: {
                JobService service = (JobInfoSchedulerService) t;
                JobParameters params = (JobParameters) arg;
                int unused = JobInfoSchedulerService.a;
                // Passing false to jobFinished tells the Android job scheduler not to reschedule
                // this job.
                service.jobFinished(params, false);
                break;
            }

            case 2:
                AudioRendererEventListener.EventDispatcher.a((AudioRendererEventListener.EventDispatcher) t, (Format) arg);
                break;
            case 3:
                AudioRendererEventListener.EventDispatcher.e((AudioRendererEventListener.EventDispatcher) t,
                        (DecoderCounters) arg);
                break;
            // Reached by kind 14 from the VastVideoPlayerPresenter constructor; any other
            // unmatched kind would also land here and fail the casts.
            default:
                VastVideoPlayerPresenter.e((VastVideoPlayerPresenter) t, (UrlLauncher) arg);
                break;
        }
    }
    /**
     * Kind 12 pairs the listener with an AtomicReference whose content is read only when run()
     * executes.
     */
    public DispatchRunnable(c_2$a$a listener, AtomicReference atomicReference) {
        kind = 12;
        t = listener;
        arg = atomicReference;
    }
    /**
     * Kind 13 sends the launcher action and, unless the app is in the background, a CLICK event.
     */
    public DispatchRunnable(b_2$d_2$a listener, UrlLauncher launcher) {
        kind = 13;
        t = listener;
        arg = launcher;
    }
    /**
     * Kind 14 has no case in run() and relies on the default branch.
     */
    public DispatchRunnable(VastVideoPlayerPresenter v, UrlLauncher launcher) {
        kind = 14;
        t = v;
        arg = launcher;
    }
    public DispatchRunnable(DownloadHelper h, DownloadHelper.Callback clb) {
        kind = 4;
        t = h;
        arg = clb;
    }
    /**
     * Kind 1 finishes the given job on the service when run.
     */
    public DispatchRunnable(JobInfoSchedulerService t, JobParameters arg) {
        kind = 1;
        this.t = t;
        this.arg = arg;
    }

    public DispatchRunnable(AudioRendererEventListener.EventDispatcher t, Format f) {
        kind = 2;
        this.t = t;
        this.arg = f;
    }

    public DispatchRunnable(AudioRendererEventListener.EventDispatcher t, DecoderCounters counter) {
        kind = 3;
        this.t = t;
        this.arg = counter;
    }

    public DispatchRunnable(SphericalGLSurfaceView t, SurfaceTexture st) {
        kind = 5;
        this.t = t;
        this.arg = st;
    }

    public DispatchRunnable(com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher t, Format f) {
        kind = 6;
        this.t = t;
        this.arg = f;
    }

    public DispatchRunnable(com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher t, DecoderCounters counter) {
        kind = 7;
        this.t = t;
        this.arg = counter;
    }

    public DispatchRunnable(BannerView bannerView, BannerError bannerError) {
        kind = 8;
        this.t = bannerView;
        this.arg = bannerError;
    }

    public DispatchRunnable(BannerViewLoader bannerViewLoader, AdPresenter adPresenter) {
        kind = 9;
        this.t = bannerViewLoader;
        this.arg = adPresenter;
    }

    /**
     * Kind 10 passes both values to Threads.b unchanged.
     */
    public DispatchRunnable(Runnable t, AtomicBoolean arg) {
        kind = 10;
        this.t = t;
        this.arg = arg;
    }
    /**
     * No type is enforced on the argument, since branch 11 passes it on as a plain Object.
     */
    public DispatchRunnable(me.ValueRelay relay, Object arg) {
        kind = 11;
        this.t = relay;
        this.arg = arg;
    }
}
