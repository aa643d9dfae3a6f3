/*
 * Each create call returns a new one-element list that holds a new VoteMessageHandler, and the
 * Unit argument is not used.
 */
package vote.message.parser

import com.ss.android.lark.chat.export.entity.message.Content
import factory.Factory
import jaldetro.MessageTranslator

class VoteMessageHandlerFactory : Factory<Unit, Collection<MessageTranslator<out Content>>> {

    override fun create(unit: Unit): Collection<MessageTranslator<out Content>> {
        return listOf(VoteMessageHandler())
    }

}
