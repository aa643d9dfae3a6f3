/*
 * Pairs an item's kind with its style, its two lists of checks and its click listener. Its id
 * comes from the kind, and its visibility is set by MoreItemBuilder once the checks have run.
 */
package com.bytedance.ee.bear.more.protocol3

import android.view.View
import com.bytedance.ee.bear.more.protocol3.checker.MoreItemChecker

/**
 * An item of a "more" panel as built: its kind, style, the checks it passes when the panel opens
 * and those it passes again on each refresh, and its click listener.
 */
class MoreItem3(
    val moreItem: MoreItem2,
    val style: MoreItemStyle,
    val initCheckers: List<MoreItemChecker>,
    val refreshCheckers: List<MoreItemChecker>,
    val listener: View.OnClickListener?
) : MoreItem {
    override val id: String
        get() = moreItem.id

    /**
     * Starts false. The setter is internal, so only code in the same module, such as
     * MoreItemBuilder, can set it after running the checks.
     */
    override var isVisible: Boolean = false
        internal set
}
