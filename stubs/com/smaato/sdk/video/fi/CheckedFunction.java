// Stand-in for Smaato's video CheckedFunction: maps a value, and may throw.
package com.smaato.sdk.video.fi;

public interface CheckedFunction<T, R> {
    R apply(T value) throws Exception;
}
