package task.executor;

import androidx.annotation.NonNull;

/**
 * The task executor that ArchTaskExecutor hands work to: disk work (a), the main-thread check (c)
 * and posting to the main thread (d).
 */
public abstract class e_2 {

  /** Runs the task on a disk-IO thread. */
  public abstract void a(@NonNull Runnable runnable);

  /** True when called on the main thread. */
  public abstract boolean c();

  /** Posts the task to the main thread. */
  public abstract void d(@NonNull Runnable runnable);
}
