package com.norriren.framework.callback;

import android.os.Handler;
import android.os.Looper;

/** Runs callbacks on the main thread. */
public final class UICallbackExecutor {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private UICallbackExecutor() {
    }

    /** Runs at once when called on the main thread, else posts to it. */
    public static void execute(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }

    public static void executeDelayed(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        HANDLER.removeCallbacks(runnable);
    }
}
