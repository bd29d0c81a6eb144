// Stand-in for Smaato's util Predicate: tests a value.
package com.smaato.sdk.util;

public interface Predicate<T> {
    boolean test(T value);
}
