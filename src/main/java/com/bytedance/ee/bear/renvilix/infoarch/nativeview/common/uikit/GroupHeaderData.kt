/*
 * Shared, mutable header state: adapters overwrite the flags on the same object before each bind.
 */
package com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.uikit

import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.meta.GroupPosition

/**
 * A group's header: its [id], [title] and [recordCount]; whether it is of the last group level, and, set
 * before each bind, whether it is collapsed and where it stands.
 */
class GroupHeaderData(val id: String, val title: String?, val recordCount: Int = 0) {
    /**
     * Set by RenderSource.setGroups from each group's depth.
     */
    var lastLevelGroup: Boolean = false
    var collapsed: Boolean = false
    var groupPosition: GroupPosition? = null
}
