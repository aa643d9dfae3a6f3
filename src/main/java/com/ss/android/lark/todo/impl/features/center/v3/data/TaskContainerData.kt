package com.ss.android.lark.todo.impl.features.center.v3.data

import com.bytedance.lark.pb.todo.v1.TaskContainer

/** The task container (list) the center shows, and the one it sits under (null at the top). */
data class TaskContainerData(
    val container: TaskContainer? = null,
    val parent: TaskContainerData? = null,
)
