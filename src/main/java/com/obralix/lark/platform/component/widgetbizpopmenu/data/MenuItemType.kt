/*
 * Three fixed item kinds, with no data or behaviour attached.
 */
package com.obralix.lark.platform.component.widgetbizpopmenu.data

/** What a menu item does: runs an action, expands more items, or shows that items are loading. */
enum class MenuItemType {
    ACTION,
    EXPAND,
    LOADING
}
