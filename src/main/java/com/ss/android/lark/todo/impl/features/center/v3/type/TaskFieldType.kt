/*
 * Lists the fields, NONE first, that a task list's grouping and sorting can key on.
 */
package com.ss.android.lark.todo.impl.features.center.v3.type

/** The task fields the center groups and sorts its list by. */
enum class TaskFieldType {
    NONE,
    CUSTOM,
    SECTION,
    OWNER,
    DUE_TIME,
    START_TIME,
    CREATED_TIME,
    UPDATED_TIME,
    COMPLETED_TIME,
    SOURCE,
    CREATOR
}
