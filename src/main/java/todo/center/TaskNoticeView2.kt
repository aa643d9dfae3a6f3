/*
 * Exposes the current TaskNoticeState through a BaseView contract.
 */
package todo.center

import com.ss.android.lark.todo.impl.features.center.v3.arch.BaseView
import todo.state.TaskNoticeState

interface TaskNoticeView2 : BaseView {
    fun getTaskNoticeViewState(): TaskNoticeState
}
