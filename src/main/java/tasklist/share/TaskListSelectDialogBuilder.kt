/*
 * Configures the task list selection dialog: it anchors the dialog at the bottom and carries the
 * listener that TaskListSelectDialog reads in apply to report selection, search and creation.
 */
package tasklist.share

import android.content.Context
import android.view.Gravity
import com.norriren.component.universe_design.dialog.UDBaseDialogBuilder

class TaskListSelectDialogBuilder(context: Context) : UDBaseDialogBuilder<TaskListSelectDialogBuilder>(context) {

    /**
     * If setListener is never called, the dialog receives null here and its events reach no one.
     */
    private var listener: TaskListSelectListener? = null

    init {
        gravity(Gravity.BOTTOM)
    }

    fun getListener(): TaskListSelectListener? {
        return listener
    }

    fun setListener(listener: TaskListSelectDialogBuilder.TaskListSelectListener) : TaskListSelectDialogBuilder {
        this.listener = listener
        return this
    }


    interface TaskListSelectListener {

        /**
         * 选中某一个列表回调
         */
        fun onSelect(guid: String)

        /**
         * 搜索
         */
        fun onSearch(keyword: String)

        /**
         * 添加
         */
        fun onCreate(textInput: String)
    }
}
