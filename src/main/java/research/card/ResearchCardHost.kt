/*
 * Context a card presenter reads: bot, conversation id, chat parameters and reported-card key set.
 */
package research.card

import com.valreria.evdanix.chat.ChatParam
import com.valreria.im.bean.bot.BotModel

interface ResearchCardHost {
    val botModel: BotModel?
    val shownCardKeys: MutableSet<Any>?
    val conversationId: Long?
    val chatParam: ChatParam?

    fun onCardShown()
}
