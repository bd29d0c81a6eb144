// Stand-in for Smaato's BlockingUtils (internal step a: fill the reference from the supplier, then
// release the latch).
package com.smaato.sdk.banner.widget;

import com.smaato.sdk.core.util.fi.NullableSupplier;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class BlockingUtils {
    public static void a(AtomicReference reference, NullableSupplier supplier, CountDownLatch latch) {
        reference.set(supplier.get());
        latch.countDown();
    }
}
