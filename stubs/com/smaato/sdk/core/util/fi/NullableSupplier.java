// Stand-in for Smaato's NullableSupplier: supplies a value that may be null.
package com.smaato.sdk.core.util.fi;

public interface NullableSupplier<T> {
    T get();
}
