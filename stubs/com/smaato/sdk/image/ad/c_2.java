// Stand-in for Smaato's obfuscated image-ad class c_2; the first commit reads its logger a and the
// reference g of the listener to tell about a bad url, through the nested class a_2.
package com.smaato.sdk.image.ad;

import com.smaato.sdk.core.log.Logger;

import java.util.concurrent.atomic.AtomicReference;

public class c_2 {
    public Logger a;
    public final AtomicReference<Object> g = new AtomicReference<>();

    /** Nested class of c_2, with its outer instance as this$0. */
    public static class a_2 {
        public c_2 this$0;
    }
}
