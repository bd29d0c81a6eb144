// Stand-in for Smaato's flow Function1: maps one value to another, and may throw.
package com.smaato.sdk.flow;

public interface Function1<T, R> {
    R apply(T value) throws Exception;
}
