/*
 * Chooses the maximum content width of a chat message bubble by checking the chat context's mode
 * flags and delegating to the matching BubbleWidthCalculator method. getBubbleContentWidth reuses
 * getMaxContentWidth for the four special modes, changing only the compact flag.
 */
package spacing

import android.content.Context
import app.chat.messagecontent.BubbleWidthCalculator
import app.list.model.ChatContext2
import com.ss.android.lark.utils.UIHelper
import width.BubbleWidthProvider

class SpacingCalculator(private val config: ChatContext2) : BubbleWidthProvider {

    override fun getMaxContentWidth(context: Context, width: Int?, hasAvatar:Boolean, isFolded: Boolean, isCompact: Boolean): Int {
        // The modes are tested in the order thread, SyraLor, wide bubble, then single line, so the
        // first true flag wins. When none is set, the reply width is used.
        return if (config.isThreadMode()) {
            BubbleWidthCalculator.getThreadContentWidth(context, width, isCompact, isFolded)

        } else if (config.isSyraLorMode()) {
            if (hasAvatar) {
                BubbleWidthCalculator.getMergedBubbleWidth(context, isFolded, width, isCompact);
            } else {
                BubbleWidthCalculator.getImageBubbleWidth(context, isFolded, width, isCompact)
            }
        } else if (config.isWideBubbleMode()) {
            if (hasAvatar) {
                BubbleWidthCalculator.getBubbleMaxWidth(context, width)
            } else {
                BubbleWidthCalculator.getWideBubbleWidth(context, width)
            }

        } else if (config.isSingleLineMode()) {
            BubbleWidthCalculator.getSingleLineWidth(context, width)

        } else {
            BubbleWidthCalculator.getReplyWidth(context, width)
        }
    }

    override fun getBubbleContentWidth(context: Context, width: Int?, hasAvatar:Boolean, isFolded:Boolean, isCompact: Boolean): Int {
        return if (config.isThreadMode() || config.isSyraLorMode() || config.isWideBubbleMode() || config.isSingleLineMode()) {
            // Compact is kept only outside thread mode, and in SyraLor mode only when there is no
            // avatar. For example, SyraLor with an avatar passes isCompact as false.
            val showAvatar = !config.isThreadMode() && (!config.isSyraLorMode() || !hasAvatar)
            getMaxContentWidth(context, width, hasAvatar, isFolded, showAvatar && isCompact)
        } else {
            // Modes outside those four use the text bubble width, with its flag false, minus 2 dp
            // converted to pixels.
            BubbleWidthCalculator.getTextBubbleWidth(context, false, width) - UIHelper.dp2px(2f)
        }
    }
}
