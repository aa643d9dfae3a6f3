/*
 * Runs work on a shared static executor. The cached pool makes threads on demand and reuses idle
 * ones; its threads are daemons, so they never keep the process alive. The scheduler form runs the
 * action's act on the given executor instead.
 */
package com.ss.android.lark.openplatform.common.util;

import com.bytedance.ee.lark.infra.foundation.schedulers.Action;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the open platform's background work on one shared worker pool, or an action on the given scheduler. */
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

    public static void execute(Action action, Executor scheduler) {
        scheduler.execute(action::act);
    }
}
