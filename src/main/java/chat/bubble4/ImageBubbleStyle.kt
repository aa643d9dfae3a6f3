/*
 * A fill colour of 0 has zero alpha, so the background draws nothing under the image.
 */
package chat.bubble4

import message.item.MessageItem2

/** An image message's bubble: no padding and no fill, so the image fills it. */
class ImageBubbleStyle : BubbleStyleBase() {
    override val paddingDp: Int
        get() = 0

    override fun fillColor(item: MessageItem2<*>): Int = 0
}
