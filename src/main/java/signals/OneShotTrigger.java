/*
 * Holds a callback together with a marker that records whether it has already been run.
 */
package signals;

import kotlin.jvm.functions.Function0;

/**
 * A callback that a posted app.tasks.TaggedRunnable runs at most once, however often the runnable
 * is posted; fired records that it has run.
 */
public class OneShotTrigger {
    public Function0<?> callback;
    public boolean fired;
}
