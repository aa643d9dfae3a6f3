// The workplace app center's background helper: a task's work runs on a background
// thread, then its result is handed to it on the main thread.
package com.ss.android.appcenter.common.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Threads come from one shared cached pool that grows as tasks arrive; a new main-looper Handler
 * posts each result.
 */
public final class ThreadUtils {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    public interface BackgroundTask<T> {
        T doInBackground() throws Throwable;

        void onPostExecute(T result);
    }

    private ThreadUtils() {
    }

    public static <T> void executeInBackground(BackgroundTask<T> task) {
        BACKGROUND.execute(() -> {
            try {
                T result = task.doInBackground();
                // Posting happens only after success, so a throwing task never reaches
                // onPostExecute; a null result is still delivered.
                new Handler(Looper.getMainLooper()).post(() -> task.onPostExecute(result));
            } catch (Throwable t) {
                // Failures are only logged; the caller is not told.
                AppCenterLogger.exception("ThreadUtils", "background task failed", t);
            }
        });
    }
}
