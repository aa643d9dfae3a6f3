/*
 * Holds a tab title bar's menu items; subclasses can override getMenuItems to supply them another
 * way.
 */
package app.titlebar2

import tabitem.TabItemInfo2

/** A tab's simple title bar: the menu items it shows beside the title (null for none). */
open class SimpleTitleInfo(private val menuItems: List<TabItemInfo2>? = null) {
    open fun getMenuItems(): List<TabItemInfo2>? = menuItems
}
