/*
 * Provides one shared scheduled executor that runs tasks on a single thread and silently drops any
 * task it rejects.
 */
package pl.droidsonroids.gif;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

final class GifTaskExecutor extends ScheduledThreadPoolExecutor {
    private GifTaskExecutor() {
        // single thread; rejected tasks are discarded
        super(1, new ThreadPoolExecutor.DiscardPolicy());
    }

    static GifTaskExecutor getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The holder is loaded on the first getInstance call, so the executor is created lazily and
     * only once.
     */
    private static final class InstanceHolder {
        private static final GifTaskExecutor INSTANCE = new GifTaskExecutor();
    }
}
