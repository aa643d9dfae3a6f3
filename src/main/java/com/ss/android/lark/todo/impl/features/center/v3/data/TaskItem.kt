/*
 * Holds a task row's display data; when none is given, the summary is empty, dueTime is 0 and the
 * task is not completed.
 */
package com.ss.android.lark.todo.impl.features.center.v3.data

/** A task as the center's list shows it: its id, summary, due time and whether it is done. */
data class TaskItem(
    val guid: String,
    val summary: String = "",
    val dueTime: Long = 0L,
    val completed: Boolean = false,
) {
    /** Whose completion a check changes: the user's own part, or the whole task. */
    enum class CompleteType {
        SELF,
        TASK
    }
}
