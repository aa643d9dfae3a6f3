/*
 * Owns one Android HandlerThread and its Handler so that subclasses can run tasks one after
 * another on that thread through post. The handler field, guarded by lock, is the only state flag.
 * It is null before start, after release, and after a task throws, and post silently drops work
 * whenever it is null. start must be called once before posting, and a second call while the
 * handler is set throws IllegalStateException.
 */
package zaltaza;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.bytedance.sysanix.media.utils.LogUtil;

public class BaseHandlerThread {
    private static final String TAG = "BaseHandlerThread";
    protected Handler handler;
    private final Object lock = new Object();
    private String threadName = TAG;

    /**
     * Wraps dispatch so that a failing task clears the owner's handler before the exception is
     * rethrown onto the looper thread, so any later posts are dropped.
     */
    protected static class ExceptionReportingHandler extends Handler {
        private final Runnable exceptionCallback;

        ExceptionReportingHandler(Looper looper, Runnable exceptionCallback) {
            super(looper);
            this.exceptionCallback = exceptionCallback;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (Exception e) {
                LogUtil.e(TAG, "Exception on Handler thread " + e);
                this.exceptionCallback.run();
                throw e;
            }
        }
    }

    public void start(String threadName) {
        this.threadName = threadName;
        LogUtil.i(threadName, hashCode() + ", init");
        synchronized (this.lock) {
            if (this.handler != null)
                throw new IllegalStateException(hashCode() + "Already initialized");

            HandlerThread handlerThread = new HandlerThread(threadName);
            handlerThread.start();
            // HandlerThread.getLooper blocks until the new thread's looper is prepared, so the
            // handler is bound before start returns.
            this.handler = new ExceptionReportingHandler(handlerThread.getLooper(), new Runnable() {
                @Override
                public void run() {
                    synchronized (BaseHandlerThread.this.lock) {
                        BaseHandlerThread.this.handler = null;
                    }
                }
            });
        }
    }

    protected void post(Runnable runnable) {
        synchronized (this.lock) {
            if (this.handler != null)
                this.handler.post(runnable);
        }
    }

    public void release() {
        long release_time = System.currentTimeMillis();
        synchronized (this.lock) {
            if (this.handler == null) {
                LogUtil.i(threadName, hashCode() + ", already released");
                return;
            }
            // Looper.quit discards messages not yet dispatched, so tasks still queued at release
            // never run.
            this.handler.getLooper().quit();
            this.handler = null;
        }
        LogUtil.i(threadName, hashCode() + ", release cost " + (System.currentTimeMillis() - release_time));
    }
}
