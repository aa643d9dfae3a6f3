/*
 * apply converts the dp values that subclasses override into pixels using the view's density. It
 * then sets a new GradientDrawable background and the same padding on all four sides.
 */
package chat.bubble4

import android.graphics.drawable.GradientDrawable
import android.view.View
import message.item.MessageItem2

/**
 * The look of a message's bubble: a rounded fill, light blue for the user's own messages and
 * light grey for others', with padding around the content. Subclasses change the corner, the
 * padding, the fill or add a border.
 */
open class BubbleStyleBase {
    protected open val cornerRadiusDp: Float
        get() = 8f

    protected open val paddingDp: Int
        get() = 10

    /** The border colour, or null for none. */
    protected open val strokeColor: Int?
        get() = null

    protected open fun fillColor(item: MessageItem2<*>): Int =
        if (item.message.isFromMe) SELF_FILL else OTHER_FILL

    fun apply(bubble: View, item: MessageItem2<*>) {
        val density = bubble.resources.displayMetrics.density
        bubble.background = GradientDrawable().apply {
            // At density 2.75 the 8 dp corner is 22 px, and the 10 dp padding is 27.5, truncated
            // to 27 px.
            cornerRadius = cornerRadiusDp * density
            setColor(fillColor(item))
            // The stroke width is the density truncated, but at least 1 px: 0.75 gives 1 and 2.75
            // gives 2.
            strokeColor?.let { setStroke(Math.max(1, density.toInt()), it) }
        }
        val padding = (paddingDp * density).toInt()
        bubble.setPadding(padding, padding, padding, padding)
    }

    protected companion object {
        /**
         * These are ARGB values; the 0xFF alpha makes each fill fully opaque.
         */
        const val SELF_FILL = 0xFFCCE0FF.toInt()
        const val OTHER_FILL = 0xFFEFF0F1.toInt()
        const val CARD_FILL = 0xFFFFFFFF.toInt()
        const val CARD_STROKE = 0xFFDEE0E3.toInt()
    }
}
