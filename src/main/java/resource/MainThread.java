/*
 * Runs work on the Android main thread through one Handler bound to the main Looper, created on
 * first use.
 */
package resource;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MainThread {
  private static volatile Handler mainHandler;

  public static Handler getMainHandler() {
    if (mainHandler == null) {
      synchronized (MainThread.class) {
        if (mainHandler == null) {
          mainHandler = new Handler(Looper.getMainLooper());
        }
      }
    }
    return mainHandler;
  }

  public static boolean isMainThread() {
    return Looper.getMainLooper().getThread() == Thread.currentThread();
  }

  public static void postAtFront(Runnable runnable) {
    final Handler handler = getMainHandler();
    Message msg = Message.obtain(handler, runnable);
    // Asynchronous messages pass sync barriers, and sending at the front of the queue runs this
    // before messages already queued.
    msg.setAsynchronous(true);
    handler.sendMessageAtFrontOfQueue(msg);
  }

  public static void post(Runnable runnable) {
    getMainHandler().post(runnable);
  }

  public static void runOnMainThread(Runnable runnable) {
    // On the main thread the runnable runs synchronously before this method returns.
    if (isMainThread()) {
      runnable.run();
    } else {
      post(runnable);
    }
  }
}
