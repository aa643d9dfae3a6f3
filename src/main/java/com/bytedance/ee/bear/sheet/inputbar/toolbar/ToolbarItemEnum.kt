/*
 * Each constant's name must equal the name the page sends, since the lookup compares names
 * exactly. Unless a constant says otherwise, an item isn't dimmed, isn't limited and can be
 * selected.
 */
package com.bytedance.ee.bear.sheet.inputbar.toolbar

import com.bytedance.ee.bear.sheet.R

/**
 * The items of the sheet input bar's toolbar (legacy bar), by the names the sheet's page sends: the
 * icon, whether it shows dimmed ([alpha]), whether the tenant's admin has limited it (a click only
 * tells the listener), and whether it stays selected.
 */
enum class ToolbarItemEnum(
    @JvmField val iconRes: Int,
    @JvmField val alpha: Boolean = false,
    @JvmField val adminLimit: Boolean = false,
    @JvmField val selectable: Boolean = true,
) {
    text(R.drawable.sheet_toolbar_text),
    number(R.drawable.sheet_toolbar_number),
    date(R.drawable.sheet_toolbar_date),
    formula(R.drawable.sheet_toolbar_formula),
    /**
     * These two can't be selected, so they never stay selected.
     */
    at(R.drawable.sheet_toolbar_at, selectable = false),
    editRowInCard(R.drawable.sheet_toolbar_card, selectable = false);

    companion object {
        /** The item named [name]; null for a name the bar doesn't know. */
        @JvmStatic
        fun getToolbarItemEnumByName(name: String?): ToolbarItemEnum? = values().firstOrNull { it.name == name }
    }
}
