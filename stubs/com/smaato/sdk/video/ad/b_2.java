// Stand-in for Smaato's obfuscated video ad loader b_2 (step a, and buildAdPresenter through the
// nested class b_3). No Smaato video is loaded here, so nothing is built.
package com.smaato.sdk.video.ad;

import com.smaato.sdk.core.ad.AdPresenterBuilder;
import com.smaato.sdk.core.framework.SomaApiContext;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.video.vast.build.VastResult;
import com.smaato.sdk.video.vast.model.VastScenario;

public class b_2 {

    /** Nested class of b_2: one load, with its outer instance as this$0. */
    public static class b_3 {
        public b_2 this$0;
        public SomaApiContext a;
        public AdPresenterBuilder.Listener c;
    }

    public static void a(b_2 loader, SomaApiContext apiContext, AdPresenterBuilder.Listener listener, VastResult result) {
    }

    public void buildAdPresenter(Either either, SomaApiContext apiContext, VastScenario scenario,
            AdPresenterBuilder.Listener listener) {
    }
}
