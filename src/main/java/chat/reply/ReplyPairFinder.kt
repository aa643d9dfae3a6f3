/*
 * findReplyPairs tries candidate answers in turn and returns the first one whose replyId matches a
 * message of the current user.
 */
package chat.reply

import com.valreria.evdanix.chat.bean.isOwnedByCurrentUser
import com.valreria.im.bean.message.Message
import com.valreria.office.plugins.inputv2.adapter.OfficeChatInputAdapter

/** A user's message and the answer to it. */
class ReplyPair(private val query: Message, private val answer: Message) {
    fun getQuery(): Message = query

    fun getAnswer(): Message = answer
}

/** Finds which of a chat's messages an answer replies to. */
object ReplyPairFinder {
    /**
     * The pair of [answer] and the user's message that it replies to (by server or local id); with
     * no answer given, the chat's latest answer to one of the user's messages. Null: none found.
     */
    @JvmStatic
    fun findReplyPairs(inputAdapter: OfficeChatInputAdapter, answer: Message?): ReplyPair? {
        val messages = inputAdapter.getMessages()
        // Without an answer, every message not owned by the current user is a candidate, tried
        // from the end of the list backwards.
        val answers = if (answer != null) listOf(answer) else messages.filter { !isOwnedByCurrentUser(it) }.asReversed()
        for (candidate in answers) {
            val replyId = candidate.replyId
            if (replyId.isNullOrEmpty()) continue
            // The last matching user message wins. For example, with [q1 id a, r1 reply a, q2, r2
            // with no replyId], r2 is skipped and r1 finds q1, giving (q1, r1).
            val query = messages.lastOrNull {
                isOwnedByCurrentUser(it) && (it.messageId == replyId || it.localMessageId == replyId)
            } ?: continue
            return ReplyPair(query, candidate)
        }
        return null
    }
}
