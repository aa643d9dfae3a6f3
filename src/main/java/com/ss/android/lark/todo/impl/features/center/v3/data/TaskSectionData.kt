package com.ss.android.lark.todo.impl.features.center.v3.data

/** One group of the task center's list: its id and title, and the guids of its tasks in order. */
data class TaskSectionData(
    val sectionId: String,
    val title: String = "",
    val taskGuids: List<String> = emptyList(),
    val isFold: Boolean = false,
)
