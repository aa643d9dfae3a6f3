package com.ss.android.lark.todo.impl.features.detail.viewmodel

/**
 * The notices the task detail shows when an edit is refused.
 */
sealed class DetailState {
    /** The text entered is over the field's length limit. */
    object DetailStateG3 : DetailState()
}
