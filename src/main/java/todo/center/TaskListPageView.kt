package todo.center

import com.bytedance.lark.pb.todo.v1.TaskContainerRef
import com.bytedance.lark.pb.todo.v1.TaskSection
import com.bytedance.lark.pb.todo.v1.Todo
import com.bytedance.lark.pb.todo.v1.TodoAssignee
import com.ss.android.lark.todo.impl.features.center.v3.arch.BaseView
import com.ss.android.lark.todo.impl.features.center.v3.data.TaskContainerData
import com.ss.android.lark.todo.impl.features.detail.viewmodel.TimeBean
import com.ss.android.lark.todo.impl.features.detail.viewmodel.data.SimpleSubTodoData
import java.util.concurrent.CopyOnWriteArrayList
import todo.state.TaskListState

/**
 * View contract for the task list page; tasks are looked up by guid.
 */
interface TaskListPageView : BaseView {

    /**
     * 根据任务guid得到任务
     * @param taskGuid
     */
    fun getTodo(taskGuid: String): Todo

    /**
     * 重载列表
     */
    fun reloadList()

    /**
     * 任务列表数据
     */
    fun getListViewState(): TaskListState

    /**
     * 刷新列表时间
     */
    fun refreshListViewStateOnTime()

    /**
     * 查看分享Activity
     */
    fun goShareActivity(taskGuid: String, containerID: String)

    /**
     * 查看TimePickerActivity
     */
    fun goTimePickerActivity(newTime: TimeBean?, taskGuid: String)

    /**
     * 查看OwnerPickerActivity
     */
    fun goOwnerPickerActivity(taskGuid: String, assignee: TodoAssignee?)

    /**
     * 根据任务guid更新Todo数据
     */
    fun updateTodo(newTodoList: List<Todo?>, toUpdate: Boolean = false)

    /**
     * 修改uiData对于分组内部排序信息
     */
    fun reviseDefinedSectionData(definedSectionData: CopyOnWriteArrayList<TaskSection>)

    /**
     * 修改task对应container信息
     */
    fun updateTaskContainerRef(containerRefs: CopyOnWriteArrayList<TaskContainerRef>)

    /**
     * 前往创建事件/子任务Activity
     */
    fun goCreateTodoActivity(
        defaultSectionGuid: String, containerId: String, parentTodoGuid: String,
        simpleSubTodoData: SimpleSubTodoData?, addSubTodo: Boolean
    )

    /**
     * 获取当前任务列表和其上级
     * @return curSelectContainer
     */
    fun getCurSelectContainer(): TaskContainerData

    /**
     * 恢复任务列表
     */
    fun archiveTaskList()

    /**
     * 滚动到对应Guid任务
     */
    fun scrollPositionTaskGuid(taskGuid: String)
}
