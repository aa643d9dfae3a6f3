/*
 * Holds a TaskContainer with a checked flag, and getObjects hands both to ParamsBase in that
 * order, container first.
 */
package task.model

import com.bytedance.lark.pb.todo.v1.TaskContainer
import params.ParamsBase

class TaskContainerItem : ParamsBase {
    val taskContainer: TaskContainer
    val checked: Boolean

    constructor(taskContainer: TaskContainer, checked: Boolean) {
        this.taskContainer = taskContainer
        this.checked = checked
    }

    override fun getObjects(): Array<Any> {
        return arrayOf(taskContainer, checked)
    }
}
