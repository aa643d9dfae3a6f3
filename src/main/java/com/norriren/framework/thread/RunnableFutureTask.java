/*
 * Wraps a runnable as a FutureTask whose result is always null. It tags the task with a priority
 * fixed at construction and a delay that starts at 0 and can be set within the package or by
 * subclasses.
 */
package com.norriren.framework.thread;

import java.util.concurrent.FutureTask;

/**
 * A runnable handed to the thread pools as a future, with its priority and the delay (ms) it may
 * be held back before it starts.
 */
public class RunnableFutureTask extends FutureTask<Void> {
    protected final TaskPriority priority;
    protected long delayMillis;

    public RunnableFutureTask(Runnable runnable, TaskPriority priority) {
        // Null is the fixed result: get() returns null once the runnable has finished, or throws
        // if it failed.
        super(runnable, null);
        this.priority = priority;
    }

    public TaskPriority getPriority() {
        return priority;
    }
}
