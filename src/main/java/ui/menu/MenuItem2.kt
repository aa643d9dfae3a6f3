/*
 * Describes one menu entry; label, icon and id default to null, -1 and -1.
 */
package ui.menu

internal interface MenuItem2 {
    val label: String?
        get() = null
    val subtitle: String
    val iconRes: Int
        get() = -1
    val id: Int get() = -1
    val action: MenuAction
    val priority: Int
    var badge: BadgeState
}
