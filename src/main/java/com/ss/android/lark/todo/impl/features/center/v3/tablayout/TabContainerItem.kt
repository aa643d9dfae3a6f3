package com.ss.android.lark.todo.impl.features.center.v3.tablayout

import com.ss.android.lark.todo.impl.features.center.v3.type.ContainerType

/** One tab of the task center's container tabs: its container, title and whether it is selected. */
data class TabContainerItem(
    val containerType: ContainerType,
    val title: String,
    val containerId: String = "",
    val isSelected: Boolean = false,
)
