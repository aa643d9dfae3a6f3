/*
 * Pairs a chat message with its content and tells whether the message is nothing but one previewed
 * link.
 */
package message.item

import com.ss.android.lark.chat.base.view.vo.message.BaseTextContentVO
import com.ss.android.lark.chat.entity.message.Message

/** A message of the chat list with the content it shows ([content], a text content VO for text messages). */
open class MessageModel<T>(val message: Message, val content: T) {

    /** The message's whole text is one link that a URL preview hangs on. */
    fun isSingleUrl(): Boolean {
        val vo = content as? BaseTextContentVO ?: return false
        val text = vo.text.toString().trim()
        // Non-text content, blank text, or trimmed text with any whitespace inside, such as a link
        // followed by words, is not a single link.
        if (text.isEmpty() || text.any { it.isWhitespace() }) return false
        // The trimmed text must equal a hang point's url exactly.
        return vo.previewHangPoints.values.any { it.url == text }
    }
}
