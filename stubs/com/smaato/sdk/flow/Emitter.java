// Stand-in for Smaato's flow Emitter: hands values on to a subscriber.
package com.smaato.sdk.flow;

public interface Emitter<T> {
}
