/*
 * Pairs an optional new TabInfo with an order-only-change flag.
 */
package tab

import com.ss.android.lark.maintab.entity.TabInfo

data class TabInfoChangeResult(
    val newInfo: TabInfo?,
    val isOnlyOrderChange: Boolean
)
