/*
 * Holds one process-wide set of executors reached through getDefault: an unbounded cached pool, a
 * fixed pool sized to the processor count, a two-thread scheduler, a main-thread executor and a
 * lazily started background handler thread. Every pool thread comes from the same factory helper,
 * so all are daemon threads named after their pool plus a running number. The serial methods hand
 * each caller a fresh single-thread executor.
 */
package com.norriren.framework.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** The program's shared thread pools: cached (IO), fixed (CPU), scheduled, the UI thread and a background handler. */
public final class CoreThreadPool {
    private static final CoreThreadPool DEFAULT = new CoreThreadPool();
    private static volatile Handler backgroundHandler;

    /**
     * Creates threads on demand and reuses idle ones, with no upper bound.
     */
    private final ExecutorService cachedThreadPool = Executors.newCachedThreadPool(factory("core-cached"));
    /**
     * At least two threads: one core gives 2, eight cores give 8.
     */
    private final ExecutorService fixedThreadPool = Executors.newFixedThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors()), factory("core-fixed"));
    private final ScheduledExecutorService scheduleThreadPool = Executors.newScheduledThreadPool(2, factory("core-schedule"));
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs inline when already on the main looper, so a main-thread caller sees the command finish
     * before execute returns. From any other thread it is queued behind earlier main-thread
     * messages.
     */
    private final Executor uiExecutor = command -> {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            command.run();
        } else {
            mainHandler.post(command);
        }
    };
    private volatile boolean duringCoreScene;

    private CoreThreadPool() {
    }

    public static CoreThreadPool getDefault() {
        return DEFAULT;
    }

    /** A handler on a shared background thread, started on first use. */
    public static Handler getBackgroundHandler() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // handler, and the second check inside the lock stops two threads from each starting a
        // HandlerThread.
        if (backgroundHandler == null) {
            synchronized (CoreThreadPool.class) {
                if (backgroundHandler == null) {
                    // The thread is started before getLooper, which waits until the thread has
                    // prepared its looper.
                    HandlerThread thread = new HandlerThread("core-background");
                    thread.start();
                    backgroundHandler = new Handler(thread.getLooper());
                }
            }
        }
        return backgroundHandler;
    }

    public ExecutorService getCachedThreadPool() {
        return cachedThreadPool;
    }

    public ExecutorService getFixedThreadPool() {
        return fixedThreadPool;
    }

    public ScheduledExecutorService getScheduleThreadPool() {
        return scheduleThreadPool;
    }

    /** Runs on the main thread: at once when called there, else posted. */
    public Executor getUIExecutor() {
        return uiExecutor;
    }

    /** Whether a core scene (such as the start) is running; tasks that can wait hold back meanwhile. */
    public boolean isDuringCoreScene() {
        return duringCoreScene;
    }

    public ExecutorService newSerialIODensityThreadPool(String name) {
        return Executors.newSingleThreadExecutor(factory(name));
    }

    public ExecutorService newSerialCpuDensityThreadPool(String name) {
        return Executors.newSingleThreadExecutor(factory(name));
    }

    private static ThreadFactory factory(String name) {
        // Each pool gets its own counter, so names run core-fixed-1, core-fixed-2 and so on within
        // each pool.
        AtomicInteger count = new AtomicInteger();
        return runnable -> {
            Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
            // Daemon threads don't keep the JVM alive on their own.
            thread.setDaemon(true);
            return thread;
        };
    }
}
