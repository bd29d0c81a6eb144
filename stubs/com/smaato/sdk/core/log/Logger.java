// Stand-in for Smaato's Logger, as the SDK's internals call it.
package com.smaato.sdk.core.log;

public interface Logger {
    void error(LogDomain domain, String message);

    void error(LogDomain domain, Throwable error, String format, Object... args);
}
