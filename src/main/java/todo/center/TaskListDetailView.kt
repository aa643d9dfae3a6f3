package todo.center

import com.bytedance.lark.pb.todo.v1.TaskContainer
import com.ss.android.lark.todo.impl.features.center.v3.arch.BaseView
import com.ss.android.lark.todo.impl.features.center.v3.data.TaskContainerData
import com.ss.android.lark.todo.impl.features.center.v3.data.TaskListSortInfoData
import todo.state.ContainerTabViewState

/**
 * View contract for a single task list's detail, covering its groups, permissions and refreshes.
 */
interface TaskListDetailView : BaseView {
    /**
     * 获取类型为任务列表的所有Group
     * @return taskListTodoMap
     */
    fun getTaskListTodoMap(): LinkedHashMap<String, TaskListSortInfoData>

    /**
     * Set taskListTodoMap.
     * @param taskListTodoMap taskListTodoMap
     */
    fun setTaskListTodoMap(taskListTodoMap: LinkedHashMap<String, TaskListSortInfoData>)

    /**
     * 获取当前选中的任务分组
     * @return 当前选中的任务分组
     */
    fun getCurSelectContainer(): TaskContainerData

    /**
     * Set curSelectContainer.
     * @param curSelectContainer curSelectContainer
     */
    fun setCurSelectContainer(curSelectContainer: TaskContainerData)

    /**
     * Set filterSection是否显示.
     * @param isShow show or gone
     */
    fun setFilterSectionShow(isShow: Boolean)

    /**
     * Set containerMetaDataSuccess.
     * @param containerMetaDataSuccess containerMetaDataSuccess
     */
    fun setContainerMetaDataSuccess(containerMetaDataSuccess: Boolean?)

    /**
     * Set groupInfoSuccess.
     * @param groupInfoSuccess groupInfoSuccess
     */
    fun setGroupInfoSuccess(groupInfoSuccess: Boolean?)

    /**
     * Rebuilds the container tab from the view's current state.
     */
    fun refreshContainerTabViewState()

    /**
     * 展示成功提示文案
     */
    fun toastSuccess(msgRes: Int)

    /**
     * 展示错误提示文案
     */
    fun toastError(msgRes: Int)

    /**
     * 刷新筛选分组
     */
    fun refreshFilterSectionViewState()

    /**
     * 刷新列表
     */
    fun refreshListViewState()

    /**
     * Call after the metadata or group info success flags change so the loading display matches
     * them.
     */
    fun refreshLoadingStatus()

    /**
     * There are the changes of task fields, so reloading container.
     */
    fun reloadContainerMetaData()

    /**
     * Guid of the task the list should scroll to.
     */
    fun getPositionedTaskGuid(): String

    /**
     * 前往任务列表编辑页面
     */
    fun goRenameTaskListActivity(taskContainer: TaskContainer?, oldName: String, oldDesc: String)

    /**
     * The permission of task list changes to edit permission
     */
    fun toastChangedToEditPermission()

    /**
     * The permission of task list changes to read permission
     */
    fun toastChangedToReadPermission()

    /**
     * Refreshes the entry points for creating tasks and lists.
     */
    fun refreshCreateViewState()

    /**
     * 获取任务列表并设置tab
     */
    fun getContainerTabViewState(): ContainerTabViewState

    /**
     * 前往任务列表Event页
     */
    fun goTaskListEventsActivity(containerId: String)
}
