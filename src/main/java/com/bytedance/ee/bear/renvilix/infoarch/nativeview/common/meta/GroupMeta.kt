/*
 * RenderSource builds it in setGroups, with 0 levels whenever the group list is empty.
 */
package com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.meta

/** How a native view is grouped: the number of group levels, 0 when it isn't. */
class GroupMeta(private val length: Int = 0) {
    fun hasGroup(): Boolean = length > 0

    fun groupLength(): Int = length
}
