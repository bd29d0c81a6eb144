/*
 * A mutable yes/no result that one piece of code sets and another reads later.
 */
package signals;

/**
 * A flag that a posted app.tasks.TaggedRunnable raises; whoever holds it reads raised afterwards.
 */
public class Flag {
    public boolean raised;
}
