/*
 * Startup task that disposes every injected Disposable2 and then reports success under its
 * configured key. The companion holds the two keys, foreground and background, that subclasses
 * pass in.
 */
package startup.tasks

import com.bytedance.lark.view_flow_wrapper.Disposable2
import com.ss.android.lark.passportc.task.OfflineTask
import io.reactivex.Observable
import taskflow.ExecuteContext
import taskflow.TaskKey2
import taskflow.TaskResult

open class ViewFlowLifecycleTask(
    private val viewFlowDisposables: Set<Disposable2>,
    private val taskId: TaskKey2,
) : OfflineTask {
    companion object {
        private val foregroundTaskId = TaskKey2("ViewFlowForegroundLifecycleTask")
        private val backgroundTaskId = TaskKey2("ViewFlowBackgroundLifecycleTask")
        val foregroundTask: TaskKey2
            get() = foregroundTaskId
        val backgroundTask: TaskKey2
            get() = backgroundTaskId
    }

    final override fun key(): TaskKey2 {
        return taskId
    }

    /**
     * Disposal runs synchronously when execute is called, before the returned Observable is
     * subscribed; an empty set still yields a successful result.
     */
    final override fun execute(context: ExecuteContext): Observable<TaskResult> {
        viewFlowDisposables.forEach { it.dispose() }
        return Observable.just(TaskResult(key(), true))
    }
}
