/*
 * Built by calls: addTitle replaces the title, addItem appends a row.
 */
package com.bytedance.ee.bear.sheet.actionsheet

/** An action sheet of the sheet editor: its title and rows, in the order added. */
open class ActionSheetData {
    var title: String? = null
        private set
    private val rows = mutableListOf<ActionSheetItem>()

    /**
     * A read-only view of the live list, not a snapshot, so it also shows rows added later.
     */
    val items: List<ActionSheetItem> get() = rows

    fun addTitle(title: String?) {
        this.title = title
    }

    fun addItem(item: ActionSheetItem) {
        rows.add(item)
    }
}

/** A row of an action sheet: what it stands for ([item]), its text, whether it may be tapped, its icon and text colour. */
open class ActionSheetItem(val item: Any, val text: String, val enabled: Boolean) {
    var icon: ItemIconStyle? = null
    var textColorRes: Int = 0
}

/** A row's icon and the colour it is tinted with. */
class ItemIconStyle(val iconRes: Int, val tintColorRes: Int)
