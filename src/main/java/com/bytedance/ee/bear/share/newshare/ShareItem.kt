/*
 * Runs the checkers on every call, so the answers follow the current state.
 */
package com.bytedance.ee.bear.share.newshare

import android.view.View

/**
 * A row of the share panel: it shows when every checker passes, and is enabled when every
 * disable checker passes too; its view (or a plain row) takes the clicks.
 */
class ShareItem(
    val shareType: ShareType2,
    val checkers: List<ShareChecker>,
    val disableCheckers: List<ShareChecker>,
    val clickListener: View.OnClickListener?,
    val view: View?,
) {
    /**
     * all is true on an empty list, so a row with no checkers shows and is enabled.
     */
    fun isVisible(): Boolean = checkers.all { it.isVisible() }

    fun isEnabled(): Boolean = disableCheckers.all { it.isVisible() }

    /** Why the row is hidden or disabled: the first failing checker's tooltip. */
    fun tooltip(): String? = (checkers + disableCheckers).firstOrNull { !it.isVisible() }?.tooltipText()
}
