/*
 * Checks CoreSceneWaitingTask against the private duringCoreScene flag of the default
 * CoreThreadPool, set through reflection. A task given a one-second wait holds back while the flag
 * is set and runs once it clears. A task given a wait of 0 runs at once even during the core
 * scene.
 */
package thread.pool

import com.norriren.framework.thread.CoreThreadPool
import com.norriren.framework.thread.TaskPriority
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoreSceneWaitingTaskTest {
    private fun coreScene(on: Boolean) {
        CoreThreadPool::class.java.getDeclaredField("duringCoreScene").apply { isAccessible = true }.setBoolean(CoreThreadPool.getDefault(), on)
    }

    @Test
    fun aTaskThatMayWaitHoldsBackUntilTheCoreSceneEnds() {
        var ran = false
        val task = CoreSceneWaitingTask({ ran = true }, TaskPriority.NORMAL, TimeUnit.SECONDS, 1)
        coreScene(true)
        try {
            val worker = Thread(task).apply { start() }
            // 300 ms is long enough to show the task has not run while the flag stays set.
            Thread.sleep(300)
            assertFalse(task.isDone)
            coreScene(false)
            worker.join(3000)
            assertTrue(task.isDone && ran)
        } finally {
            // Cleared again in finally so a failing assert cannot leave the shared default pool in
            // a core scene.
            coreScene(false)
        }
    }

    @Test
    fun aTaskWithoutDelayRunsDuringTheCoreScene() {
        val task = CoreSceneWaitingTask({}, TaskPriority.HIGH, TimeUnit.MILLISECONDS, 0)
        coreScene(true)
        try {
            task.run()
            assertTrue(task.isDone)
        } finally {
            coreScene(false)
        }
    }
}
