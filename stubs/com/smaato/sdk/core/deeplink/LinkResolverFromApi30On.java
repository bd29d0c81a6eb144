// Stand-in for Smaato's LinkResolverFromApi30On (internal steps a, b of opening a url). No Smaato ad
// is loaded here, so there is no link to open.
package com.smaato.sdk.core.deeplink;

import android.content.Context;

import com.smaato.sdk.core.framework.SomaApiContext;

public class LinkResolverFromApi30On {
    public static void a(LinkResolverFromApi30On resolver, String url, SomaApiContext apiContext, Context context,
            Runnable onSuccess, Runnable onFailure) {
    }

    public static void b(LinkResolverFromApi30On resolver, String url, Context context, Runnable onSuccess,
            Runnable onFailure) {
    }
}
