// Stand-in for Smaato's core Predicate: tests a value.
package com.smaato.sdk.core.util.fi;

public interface Predicate<T> {
    boolean test(T value);
}
