/*
 * Declares what task-creation logic needs from its host screen. The host supplies the creation
 * ShowState, the currently selected TaskContainerData and whether task-list management is
 * selected. It also opens the screens for creating a task, a sub-task or a task list.
 */
package todo.center

import com.ss.android.lark.todo.impl.features.center.v3.arch.BaseView
import com.ss.android.lark.todo.impl.features.center.v3.data.TaskContainerData
import com.ss.android.lark.todo.impl.features.detail.viewmodel.data.SimpleSubTodoData
import todo.state.ShowState

/**
 * Every parameter of goCreateTodoActivity has a default, so callers pass only the arguments they
 * need, by name. An override cannot declare its own defaults and uses these.
 */
interface CreateTaskView : BaseView {

    /**
     * 创建任务/列表状态
     * @return createViewState ShowState
     */
    fun getCreateViewState(): ShowState

    /**
     * Get curSelectContainer.
     * @return curSelectContainer
     */
    fun getCurSelectContainer(): TaskContainerData

    /**
     * 是否选中任务列表管理
     * @return Boolean
     */
    fun isSelectTaskListMange(): Boolean

    /**
     * 前往创建事件/子任务Activity
     */
    fun goCreateTodoActivity(
        containerId: String = "",
        defaultSectionGuid: String = "",
        parentTodoGuid: String = "",
        simpleSubTodoData: SimpleSubTodoData? = null,
        addSubTodo: Boolean = false
    )

    /**
     * 前往创建任务列表Activity
     */
    fun goCreateTaskListActivity()
}
