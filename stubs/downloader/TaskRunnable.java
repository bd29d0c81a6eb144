// Stand-in for the download library's runner: it runs one download on the engine's thread and
// then takes it out of the registry.
package downloader;

import com.download.library.c_2;

public final class TaskRunnable implements Runnable {
    public final c_2 engine;
    public final c_2.a_2 task;

    public TaskRunnable(c_2 engine, c_2.a_2 task) {
        this.engine = engine;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            synchronized (engine.d) {
                TaskRegistry.Holder.INSTANCE.tasks.remove(task.request.g);
            }
        }
    }
}
