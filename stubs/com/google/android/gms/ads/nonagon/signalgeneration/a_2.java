// Stand-in for an obfuscated Google Mobile Ads helper that the code calls for a plain ad request.
package com.google.android.gms.ads.nonagon.signalgeneration;

import com.google.android.gms.ads.AdRequest;

public class a_2 {
    public static AdRequest a() {
        return new AdRequest.Builder().build();
    }
}
