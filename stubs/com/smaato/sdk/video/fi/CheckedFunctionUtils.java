// Stand-in for Smaato's CheckedFunctionUtils (internal step b of joining two functions). No Smaato
// video is loaded here, so it maps nothing.
package com.smaato.sdk.video.fi;

public final class CheckedFunctionUtils {
    public static Object b(CheckedFunction first, CheckedFunction second, Object value) {
        return null;
    }
}
