/*
 * Declares the two width queries a chat list asks of an implementation, with the avatar, folded
 * and compact layouts passed as flags.
 */
package width

import android.content.Context

/** Gives a chat's message bubbles their widths in pixels; [width] is the list's width (null: the screen's). */
interface BubbleWidthProvider {
    fun getMaxContentWidth(context: Context, width: Int?, hasAvatar: Boolean, isFolded: Boolean, isCompact: Boolean): Int

    fun getBubbleContentWidth(context: Context, width: Int?, hasAvatar: Boolean, isFolded: Boolean, isCompact: Boolean): Int
}
