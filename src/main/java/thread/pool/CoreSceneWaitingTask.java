/*
 * Pool task that, when its start delay is above 50 ms, blocks its worker until the default pool
 * leaves its core scene, then runs.
 */
package thread.pool;

import com.norriren.framework.thread.CoreThreadPool;
import com.norriren.framework.thread.RunnableFutureTask;
import com.norriren.framework.thread.TaskPriority;

import java.util.concurrent.TimeUnit;

/**
 * 核心场景等待的Thread Pool任务
 */
public class CoreSceneWaitingTask extends RunnableFutureTask {

    /**
     * The minimum start delay is kept in milliseconds.
     */
    public CoreSceneWaitingTask(Runnable runnable, TaskPriority priority, TimeUnit timeUnit, long minStartDelay) {
        super(runnable, priority);
        // For example, 2 seconds becomes 2000 milliseconds.
        delayMillis = timeUnit.toMillis(minStartDelay);
    }

    @Override
    public void run() {
        // A delay of exactly 50 ms skips the wait.
        boolean isOverMinDelay = delayMillis > 50L;
        if (isOverMinDelay) {
            long delay = 1000L;
            // Polls once per second; an interrupt is printed and the wait continues.
            while (CoreThreadPool.getDefault().isDuringCoreScene()) {
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        super.run();
    }
}
