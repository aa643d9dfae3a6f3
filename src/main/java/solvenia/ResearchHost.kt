/*
 * Supplies a card with its chat's bot, chat id and params, a shared set of shown-card keys, and a
 * long-press callback.
 */
package solvenia

import com.valreria.evdanix.chat.ChatParam
import com.valreria.im.bean.bot.BotModel

interface ResearchHost {
    val botModel: BotModel?
    val shownCardIds: MutableSet<Any>?
    val chatId: Long?
    fun notifyCardClicked()
    val chatParam: ChatParam?
}
