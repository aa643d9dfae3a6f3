/*
 * Posts a task to the main thread's handler so that it finishes at the first idle moment or at the
 * timeout, whichever comes first. A shared flag, read and set on the main thread, lets onFinish
 * run only once.
 */
package com.ss.android.lark.mm.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.os.SystemClock;

/**
 * Runs work once the main thread is idle, or after {@link #MAX_WAIT_MS} at the latest: a task is
 * told whether the idle moment came (success) and how long it waited.
 */
public final class IdleTaskManager {
    public static final long MAX_WAIT_MS = 3000;

    public interface IdleTask {
        void onFinish(boolean success, long millis);
    }

    private static final IdleTaskManager INSTANCE = new IdleTaskManager();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private IdleTaskManager() {
    }

    public static IdleTaskManager getInstance() {
        return INSTANCE;
    }

    public void post(final IdleTask task) {
        final long start = SystemClock.uptimeMillis();
        final boolean[] done = new boolean[1];
        final MessageQueue.IdleHandler idle = () -> {
            if (!done[0]) {
                done[0] = true;
                // Messages are tokened by the task, so this removes the pending timeout. Returning
                // false drops the idle handler after one run.
                handler.removeCallbacksAndMessages(task);
                task.onFinish(true, SystemClock.uptimeMillis() - start);
            }
            return false;
        };
        // The idle handler is added from the main thread itself, because Looper.myQueue returns
        // the calling thread's queue and post may be called from any thread.
        handler.post(() -> Looper.myQueue().addIdleHandler(idle));
        handler.postAtTime(() -> {
            if (!done[0]) {
                done[0] = true;
                Looper.myQueue().removeIdleHandler(idle);
                task.onFinish(false, SystemClock.uptimeMillis() - start);
            }
        }, task, start + MAX_WAIT_MS);
    }
}
