package popup4

import android.content.Context
import android.graphics.Rect
import app.widget.arrow.ArrowConfig
import com.ss.android.lark.rallavo.widget.bean.ArrowDirection
import rallavo.RallavoNodeState
import app.telrorel.ResourceUtils
import ui.popover.RallavoPopoverParams

/**
 * Calculate the position and arrow config of a popup relative to its anchor view / global rect.
 * Priority: BOTTOM -> TOP -> RIGHT -> LEFT, else centered with hidden arrow.
 */
object PopupPositioner {

    /**
     * Calculate the popup position and arrow config.
     *
     * @param context used for dp->px conversion
     * @param params  popover params, may be null
     * @param popupW  popup content width in px
     * @param popupH  popup content height in px
     * @param winW    visible window width in px
     * @param winH    visible window height in px
     */
    @JvmStatic
    fun calculatePosition(context: Context, params: RallavoPopoverParams?, popupW: Int, popupH: Int, winW: Int, winH: Int): ArrowConfig {
        // With no anchor view and no stored rect, an empty Rect is used, so every space is
        // measured from the window's top-left corner.
        val anchorView = params?.anchorView
        val anchorRect = if (anchorView != null) {
            Rect().also { anchorView.getGlobalVisibleRect(it) }
        } else {
            params?.anchorViewGlobalVisibleRect ?: Rect()
        }

        // Horizontal right-edge margin for top/bottom placement; left/right placement uses the
        // wider sideMargin against the bottom edge instead.
        val margin = ResourceUtils.dipToPx(context, 12f)
        val sideMargin = ResourceUtils.dipToPx(context, 24f)
        // Gap reserved for the arrow, used both vertically and horizontally.
        val arrowSize = ResourceUtils.dipToPx(context, 18f)

        // Space on each side of the anchor; a side fits only if it holds the popup plus the arrow
        // gap.
        val spaceTop = anchorRect.top
        val spaceBottom = winH - anchorRect.bottom
        val spaceLeft = anchorRect.left
        val spaceRight = winW - anchorRect.right

        val anchorCenterX = anchorRect.centerX()
        val anchorCenterY = anchorRect.centerY()

        // Prefer top / bottom first when they fit.
        if (spaceTop >= (popupH + arrowSize)) {
            // Centers on the anchor, then clamps into [0, winW - popupW - margin]; e.g. winW 1080,
            // popupW 600, margin 36, anchorCenterX 1000 gives 700 clamped to 444.
            val x = (anchorCenterX - popupW / 2)
                .coerceIn(0, (winW - popupW - margin).coerceAtLeast(0))
            // The arrow x is relative to the popup's left edge, so it still points at the anchor
            // after clamping.
            return ArrowConfig(x, anchorRect.top - popupH - arrowSize, ArrowDirection.BOTTOM, anchorCenterX - x, anchorCenterY)
        }
        if (spaceBottom >= (popupH + arrowSize)) {
            val x = (anchorCenterX - popupW / 2)
                .coerceIn(0, (winW - popupW - margin).coerceAtLeast(0))
            return ArrowConfig(x, anchorRect.bottom + arrowSize, ArrowDirection.TOP, anchorCenterX - x, anchorCenterY)
        }

        // Then prefer left / right.
        if (spaceLeft >= (popupW + arrowSize)) {
            // Clamps y into [0, winH - popupH - sideMargin]; the upper bound floors at 0 so a
            // popup taller than the window starts at the top.
            val y = (anchorCenterY - popupH / 2)
                .coerceIn(0, (winH - popupH - sideMargin).coerceAtLeast(0))
            // Here the arrow offset is along y, relative to the popup's top edge, while x stays
            // the anchor's absolute center.
            return ArrowConfig(anchorRect.left - popupW - arrowSize, y, ArrowDirection.RIGHT, anchorCenterX, anchorCenterY - y)
        }
        if (spaceRight >= (popupW + arrowSize)) {
            val y = (anchorCenterY - popupH / 2)
                .coerceIn(0, (winH - popupH - sideMargin).coerceAtLeast(0))
            return ArrowConfig(anchorRect.right + arrowSize, y, ArrowDirection.LEFT, anchorCenterX, anchorCenterY - y)
        }

        // Fallback: center.
        return centerFallback(context, winH, winW, popupW, popupH)
    }

    /**
     * Centers the popup with no arrow; the arrow fields hold the popup's own absolute center. A
     * popup larger than the window gives a negative x or y, which is not clamped.
     */
    fun centerFallback(context: Context, winH: Int, winW: Int, popupW: Int, popupH: Int): ArrowConfig {
        val centerX = (winW - popupW) / 2
        val centerY = (winH - popupH) / 2
        return ArrowConfig(centerX, centerY, ArrowDirection.NONE, centerX + popupW / 2, centerY + popupH / 2)
    }

    /**
     * Whether [nodeState] has an anchor view or an anchor rect to position against.
     *
     * @param context not used by the check
     */
    fun hasAnchor(nodeState: RallavoNodeState, context: Context): Boolean {
        // True only when the node carries an anchor view or a stored rect; a null node counts as
        // no anchor.
        val params = nodeState.node
        return params?.anchorView != null || params?.anchorViewGlobalVisibleRect != null
    }
}
