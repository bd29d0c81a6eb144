// Stand-in for Smaato's inject Provider: supplies a value.
package com.smaato.sdk.inject;

public interface Provider<T> {
    T get();
}
