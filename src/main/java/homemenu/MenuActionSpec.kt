/*
 * Implementers supply the two getters; createItem and createAction return whatever those getters
 * give on each call.
 */
package homemenu

/** The home menu's name for a menu entry (title and action): the program's [menuaction.MenuActionSpec]. */
interface MenuActionSpec : menuaction.MenuActionSpec {
    fun getMenuText(): MenuActionText

    fun getActionHandler(): MenuActionHandler

    override fun createItem(): menuaction.MenuActionText = getMenuText()

    override fun createAction(): menuaction.MenuActionHandler = getActionHandler()
}
