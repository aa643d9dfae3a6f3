/*
 * Stateless default that reports zero groups and treats every position as expanded.
 */
package renvilix.group

import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.meta.GroupPosition

object EmptyCollapsibleGroups : CollapsibleGroups {
        override fun groupLength(): Int {
            return 0
        }

        override fun isCollapsed(position: GroupPosition): Boolean {
            return false
        }
    }
