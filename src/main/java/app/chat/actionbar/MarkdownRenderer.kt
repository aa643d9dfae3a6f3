/*
 * Bundles the options for drawing one message's markdown into a single value; no drawing happens
 * here.
 */
package app.chat.actionbar

import android.content.Context
import com.valreria.im.bean.message.Message

/** How a bot message's markdown is drawn: for which message, with what padding and table header. */
object MarkdownRenderer {
    /** The drawing options of one message's markdown. */
    data class RichText(
        val context: Context,
        val selectable: Boolean,
        val streaming: Boolean,
        val message: Message,
        val paddingPx: Int,
        val tableHeader: Boolean,
    )

    /**
     * The med flag becomes tableHeader and is off unless it is passed.
     */
    @JvmStatic
    fun createRichText(
        context: Context,
        selectable: Boolean,
        streaming: Boolean,
        message: Message,
        paddingPx: Int,
        med: Boolean = false,
    ): RichText = RichText(context, selectable, streaming, message, paddingPx, med)
}
