package homemenu

/** The home menu's name for a menu entry's title: the program's [menuaction.MenuActionText]. */
interface MenuActionText : menuaction.MenuActionText
