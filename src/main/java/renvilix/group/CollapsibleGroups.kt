/*
 * Declares the contract for how many groups the current page has and whether a group at a given
 * position is collapsed.
 */
package renvilix.group

import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.meta.GroupPosition

interface CollapsibleGroups {
    /**
     * 当前页面，有多少组分组信息
     */
    fun groupLength(): Int
    fun isCollapsed(position: GroupPosition): Boolean
}
