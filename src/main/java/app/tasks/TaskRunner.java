/*
 * Holds one single-thread executor, so submitted tasks run one at a time, in the order they were
 * submitted.
 */
package app.tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The program's shared executors. */
public final class TaskRunner {
    /** One background thread for short tasks that must not run on the main thread. */
    public static final ExecutorService background = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "task-runner-background");
        // A daemon thread does not keep the JVM running when it is the only thread left.
        thread.setDaemon(true);
        return thread;
    });

    private TaskRunner() {
    }
}
