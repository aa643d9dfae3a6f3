package com.ss.android.lark.todo.impl.features.detail.viewmodel

/** A task's due time as the time picker edits it: the time, whether it is all day, and its reminder. */
data class TimeBean(
    val dueTime: Long = 0L,
    val isAllDay: Boolean = false,
    /** Minutes before the due time to remind; null for no reminder. */
    val reminderMinutes: Long? = null,
)
