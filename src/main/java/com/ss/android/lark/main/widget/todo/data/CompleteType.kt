/*
 * The constants carry no value, so code that stores them relies on name or ordinal, which renaming
 * or reordering would change.
 */
package com.ss.android.lark.main.widget.todo.data

/**
 * What completing a task from the widget does: completes the whole task, completes it for its one
 * assignee (the user), or completes only the user's share while other assignees have not.
 */
enum class CompleteType {
    COMPLETE_TODO,
    COMPLETE_SELF_SINGLE_ASSIGNEE,
    COMPLETE_SELF_MULTI_ASSIGNEE
}
