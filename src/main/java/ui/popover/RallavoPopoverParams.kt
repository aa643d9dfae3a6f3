package ui.popover

import android.graphics.Rect
import android.view.View

/**
 * A size of -1 marks the popover width or height as not given.
 */
data class RallavoPopoverParams(
    val anchorView: View?,
    val anchorViewGlobalVisibleRect: Rect?,
    val popoverWidthInDp: Int = -1,
    val popoverHeightInDp: Int = -1,
    val openWithNewChain: Boolean = true
)
