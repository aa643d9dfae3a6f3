/*
 * A process-wide serial executor, reached through getInstance.
 */
package app.dispatch;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs posted tasks one after another on a background thread, in the order they were posted. */
public final class TaskDispatcher {
    private static final TaskDispatcher INSTANCE = new TaskDispatcher();

    /**
     * One thread keeps tasks strictly in posting order; marking it daemon keeps it from holding
     * the JVM open on its own.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "TaskDispatcher");
        thread.setDaemon(true);
        return thread;
    });

    private TaskDispatcher() {
    }

    public static TaskDispatcher getInstance() {
        return INSTANCE;
    }

    public void post(Runnable task) {
        // Returns at once; a long task delays every task posted after it.
        executor.execute(task);
    }
}
