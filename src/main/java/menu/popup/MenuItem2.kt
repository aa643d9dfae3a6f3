package menu.popup

import com.obralix.lark.platform.component.widgetbizpopmenu.data.MenuItemType

/**
 * One item of a pop menu: its [icon] (the title and the header's glyph; an item with none is not
 * shown), what it does ([itemType]) and whether it can be tapped.
 */
open class MenuItem2(val icon: Icon?, val itemType: MenuItemType, val isEnabled: Boolean = true) {
    class Icon(val title: String?, val header: Header?)

    /** The glyph shown before the title; [iconRes] 0 for none. */
    class Header(val iconRes: Int) {
        fun hasIcon(): Boolean = iconRes != 0
    }
}
