// Stand-in for Smaato's AdInteractor (internal step c, run from a posted task). No Smaato ad is loaded
// here, so it does nothing.
package com.smaato.sdk.core.ad;

public class AdInteractor {
    public static void c(AdInteractor interactor) {
    }
}
