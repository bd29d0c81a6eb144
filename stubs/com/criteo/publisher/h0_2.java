// Stand-in for Criteo's obfuscated class com.criteo.publisher.h0_2. The first commit reads only
// its two shared instances: l, the search screen's query filter, which passes a query that is not
// empty, and m, an Appnext video-ended callback that does nothing.
package com.criteo.publisher;

import com.appnext.core.callbacks.OnVideoEnded;

import io.reactivex.functions.Predicate;

public final class h0_2 implements Predicate<String>, OnVideoEnded {
    public static final h0_2 l = new h0_2();
    public static final h0_2 m = new h0_2();

    private h0_2() {
    }

    @Override
    public boolean test(String query) {
        return !query.isEmpty();
    }

    @Override
    public void videoEnded() {
    }
}
