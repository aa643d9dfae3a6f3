package com.bytedance.ee.bear.more.protocol3

/** How an item of a "more" panel is drawn. */
sealed class MoreItemStyle {
    /** A plain row, with a red dot when [showRedDot]. */
    data class Normal(val showRedDot: Boolean = false) : MoreItemStyle()
}
