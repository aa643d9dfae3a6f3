package com.bytedance.ee.bear.renvilix.infoarch.nativeview.common

import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.uikit.GroupHeaderData

/** A group of a grouped view: its header, its sub-groups, or (last level) the ids of its records in order. */
class RenderGroup(
    val header: GroupHeaderData,
    val children: List<RenderGroup> = emptyList(),
    val recordIds: List<String> = emptyList()
)
