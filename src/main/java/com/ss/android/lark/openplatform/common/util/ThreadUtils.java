package com.ss.android.lark.openplatform.common.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the open platform's background work on one shared worker pool. */
public final class ThreadUtils {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "openplatform-worker");
        thread.setDaemon(true);
        return thread;
    });

    private ThreadUtils() {
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
