package todo.center

import com.bytedance.lark.pb.todo.v1.TaskContainerSection
import com.bytedance.lark.pb.todo.v1.TaskContainerSectionItem
import com.bytedance.lark.pb.todo.v1.Todo
import com.ss.android.lark.todo.impl.features.center.v3.arch.BaseView
import com.ss.android.lark.todo.impl.features.center.v3.data.TaskContainerData
import com.ss.android.lark.todo.impl.features.center.v3.data.TaskSectionData
import com.ss.android.lark.todo.impl.features.center.v3.type.TaskFieldType
import todo.state.ContainerTabViewState

/**
 * View contract for the task list center page, through which the presenter reads page state and
 * triggers navigation and refreshes.
 */
interface TaskListCenterView : BaseView {
    /**
     * 恢复任务列表
     */
    fun archiveTaskList()

    /**
     * 删除任务列表
     * @param includeTodo 是否删除含有存量数据
     */
    fun deleteTaskList(includeTodo: Boolean)

    /**
     * 任务列表数据
     */
    fun getContainers(): ArrayList<TaskContainerData>

    /**
     * 前往任务列表Event页
     */
    fun goTaskListEventsActivity(containerId: String)

    /**
     * 获取任务列表并设置tab
     */
    fun getContainerTabViewState(): ContainerTabViewState

    /**
     * Get curSelectContainer.
     * @return curSelectContainer
     */
    fun getCurSelectContainer(): TaskContainerData

    /**
     * Set curSelectContainer.
     * @param container curSelectContainer
     */
    fun setCurSelectContainer(container: TaskContainerData)

    /**
     * 获取所有分组信息
     * @return sectionsMap 所有分组信息
     */
    fun getSectionsMap(): Map<TaskFieldType, ArrayList<TaskSectionData>>

    /**
     * Set filterSection是否显示.
     * @param isShow show or gone
     */
    fun setFilterSectionShow(isShow: Boolean)

    /**
     * 任务列表是否成功
     */
    fun isTodoSuccess(): Boolean?

    /**
     * 任务列表元信息是否成功
     */
    fun isContainerSuccess(): Boolean?

    fun refreshLoadingStatus()

    /**
     * 设置任务列表是否成功
     */
    fun setTodoSuccess(todoSuccess: Boolean?)

    /**
     * 设置任务列表元信息是否成功
     */
    fun setContainerSuccess(containerSuccess: Boolean?)

    /**
     * Get centerTodoMap.
     * @return centerTodoMap
     */
    fun getCenterTodoMap(): HashMap<String, Todo>

    /**
     * Get containerMetaDataSuccess.
     * @return containerMetaDataSuccess
     */
    fun getContainerMetaDataSuccess(): Boolean?

    /**
     * Get containerSectionItems.
     * @return containerSectionItems
     */
    fun getContainerSectionItems(): ArrayList<TaskContainerSectionItem>

    /**
     * Get containerSections.
     * @return containerSections
     */
    fun getContainerSections(): ArrayList<TaskContainerSection>

    /**
     * 前往创建任务列表Activity
     */
    fun goTaskListCreateActivity()

    /**
     * 任务列表管理
     */
    fun selectTaskListManage()

    /**
     * 任务列表rename
     */
    fun renameTaskList()

    /**
     * 刷新筛选分组
     */
    fun refreshFilterSectionViewState()

    /**
     * 刷新列表
     */
    fun refreshListViewState()

    /**
     * 展示tasklist菜单
     */
    fun showTaskListMenu()

    /**
     * 刷新containerTab
     */
    fun refreshContainerTabViewState()

    /**
     * 全选
     */
    fun selectAllTaskEvents()

    /**
     * 恢复任务列表
     */
    fun selectTaskListArchiveView(includeTodo: Boolean)

    /**
     * 加载成员信息
     */
    fun loadTaskListMembers()
}
