/*
 * Holds a menu item's badge: visibility, a count writable only inside this class, a limit and an
 * icon.
 */
package ui.menu

import com.obralix.lark.platform.component.widget_biz_chatfunctionview.R

internal class BadgeState {
    var visible: Boolean = false
    var count: Int = 0
        private set
    var limit: Int = 0

    var iconRes: Int = R.drawable.ic_svg_badge

    companion object
}
