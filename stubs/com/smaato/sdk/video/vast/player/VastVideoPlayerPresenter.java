// Stand-in for Smaato's VastVideoPlayerPresenter (the steps that hand a click's url launcher on). No
// Smaato video is shown here, so there is no view and nothing to launch.
package com.smaato.sdk.video.vast.player;

import com.smaato.sdk.core.deeplink.UrlLauncher;

import java.lang.ref.WeakReference;

public class VastVideoPlayerPresenter {
    public final WeakReference<Object> vastVideoPlayerViewReference = new WeakReference<>(null);

    public void handleLauncher(UrlLauncher launcher) {
    }

    public static void access$500(VastVideoPlayerPresenter presenter, UrlLauncher launcher) {
    }
}
