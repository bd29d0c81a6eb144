/*
 * Only stores the runnable it is given; nothing here runs it.
 */
package tasks;

/**
 * A task executor made with the action it runs.
 */
public class TaskExecutorImpl implements TaskExecutor {
    public final Runnable action;

    public TaskExecutorImpl(Runnable action) {
        this.action = action;
    }
}
