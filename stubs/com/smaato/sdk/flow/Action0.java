// Stand-in for Smaato's flow Action0: an action without arguments.
package com.smaato.sdk.flow;

public interface Action0 {
    void invoke();
}
