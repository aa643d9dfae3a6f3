package com.ss.android.lark.todo.impl.features.center.v3.data

import com.bytedance.lark.pb.todo.v1.TaskSection

/** A task list's group: its section and the guids of its tasks in their order there. */
data class TaskListSortInfoData(
    val section: TaskSection,
    val taskGuids: List<String> = emptyList(),
)
