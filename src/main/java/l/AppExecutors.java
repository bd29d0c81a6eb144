/*
 * Exposes the architecture components' shared main-thread and io executors as constants, so
 * callers pass the same executors Paging would choose itself.
 */
package l;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

/**
 * The main-thread and background executors of the architecture components, the ones Paging uses
 * by default.
 */
public final class AppExecutors {
    /**
     * Read once when the class loads and then kept for the life of the process.
     */
    public static final Executor MAIN_THREAD_EXECUTOR = ArchTaskExecutor.getMainThreadExecutor();
    public static final Executor IO_THREAD_EXECUTOR = ArchTaskExecutor.getIOThreadExecutor();

    private AppExecutors() {
    }
}
