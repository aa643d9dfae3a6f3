/*
 * Holds the shared long-IO executor. A cached pool adds a thread when all are busy and reuses idle
 * ones, so long storage and file work does not wait in a queue.
 */
package com.bytedance.ee.lark.infra.foundation.schedulers;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The shared schedulers: longIO runs long storage and file work on its own threads. */
public final class Schedulers {
    private static final ExecutorService LONG_IO = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "long-io");
        // Daemon threads do not keep the process alive.
        thread.setDaemon(true);
        return thread;
    });

    private Schedulers() {
    }

    public static Executor longIO() {
        return LONG_IO;
    }
}
