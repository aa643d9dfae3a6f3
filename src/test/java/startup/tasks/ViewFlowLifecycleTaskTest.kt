/*
 * Runs ViewFlowForegroundTask for user u1 and checks three things: that it disposes each
 * subscription in the set it was given, the first result it emits, and the name of its key.
 */
package startup.tasks

import com.bytedance.lark.view_flow_wrapper.Disposable2
import org.junit.Assert.assertEquals
import org.junit.Test
import taskflow.ExecuteContext
import taskflow.TaskResult

class ViewFlowLifecycleTaskTest {

    // Job: going offline, the foreground view-flow task ends every view-flow subscription and
    // reports success under its fixed key.
    @Test
    fun foregroundTaskDisposesEverySubscription() {
        var disposed = 0
        val task = ViewFlowForegroundTask(setOf(Disposable2 { disposed++ }, Disposable2 { disposed++ }))

        // blockingFirst waits for the first emitted result, so the disposal count below is read
        // only after the task has run.
        val result = task.execute(ExecuteContext("u1")).blockingFirst()

        assertEquals(2, disposed)
        assertEquals(TaskResult(ViewFlowLifecycleTask.foregroundTask, true), result)
        assertEquals("ViewFlowForegroundLifecycleTask", task.key().name)
    }
}
