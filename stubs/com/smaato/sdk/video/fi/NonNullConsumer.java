// Stand-in for Smaato's video NonNullConsumer: takes a value that is not null.
package com.smaato.sdk.video.fi;

public interface NonNullConsumer<T> {
    void accept(T value);
}
