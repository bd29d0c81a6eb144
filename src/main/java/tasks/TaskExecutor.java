package tasks;

/**
 * Runs tasks.
 */
public interface TaskExecutor {
}
