// Stand-in for Smaato's LinkResolver (internal step a, launching an intent). No Smaato ad is loaded
// here, so there is no link to open.
package com.smaato.sdk.core.deeplink;

import android.content.Context;
import android.content.Intent;

public class LinkResolver {
    public static void a(Intent intent, Context context, Runnable onSuccess, Runnable onFailure) {
    }
}
