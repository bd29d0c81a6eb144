// Stand-in for Smaato's CheckedRunnable: a task that may throw.
package com.smaato.sdk.core.util.fi;

public interface CheckedRunnable {
    void run() throws Exception;
}
