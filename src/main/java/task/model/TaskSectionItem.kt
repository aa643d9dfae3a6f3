/*
 * Holds a TaskSection with a checked flag, and getObjects hands both to ParamsBase in that order,
 * section first.
 */
package task.model

import com.bytedance.lark.pb.todo.v1.TaskSection
import params.ParamsBase

class TaskSectionItem : ParamsBase {
    val taskSection: TaskSection
    val checked: Boolean

    constructor(taskSection: TaskSection, checked: Boolean) {
        this.taskSection = taskSection
        this.checked = checked
    }

    override fun getObjects(): Array<Any> {
        return arrayOf(taskSection, checked)
    }
}
