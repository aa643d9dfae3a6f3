/*
 * Records a task guid, its TaskItem.CompleteType and a completion flag as a ParamsBase.
 */
package todo.action

import com.ss.android.lark.todo.impl.features.center.v3.data.TaskItem
import todo.base.ParamsBase

class TaskCompleteState(val taskGuid: String, val completeType: TaskItem.CompleteType, val completed: Boolean): ParamsBase() {
    /**
     * Order here is guid, type, flag.
     */
    override fun getObjects(): Array<Any> = arrayOf(taskGuid, completeType, completed)
}
