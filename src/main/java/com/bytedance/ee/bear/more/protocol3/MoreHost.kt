/*
 * Implemented by the panel; MoreItemBuilder.refresh passes each rebuilt item to onItemChanged.
 */
package com.bytedance.ee.bear.more.protocol3

/** The "more" panel that shows the items: told when an item changed, and hidden on request. */
interface MoreHost {
    fun onItemChanged(item: MoreItem3)

    fun hide()
}
