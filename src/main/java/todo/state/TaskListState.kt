/*
 * Holds what a task list shows: its items, the empty-state text, and flags for refreshing,
 * scrolling to the top, the archive header and the unarchive button.
 */
package todo.state

import com.norriren.arch.jack.JackState
import com.ss.android.lark.todo.R
import com.ss.android.lark.todo.impl.features.center.v3.data.InlineItem
import com.ss.android.lark.todo.impl.utils.ResourceUtils
import params.ParamsBase

/**
 * The emptyString default is looked up through ResourceUtils each time a TaskListState is built
 * without one.
 */
class TaskListState(val itemList: List<InlineItem> = emptyList(),
                    val emptyString: String = ResourceUtils.getString(R.string.Todo_NoTasks_EmptyStateText),
                    val refresh: Boolean = true,
                    val needScrollTop: Boolean = false,
                    // 任务归档 是否显示归档头部
                    val showArchiveHeader: Boolean = false,
                    // 任务归档 是否展示取消归档按钮
                    val showUnArchiveButton: Boolean = false) : ParamsBase(), JackState {

    override fun getObjects(): Array<Any?> = arrayOf(itemList, emptyString, refresh, needScrollTop, showArchiveHeader, showUnArchiveButton)
}
