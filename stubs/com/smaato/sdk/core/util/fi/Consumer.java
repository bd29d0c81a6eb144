// Stand-in for Smaato's value consumer, as Objects.onNotNull takes it.
package com.smaato.sdk.core.util.fi;

public interface Consumer<T> {
    void accept(T value);
}
