// Stand-in for Criteo's CriteoNativeLoader. The first commit only runs its internal step b from a
// posted task; no Criteo ad is loaded here, so the step does nothing.
package com.criteo.publisher.advancednative;

public class CriteoNativeLoader {
    public static void b(CriteoNativeLoader loader) {
    }
}
