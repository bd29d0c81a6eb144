// Stand-in for Smaato's obfuscated rich media class b_2; the first commit reads its logger a, state
// machine b, background detector e and link listener reference l, through the nested class d_2.
package com.smaato.sdk.richmedia.ad;

import com.smaato.sdk.core.ad.AdStateMachine;
import com.smaato.sdk.core.appbgdetection.AppBackgroundDetector;
import com.smaato.sdk.core.log.Logger;

import java.util.concurrent.atomic.AtomicReference;

public class b_2 {
    public Logger a;
    public AdStateMachine b;
    public AppBackgroundDetector e;
    public final AtomicReference<Object> l = new AtomicReference<>();

    /** Nested class of b_2, with its outer instance as this$0. */
    public static class d_2 {
        public b_2 this$0;
    }
}
