// Stand-in for Smaato's UbCache (internal test a: does the markup belong to the id). Nothing is
// cached here.
package com.smaato.sdk.ub;

public class UbCache {
    public static boolean a(UbId id, AdMarkup markup) {
        return false;
    }
}
