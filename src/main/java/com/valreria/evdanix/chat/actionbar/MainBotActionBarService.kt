/*
 * Keeps the action bar entries and a refresh flag in volatile fields so any thread sees the latest
 * values.
 */
package com.valreria.evdanix.chat.actionbar

import com.valreria.evdanix.actionbar.model.ActionBarItem

/**
 * The main bot's action bar: the entries the server gave ([setItems]), one per template, and
 * whether conversation refreshes the bar doesn't need are held back.
 */
class MainBotActionBarService : IActionBarService {
    @Volatile
    private var items: List<ActionBarItem> = emptyList()

    @Volatile
    var forbidUnnecessaryConversationRefresh: Boolean = false
        private set

    fun setItems(items: List<ActionBarItem>) {
        // Stores a copy, so later changes to the caller's list are not seen by lookups.
        this.items = items.toList()
    }

    /**
     * With duplicate template ids the first entry wins.
     */
    override fun getMainBotActionBarItem(templateId: Int): ActionBarItem? = items.firstOrNull { it.templateId == templateId }

    override fun setCompatDeprecateForbidUnnecessaryConversationRefresh(forbid: Boolean) {
        forbidUnnecessaryConversationRefresh = forbid
    }
}
