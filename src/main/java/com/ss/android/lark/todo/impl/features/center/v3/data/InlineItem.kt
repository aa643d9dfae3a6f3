/*
 * Flattens sections and their tasks into one list of rows with stable ids.
 */
package com.ss.android.lark.todo.impl.features.center.v3.data

/** One row of the task center's list: a group header, or a task of a group. */
sealed class InlineItem {
    /**
     * Sections take their sectionId and tasks their guid as ids, so both kinds are keyed the same
     * way.
     */
    abstract val id: String

    data class Section(val section: TaskSectionData) : InlineItem() {
        override val id: String get() = section.sectionId
    }

    data class Task(val task: TaskItem, val sectionId: String) : InlineItem() {
        override val id: String get() = task.guid
    }
}
