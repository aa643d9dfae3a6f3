/*
 * Margin and width size the bar; applyBlockStyle sets up the paint it is drawn with.
 */
package theme

import android.graphics.Paint

/** How a text block's leading bar looks: its margin, its width and its paint. */
interface BlockTheme {
    fun blockMargin(): Int

    fun blockWidth(): Int

    fun applyBlockStyle(paint: Paint)
}
