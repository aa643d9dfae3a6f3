/*
 * Overrides the corner, the stroke and the fill; the padding stays at the base 10 dp.
 */
package chat.bubble4

import android.content.Context
import message.item.MessageItem2

/**
 * A file message's bubble: a white card with a border, whatever the sender; its corner follows the
 * context's font scale (rounder cards for larger text).
 */
class FileBubbleStyle(private val context: Context?) : BubbleStyleBase() {
    override val cornerRadiusDp: Float
        get() = if ((context?.resources?.configuration?.fontScale ?: 1f) > 1.15f) 12f else 8f

    override val strokeColor: Int?
        get() = CARD_STROKE

    override fun fillColor(item: MessageItem2<*>): Int = CARD_FILL
}
