package com.valreria.evdanix.chat.actionbar

import com.valreria.evdanix.actionbar.model.ActionBarItem

/** The main bot's action bar, as registered at the start. */
interface IActionBarService {
    /** The main bot's entry of the template [templateId], or null when its bar has none. */
    fun getMainBotActionBarItem(templateId: Int): ActionBarItem?

    /** Whether a conversation refresh the action bar would not need is still let through. */
    fun setCompatDeprecateForbidUnnecessaryConversationRefresh(forbid: Boolean)
}
