/*
 * Declares what a filter section needs from its host screen. The host supplies the TaskFilterState
 * and the selected container, and lets the section change the task-list tab category, refresh the
 * list and reload group info.
 */
package todo.center

import com.bytedance.lark.pb.todo.v1.TaskContainerFilter
import com.ss.android.lark.todo.impl.features.center.v3.arch.BaseView
import com.ss.android.lark.todo.impl.features.center.v3.data.TaskContainerData
import todo.state.TaskFilterState

/**
 * The Boolean passed to refreshListViewState is named isRequestTaskList. What it changes is left
 * to the implementing class.
 */
interface FilterView : BaseView {
    /**
     * Get filterSectionViewState.
     * @return filterSectionViewState
     */
    fun getFilterSectionViewState(): TaskFilterState

    /**
     * Get curSelectContainer.
     * @return curSelectContainer
     */
    fun getCurSelectContainer(): TaskContainerData
    /**
     * 修改任务列表tab状态
     * @param category
     */
    fun updateTaskListTabCategory(category: TaskContainerFilter.TabFilter.TaskContainerTabCategory)
        /**
     * 刷新列表
     */
    fun refreshListViewState(isRequestTaskList: Boolean)

    /**
     * 刷新containerMetaData并更新
     */
    fun reloadGroupInfo()
}
