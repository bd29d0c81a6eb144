// Stand-in for Smaato's flow Action1: an action on one value.
package com.smaato.sdk.flow;

public interface Action1<T> {
    void invoke(T value);
}
