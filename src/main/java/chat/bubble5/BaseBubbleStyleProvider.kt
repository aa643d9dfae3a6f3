/*
 * Keeps the base 8 dp corner and 10 dp padding; unlike the base, the fill ignores the sender.
 */
package chat.bubble5

import chat.bubble4.BubbleStyleBase
import message.item.MessageItem2

/** The bubble of a normal chat's card cells: a white card with a border. */
class BaseBubbleStyleProvider : BubbleStyleBase() {
    override val strokeColor: Int?
        get() = CARD_STROKE

    override fun fillColor(item: MessageItem2<*>): Int = CARD_FILL
}
