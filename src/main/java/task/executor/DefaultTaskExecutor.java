/*
 * Runs work either on a background pool or on the Android main thread, and c reports whether the
 * caller is already on the main thread. a hands runnables to a pool built with
 * ApiProxy.newFixedThreadPoolWithFactory, size 4, whose threads are named by the factory below. d
 * posts to a main-looper Handler that is built on the first d call and then reused. On API 28 and
 * above that Handler comes from Handler.createAsync. Below that, the hidden three-argument
 * constructor is called reflectively with async set to true, falling back to a plain Handler.
 */
package task.executor;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import task.executor.e_2;
import view.ApiProxy;

public class DefaultTaskExecutor extends e_2 {

  private final Object lock = new Object();

  @Nullable
  private volatile Handler mainHandler;

  @SuppressLint("RestrictedApi")
  private final ExecutorService diskIoPool = ApiProxy.newFixedThreadPoolWithFactory(
          4, new ThreadFactory() {
            private final AtomicInteger counter = new AtomicInteger(0);
            @Override
            public Thread newThread(@NonNull Runnable r) {
              Thread result = new Thread(r);
              // Threads are named arch_disk_io_0, arch_disk_io_1 and so on; the counter is atomic
              // because the factory can be called from several threads.
              result.setName("arch_disk_io_" + counter.getAndIncrement());
              return result;
            }
          });


  @Override
  public void a(@NonNull Runnable runnable) {
    diskIoPool.execute(runnable);
  }


  @Override
  public boolean c() {
    return Looper.getMainLooper().getThread() == Thread.currentThread();
  }

  @Override
  public void d(@NonNull Runnable runnable) {
    // The lock guarantees only one Handler is built, and the volatile field makes it visible to
    // threads that skip the lock.
    if (mainHandler == null) {
      synchronized (lock){
        if(mainHandler == null){
          mainHandler = createMainHandler(Looper.getMainLooper());
        }
      }
    }
    mainHandler.post(runnable);
  }

  private static Handler createMainHandler(Looper mainLooper) {
    if (Build.VERSION.SDK_INT >= 28) {
      return AsyncHandlerFactory.createAsyncHandler(mainLooper);
    }
    Handler mainHandler;
    try {
      // The true argument makes the Handler asynchronous, so its messages are not held back by
      // synchronization barriers.
      mainHandler = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class,
                      boolean.class)
              .newInstance(mainLooper, null, true);
    } catch (IllegalAccessException ignored) {
      mainHandler = new Handler(mainLooper);
    } catch (InstantiationException e) {
      mainHandler = new Handler(mainLooper);
    } catch (NoSuchMethodException e) {
      mainHandler = new Handler(mainLooper);
    } catch (InvocationTargetException e) {
      mainHandler = new Handler(mainLooper);
    }
    return mainHandler;
  }

  @RequiresApi(Build.VERSION_CODES.P)
  private static class AsyncHandlerFactory {

    /**
     * Keeps the API 28 call in its own class so it is not inlined into code that also runs on
     * older versions.
     */
    @DoNotInline
    public static Handler createAsyncHandler(Looper mainLooper) {
      return Handler.createAsync(mainLooper);
    }
  }
}
