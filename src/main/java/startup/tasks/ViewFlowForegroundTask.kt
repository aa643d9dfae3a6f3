/*
 * Foreground variant of the view flow lifecycle task: it disposes the injected Disposable2 set
 * under the foreground key.
 */
package startup.tasks

import com.bytedance.lark.view_flow_wrapper.Disposable2
import javax.inject.Inject

class ViewFlowForegroundTask @Inject constructor(
    viewFlowDisposables: Set<@JvmSuppressWildcards Disposable2>
) : ViewFlowLifecycleTask(
    viewFlowDisposables,
    taskId = ViewFlowLifecycleTask.foregroundTask
)
