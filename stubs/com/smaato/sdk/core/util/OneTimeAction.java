// Stand-in for Smaato's OneTimeAction: an action that is run at most once; stop cancels it.
package com.smaato.sdk.core.util;

public class OneTimeAction {
    public void stop() {
    }
}
