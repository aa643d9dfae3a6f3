/*
 * Keeps one lazily created, process-wide instance that forwards each call of a, c and d to a
 * swappable delegate, which starts as a DefaultTaskExecutor. The two static Executor constants
 * call getInstance() on every execute, so they always follow whichever delegate is current.
 */
package task.executor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

import task.executor.e_2;

/**
 * 这个类是通过静态代码的方式代理任务执行,可以通过代理的setDelegate方法设置真正的执行逻辑
 */
public class ArchTaskExecutor extends e_2 {

  @NonNull
  private static volatile ArchTaskExecutor sInstance;

  @NonNull
  private final e_2 mDefaultTaskExecutor;

  @NonNull
  private e_2 mDelegate;

  @NonNull
  private static final Executor sMainThreadExecutor = ArchTaskExecutor::postToMainThread;

  @NonNull
  private static final Executor sIOThreadExecutor = ArchTaskExecutor::postToDiskIO;

  private ArchTaskExecutor() {
    mDefaultTaskExecutor = new DefaultTaskExecutor();
    mDelegate = mDefaultTaskExecutor;
  }

  @NonNull
  public static Executor getIOThreadExecutor(){
    // Each execute on this executor passes the runnable to a on the current delegate.
    return sIOThreadExecutor;
  }

  /**
   * Returns an instance of the task executor.
   *
   * @return The singleton ArchTaskExecutor.
   */
  @NonNull
  public static ArchTaskExecutor getInstance() {
    // Double-checked locking: the volatile field lets the fast path skip the lock once an instance
    // has been published.
    if (sInstance != null) {
      return sInstance;
    }
    synchronized (ArchTaskExecutor.class) {
      if (sInstance == null) {
        sInstance = new ArchTaskExecutor();
      }
    }
    return sInstance;
  }

  private static void postToMainThread(Runnable runnable) {
    // Resolved at call time, so a delegate set later still receives work sent through
    // sMainThreadExecutor.
    getInstance().d(runnable);
  }

  private static void postToDiskIO(Runnable runnable) {
    getInstance().a(runnable);
  }

  @Override
  public void a(@NonNull Runnable runnable) {
    mDelegate.a(runnable);
  }

  @Override
  public boolean c() {
    return mDelegate.c();
  }

  @Override
  public void d(@NonNull Runnable runnable) {
    mDelegate.d(runnable);
  }

  /**
   * 设置任务执行代理者
   *
   * @param taskExecutor the task executor
   */
  public void setDelegate(@Nullable e_2 taskExecutor) {
    // Passing null restores the executor built in the constructor, so the delegate is never null.
    mDelegate = taskExecutor == null ? mDefaultTaskExecutor : taskExecutor;
  }
}
